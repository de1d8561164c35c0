/*
 * Lottie value callback that returns a SRC_ATOP color filter for the stored color on every frame.
 * The frame info is ignored, so the tint stays the same through the animation.
 */
package app.puzzle;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class ColorFilterFactory3 implements com.airbnb.lottie.value.SimpleLottieValueCallback<android.graphics.ColorFilter> {
    public final int color;

    public ColorFilterFactory3(int color) {
        this.color = color;
    }

    @Override
    public final android.graphics.ColorFilter getValue(com.airbnb.lottie.value.LottieFrameInfo<android.graphics.ColorFilter> frameInfo) {
        return new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_ATOP);
    }
}
