/*
 * Coroutine body launched for a puzzle view that calls the view's own startSelectAnimation with
 * the captured completion callback. Unlike the fragment-based bodies, it reads no binding, so it
 * needs no null check. create makes a fresh instance per continuation, and invoke runs it at once
 * with Unit, finishing in one step because there are no suspension points.
 */
package com.melvanex.sudoku.kingdom.ui.screen.puzzle.view;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleView$onTouchEvent$1$1", f = "PuzzleView.kt", l = {}, m = "invokeSuspend")
public final class TouchEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PuzzleView view;
    public final Function0<Unit> $onComplete;

    public TouchEventCoroutine(PuzzleView puzzleView, Function0<Unit> function0, Continuation<? super TouchEventCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.view = puzzleView;
        this.$onComplete = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Copies both captured values so each launch runs on its own continuation.
        return (Continuation<Unit>) (Continuation) new TouchEventCoroutine(this.view, this.$onComplete, (Continuation) continuation2);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation2) {
        return ((TouchEventCoroutine) (Object) create(coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure.
        ResultKt.throwOnFailure(obj);
        this.view.startSelectAnimation(this.$onComplete);
        return Unit.INSTANCE;
    }
}
