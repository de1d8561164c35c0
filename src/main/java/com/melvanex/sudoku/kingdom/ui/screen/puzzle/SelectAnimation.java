/*
 * Coroutine body that starts the puzzle board's select animation with the captured action. For
 * each continuation, create gives a new instance with the same fragment and action, and invoke
 * calls invokeSuspend on it with Unit at once. There are no suspension points, so the body runs to
 * its end in one step, provided the fragment's binding is non-null.
 */
package com.melvanex.sudoku.kingdom.ui.screen.puzzle;

import app.ui.binding.PuzzleScreenBinding;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment$startSelectAnimation$1$1", f = "PuzzleFragment.kt", l = {}, m = "invokeSuspend")
public final class SelectAnimation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> $action;
    public final PuzzleFragment fragment;

    public SelectAnimation(PuzzleFragment puzzleFragment, Function0<Unit> function0, Continuation<? super SelectAnimation> continuation2) {
        super(2, (Continuation) continuation2);
        this.fragment = puzzleFragment;
        this.$action = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new SelectAnimation(this.fragment, this.$action, (Continuation) continuation2);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation2) {
        return ((SelectAnimation) (Object) create(coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here.
        ResultKt.throwOnFailure(obj);
        PuzzleScreenBinding puzzleScreenBinding = this.fragment.binding;
        // A cleared binding throws a NullPointerException here, and nothing is animated.
        Intrinsics.checkNotNull(puzzleScreenBinding);
        puzzleScreenBinding.puzzleBoard.startSelectAnimation(this.$action);
        return Unit.INSTANCE;
    }
}
