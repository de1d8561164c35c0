package com.melvanex.sudoku.kingdom.ui.screen.main.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Only onAnimationEnd is overridden; every other callback keeps the adapter's no-op default.
 */
public final class HomeAnimatorEndListener extends AnimatorListenerAdapter {
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Nothing to do when the animation ends.
    }
}
