package com.melvanex.sudoku.kingdom.ui.screen.puzzle;

import android.view.View;
import android.view.ViewPropertyAnimator;

import ba.e_2;
import ba.j_2;

import functions.p_2;

import java.util.Iterator;

import app.puzzle.HideAnimationListener;
import app.puzzle.PlayFinalSoundCoroutine;
import puzzle.PuzzleAnimationManager;

import t3.v0;

import vc.f_2;
import vc.l0_2;

import w9.k_2;

import y1.c_2;

import z9.d_2;

/**
 * Coroutine body run when the puzzle is completed. It fades out the board's child views and queues
 * the final sound.
 */
@e_2(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment$onCompletePuzzle$1$1", f = "PuzzleFragment.kt", l = {}, m = "invokeSuspend")
public final class CompletePuzzleAnimation extends j_2 implements p_2 {
    public final PuzzleFragment fragment;

    public CompletePuzzleAnimation(PuzzleFragment puzzleFragment, d_2<? super CompletePuzzleAnimation> continuation2) {
        super(2, (d_2) continuation2);
        this.fragment = puzzleFragment;
    }

    @Override
    public final d_2<k_2> create(Object obj, d_2<?> continuation2) {
        return (d_2<k_2>) (d_2) new CompletePuzzleAnimation(this.fragment, (d_2) continuation2);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation2) {
        return ((CompletePuzzleAnimation) create(coroutineScope, (d_2) continuation2)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v0.I(obj);
        PuzzleFragment puzzleFragment = this.fragment;
        PuzzleAnimationManager puzzleAnimationManager = puzzleFragment.animationManager;
        // With no animation manager, nothing fades, no listener is attached and no sound is
        // queued.
        if (puzzleAnimationManager != null) {
            ResetBoardAction resetBoardAction = new ResetBoardAction(puzzleFragment);
            AfterPuzzleNavigation afterPuzzleNavigation = new AfterPuzzleNavigation(this.fragment);
            puzzleAnimationManager.animating = true;
            Iterator<View> it = puzzleAnimationManager.childViews.iterator();
            while (it.hasNext()) {
                View next = it.next();
                // Each child fades to transparent over 400 ms after a 200 ms delay, so it is fully
                // hidden 600 ms after starting.
                next.setElevation(0.0f);
                ViewPropertyAnimator animate = next.animate();
                animate.alpha(0.0f);
                animate.setDuration(400L);
                animate.setStartDelay(200L);
                // Only the pause button's animator gets the listener, so the reset and navigation
                // callbacks run at most once however many children fade. If pauseButton is not in
                // childViews, they never run.
                if (c_2.d(next, puzzleAnimationManager.binding.pauseButton)) {
                    animate.setListener(new HideAnimationListener(animate, resetBoardAction, puzzleAnimationManager, afterPuzzleNavigation));
                }
            }
            // The sound is queued at once, not after the fade ends.
            f_2.c(c_2.b(l0_2.a), null, 0, new PlayFinalSoundCoroutine(null), 3, null);
        }
        return k_2.a;
    }
}
