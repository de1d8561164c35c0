/*
 * Commits a palette color choice when its blend animation ends. An index inside the scheme list
 * becomes the selector's selectedIndex and is stored under "selected_color". Observers are then
 * notified with whichever scheme is selected afterward.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melvanex.sudoku.kingdom.SudokuApplication;

import app.progress.GamePrefs;

import theme.ColorSelector;

import kotlin.jvm.internal.Intrinsics;

public final class ColorSelectedAnimListener extends AnimatorListenerAdapter {
    public final int colorIndex;

    public ColorSelectedAnimListener(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        int colorIndex = this.colorIndex;
        ColorSelector selector = ColorSelector.colorSelector;
        if (selector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorSelector");
            throw null;
        }
        // An out-of-range index changes nothing but still triggers the notification. With 5
        // schemes, index 7 leaves the selection as it is and re-sends the current scheme.
        if (colorIndex >= 0 && colorIndex < selector.schemes.size()) {
            selector.selectedIndex = colorIndex;
            GamePrefs prefRepository = ColorSelector.preferences;
            if (prefRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefRepository");
                throw null;
            }
            prefRepository.prefs.putInt("selected_color", colorIndex);
        }
        ColorSelector currentSelector = ColorSelector.colorSelector;
        if (currentSelector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorSelector");
            throw null;
        }
        SudokuApplication.Companion.notifyColorsChanged(currentSelector.schemes.get(currentSelector.selectedIndex));
    }
}
