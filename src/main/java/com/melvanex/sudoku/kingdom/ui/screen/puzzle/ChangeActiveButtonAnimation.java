/*
 * Coroutine body that runs the puzzle board's highlight animation with the captured action. invoke
 * goes through create, which copies fragment and action into a new instance tied to the given
 * continuation, and then runs invokeSuspend on it with Unit. With no suspension points, the body
 * completes in a single pass. It needs the fragment's binding to be set when it runs.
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

@DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment$startChangeActiveButtonAnimation$1$1", f = "PuzzleFragment.kt", l = {}, m = "invokeSuspend")
public final class ChangeActiveButtonAnimation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> $action;
    public final PuzzleFragment fragment;

    public ChangeActiveButtonAnimation(PuzzleFragment puzzleFragment, Function0<Unit> function0, Continuation<? super ChangeActiveButtonAnimation> continuation2) {
        super(2, (Continuation) continuation2);
        this.fragment = puzzleFragment;
        this.$action = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // A new instance per call keeps each launch's continuation separate.
        return (Continuation<Unit>) (Continuation) new ChangeActiveButtonAnimation(this.fragment, this.$action, (Continuation) continuation2);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation2) {
        return ((ChangeActiveButtonAnimation) (Object) create(coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PuzzleScreenBinding puzzleScreenBinding = this.fragment.binding;
        // If the binding is null, the body ends with a NullPointerException here and the highlight
        // animation never starts.
        Intrinsics.checkNotNull(puzzleScreenBinding);
        puzzleScreenBinding.puzzleBoard.startHighlightAnimation(this.$action);
        return Unit.INSTANCE;
    }
}
