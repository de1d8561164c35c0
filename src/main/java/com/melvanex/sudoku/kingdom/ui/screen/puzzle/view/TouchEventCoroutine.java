package com.melvanex.sudoku.kingdom.ui.screen.puzzle.view;

import ba.e_2;
import ba.j_2;

import functions.a_2;
import functions.p_2;

import t3.v0;

import w9.k_2;

import z9.d_2;

/**
 * Coroutine body that calls the view's startSelectAnimation with $onComplete. It never suspends.
 */
@e_2(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleView$onTouchEvent$1$1", f = "PuzzleView.kt", l = {}, m = "invokeSuspend")
public final class TouchEventCoroutine extends j_2 implements p_2 {
    public final PuzzleView view;
    public final a_2<k_2> $onComplete;

    public TouchEventCoroutine(PuzzleView puzzleView, a_2<k_2> function0, d_2<? super TouchEventCoroutine> continuation2) {
        super(2, (d_2) continuation2);
        this.view = puzzleView;
        this.$onComplete = function0;
    }

    @Override
    public final d_2<k_2> create(Object obj, d_2<?> continuation2) {
        return (d_2<k_2>) (d_2) new TouchEventCoroutine(this.view, this.$onComplete, (d_2) continuation2);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation2) {
        return ((TouchEventCoroutine) create(coroutineScope, (d_2) continuation2)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v0.I(obj);
        // $onComplete is passed through unchanged; whether and when it runs is decided by
        // startSelectAnimation.
        this.view.startSelectAnimation(this.$onComplete);
        return k_2.a;
    }
}
