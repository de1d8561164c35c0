/*
 * Coroutine body that starts the puzzle board's undo/redo animation and hands it the captured
 * action. create builds a fresh copy bound to a new continuation, and invoke runs that copy's
 * invokeSuspend straight away with Unit. The body has no suspension points, so it finishes in one
 * step. The fragment's binding must be non-null by the time it runs.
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

@DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment$startAnimationAfterUndoRedo$1$1", f = "PuzzleFragment.kt", l = {}, m = "invokeSuspend")
public final class AfterUndoRedoAnimation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> $action;
    public final PuzzleFragment fragment;

    public AfterUndoRedoAnimation(PuzzleFragment puzzleFragment, Function0<Unit> function0, Continuation<? super AfterUndoRedoAnimation> continuation2) {
        // Arity 2 matches Function2, which takes a scope and a continuation.
        super(2, (Continuation) continuation2);
        this.fragment = puzzleFragment;
        this.$action = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new AfterUndoRedoAnimation(this.fragment, this.$action, (Continuation) continuation2);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation2) {
        return ((AfterUndoRedoAnimation) (Object) create(coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the coroutine was resumed with one.
        ResultKt.throwOnFailure(obj);
        PuzzleScreenBinding puzzleScreenBinding = this.fragment.binding;
        // A null binding stops the body with a NullPointerException before any animation starts.
        Intrinsics.checkNotNull(puzzleScreenBinding);
        puzzleScreenBinding.puzzleBoard.startUndoRedoAnimation(this.$action);
        return Unit.INSTANCE;
    }
}
