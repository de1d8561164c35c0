/*
 * Coroutine body run when a puzzle is completed. If the fragment has an animation manager, it
 * marks that manager as animating, fades out each of its child views, and starts the final sound
 * on the default dispatcher without waiting for it. The reset and navigation callbacks reach the
 * fade only through the listener put on the pause button's animator, which also receives the
 * manager. With no animation manager the body does nothing.
 */
package com.melvanex.sudoku.kingdom.ui.screen.puzzle;

import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;

import app.puzzle.HideAnimationListener;
import app.puzzle.PlayFinalSoundCoroutine;
import app.puzzle.PuzzleAnimationManager;

import kotlin.ResultKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment$onCompletePuzzle$1$1", f = "PuzzleFragment.kt", l = {}, m = "invokeSuspend")
public final class CompletePuzzleAnimation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PuzzleFragment fragment;

    public CompletePuzzleAnimation(PuzzleFragment puzzleFragment, Continuation<? super CompletePuzzleAnimation> continuation2) {
        super(2, (Continuation) continuation2);
        this.fragment = puzzleFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new CompletePuzzleAnimation(this.fragment, (Continuation) continuation2);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation2) {
        return ((CompletePuzzleAnimation) (Object) create(coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PuzzleFragment puzzleFragment = this.fragment;
        PuzzleAnimationManager puzzleAnimationManager = puzzleFragment.animationManager;
        if (puzzleAnimationManager != null) {
            // Both callbacks are built once per run and handed only to the pause button's
            // listener.
            ResetBoardAction resetBoardAction = new ResetBoardAction(puzzleFragment);
            AfterPuzzleNavigation afterPuzzleNavigation = new AfterPuzzleNavigation(this.fragment);
            puzzleAnimationManager.animating = true;
            Iterator<View> it = puzzleAnimationManager.childViews.iterator();
            while (it.hasNext()) {
                View next = it.next();
                // Elevation 0 removes the view's shadow before it fades.
                next.setElevation(0.0f);
                ViewPropertyAnimator animate = next.animate();
                animate.alpha(0.0f);
                animate.setDuration(400L);
                // Each fade starts 200 ms after the animator runs and lasts 400 ms, so a view is
                // fully transparent about 600 ms in.
                animate.setStartDelay(200L);
                // View does not override equals, so this matches the pause button instance itself.
                // If that button is not in childViews, no listener is attached.
                if (Intrinsics.areEqual(next, puzzleAnimationManager.binding.pauseButton)) {
                    animate.setListener(new HideAnimationListener(animate, resetBoardAction, puzzleAnimationManager, afterPuzzleNavigation));
                }
            }
            // Runs in a new scope on the default dispatcher, in parallel with the fades.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayFinalSoundCoroutine(null));
        }
        return Unit.INSTANCE;
    }
}
