/*
 * Frame-update listener for a smoke Lottie animation that logs each frame. Once frame 18 is
 * reached, it re-enables the puzzle item view and calls the completion callback. The shared
 * Ref.BooleanRef makes this happen only once, since updates keep arriving after the threshold.
 */
package app.home;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.melvanex.sudoku.kingdom.ui.screen.main.home.HomePuzzleItemView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import logging.Logger2;

public final class SmokeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final LottieAnimationView $this_apply;
    public final Ref.BooleanRef $callOnEnd;
    public final HomePuzzleItemView $itemView;
    public final Function0 $onEndCompletionAnimation;

    public SmokeAnimationListener(LottieAnimationView lottieAnimationView, Ref.BooleanRef playedFlag, HomePuzzleItemView homePuzzleItemView, Function0 function0) {
        this.$this_apply = lottieAnimationView;
        this.$callOnEnd = playedFlag;
        this.$itemView = homePuzzleItemView;
        this.$onEndCompletionAnimation = function0;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        LottieAnimationView lottieAnimationView = this.$this_apply;
        Ref.BooleanRef playedFlag = this.$callOnEnd;
        HomePuzzleItemView homePuzzleItemView = this.$itemView;
        Function0 function0 = this.$onEndCompletionAnimation;
        Logger2.log("smokeAnimation -> " + lottieAnimationView.getFrame());
        // The check uses >= because update callbacks can skip the exact frame; the flag then
        // blocks repeats.
        if (lottieAnimationView.getFrame() >= 18 && !playedFlag.element) {
            playedFlag.element = true;
            homePuzzleItemView.setDisabled(false);
            function0.invoke();
        }
    }
}
