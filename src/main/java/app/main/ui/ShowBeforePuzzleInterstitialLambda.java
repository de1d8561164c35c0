package app.main.ui;

import ba.e_2;
import ba.j_2;

import functions.a_2;
import functions.p_2;

import t3.v0;

import w9.k_2;

import z9.d_2;

/**
 * The body has no suspension points, so running it calls onComplete once and then completes.
 */
@e_2(c = "com.melvanex.sudoku.kingdom.ui.screen.main.MainViewPagerFragment$showBeforePuzzleInterstitial$1$1", f = "MainViewPagerFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowBeforePuzzleInterstitialLambda extends j_2 implements p_2 {
    public final a_2<k_2> onComplete;

    public ShowBeforePuzzleInterstitialLambda(a_2<k_2> onComplete, d_2<? super ShowBeforePuzzleInterstitialLambda> $completion) {
        super(2, (d_2) $completion);
        this.onComplete = onComplete;
    }

    @Override
    public final d_2<k_2> create(Object $this$create, d_2<?> $completion) {
        // Each call builds a fresh instance that shares only the onComplete callback.
        return (d_2<k_2>) (d_2) (new ShowBeforePuzzleInterstitialLambda(this.onComplete, (d_2) $completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Arguments are bound through create, and the body runs at once on the new instance.
        return ((ShowBeforePuzzleInterstitialLambda) (d_2) create(p1, (d_2) p2)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        v0.I($result);
        this.onComplete.invoke();
        return k_2.a;
    }
}
