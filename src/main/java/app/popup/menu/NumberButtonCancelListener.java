package app.popup.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener that runs the number button's fade-out when the animation
 * is canceled or ends.
 */
public final class NumberButtonCancelListener extends AnimatorListenerAdapter {
    public final NumberButton button;

    public NumberButtonCancelListener(NumberButton button) {
        this.button = button;
    }

    /**
     * Called when the animation is canceled.
     * Delegates to the button's fade-out logic.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationCancel(animation);
        NumberButton.fadeOut(button);
    }

    /**
     * Called when the animation ends.
     * Delegates to the button's fade-out logic.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // Both paths end in the same fadeOut, so ending and canceling look alike.
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        NumberButton.fadeOut(button);
    }
}
