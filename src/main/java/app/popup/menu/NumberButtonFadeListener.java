package app.popup.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener responsible for resetting the visual state of the number button
 * once the animation ends.
 */
public final class NumberButtonFadeListener extends AnimatorListenerAdapter {
    public final NumberButton button;

    public NumberButtonFadeListener(NumberButton button) {
        this.button = button;
    }

    /**
     * Called when the animation ends.
     * Restores the stroke paint's alpha and resets the progress.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);

        // 255 is full opacity, undoing any fade applied to the stroke.
        button.strokePaint.setAlpha(255);
        // Reset progress to 0 after the animation completes
        button.progress = 0.0F;
        // Redraw so the restored alpha and zero progress show at once.
        button.invalidate();
    }
}
