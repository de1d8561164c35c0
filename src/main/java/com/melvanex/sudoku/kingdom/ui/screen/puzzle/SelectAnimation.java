package com.melvanex.sudoku.kingdom.ui.screen.puzzle;

import app.ui.binding.PuzzleScreenBinding;

import ba.e_2;
import ba.j_2;

import functions.a_2;
import functions.p_2;

import t3.v0;

import w9.k_2;

import y1.c_2;

import z9.d_2;

/**
 * Coroutine body that forwards $action to the puzzle board's startSelectAnimation. It never
 * suspends and completes in one pass.
 */
@e_2(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment$startSelectAnimation$1$1", f = "PuzzleFragment.kt", l = {}, m = "invokeSuspend")
public final class SelectAnimation extends j_2 implements p_2 {
    public final a_2<k_2> $action;
    public final PuzzleFragment fragment;

    public SelectAnimation(PuzzleFragment puzzleFragment, a_2<k_2> function0, d_2<? super SelectAnimation> continuation2) {
        super(2, (d_2) continuation2);
        this.fragment = puzzleFragment;
        this.$action = function0;
    }

    @Override
    public final d_2<k_2> create(Object obj, d_2<?> continuation2) {
        return (d_2<k_2>) (d_2) new SelectAnimation(this.fragment, this.$action, (d_2) continuation2);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation2) {
        return ((SelectAnimation) create(coroutineScope, (d_2) continuation2)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v0.I(obj);
        // The binding is read when the body runs, so it reflects the fragment's view at that
        // moment.
        PuzzleScreenBinding puzzleScreenBinding = this.fragment.binding;
        c_2.h(puzzleScreenBinding);
        puzzleScreenBinding.puzzleBoard.startSelectAnimation(this.$action);
        return k_2.a;
    }
}
