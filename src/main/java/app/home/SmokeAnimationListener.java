package app.home;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.melvanex.sudoku.kingdom.ui.screen.main.home.HomePuzzleItemView;

import functions.Function0;
import logging.Logger;
import runtime.PlayedFlag;

public final class SmokeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final LottieAnimationView $this_apply;
    public final PlayedFlag $callOnEnd;
    public final HomePuzzleItemView $itemView;
    public final Function0 $onEndCompletionAnimation;

    public SmokeAnimationListener(LottieAnimationView lottieAnimationView, PlayedFlag playedFlag, HomePuzzleItemView homePuzzleItemView, Function0 function0) {
        this.$this_apply = lottieAnimationView;
        this.$callOnEnd = playedFlag;
        this.$itemView = homePuzzleItemView;
        this.$onEndCompletionAnimation = function0;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        LottieAnimationView lottieAnimationView = this.$this_apply;
        PlayedFlag playedFlag = this.$callOnEnd;
        HomePuzzleItemView homePuzzleItemView = this.$itemView;
        Function0 function0 = this.$onEndCompletionAnimation;
        Logger.log("smokeAnimation -> " + lottieAnimationView.getFrame());
        // The test uses >= because updates can skip frame 18. The flag limits the callback to a
        // single run across all later updates.
        if (lottieAnimationView.getFrame() >= 18 && !playedFlag.played) {
            playedFlag.played = true;
            // The item is re-enabled before the callback, so the callback already sees an enabled
            // view.
            homePuzzleItemView.disabled = false;
            function0.invoke();
        }
    }
}
