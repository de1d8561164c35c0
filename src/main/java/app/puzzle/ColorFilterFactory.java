package app.puzzle;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class ColorFilterFactory implements t.e_2 {
    public final int color;

    public ColorFilterFactory(int color) {
        this.color = color;
    }

    /**
     * SRC_ATOP tints the drawn pixels with the color and keeps their alpha. A new filter is made
     * on every call.
     */
    @Override
    public final Object a(t.b_2 frameInfo) {
        return new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_ATOP);
    }
}
