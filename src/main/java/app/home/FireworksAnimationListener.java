/*
 * Frame-update listener for a fireworks Lottie animation that logs each frame and plays one
 * firework sound chosen by puzzle level. The sound starts once the frame reaches playSoundAtFrame.
 * The played flag is a shared Ref.BooleanRef, so the sound fires only once per flag even though
 * updates arrive every frame; a fresh flag is needed for it to sound again.
 */
package app.home;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.database.PuzzleLevel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import logging.Logger2;
import app.settings.SoundViewModel;

public final class FireworksAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final LottieAnimationView $this_apply;
    public final int $playSoundAtFrame;
    /**
     * Mutable flag shared with the creator; it is set to true before the sound plays, so later
     * frames past the threshold skip it.
     */
    public final Ref.BooleanRef $playSound;
    public final PuzzleLevel $currentLevel;

    public FireworksAnimationListener(LottieAnimationView lottieAnimationView, int i, Ref.BooleanRef playedFlag, PuzzleLevel puzzleLevel) {
        this.$this_apply = lottieAnimationView;
        this.$playSoundAtFrame = i;
        this.$playSound = playedFlag;
        this.$currentLevel = puzzleLevel;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        LottieAnimationView lottieAnimationView = this.$this_apply;
        int i = this.$playSoundAtFrame;
        Ref.BooleanRef playedFlag = this.$playSound;
        PuzzleLevel puzzleLevel = this.$currentLevel;
        Logger2.log("fireworks animation -> " + lottieAnimationView.getFrame());
        // Play the level's firework sound once, when the given frame is reached
        if (lottieAnimationView.getFrame() >= i && !playedFlag.element) {
            playedFlag.element = true;
            // Easy, Normal, Hard and Extreme map to fireworks_1 through fireworks_4 in that order;
            // any other level sets the flag but plays nothing.
            if (Intrinsics.areEqual(puzzleLevel, PuzzleLevel.Easy.INSTANCE)) {
                SoundViewModel soundPlayer = SoundViewModel.INSTANCE;
                SoundViewModel.playSound(soundPlayer, R.raw.fireworks_1);
            } else if (Intrinsics.areEqual(puzzleLevel, PuzzleLevel.Normal.INSTANCE)) {
                SoundViewModel soundPlayer = SoundViewModel.INSTANCE;
                SoundViewModel.playSound(soundPlayer, R.raw.fireworks_2);
            } else if (Intrinsics.areEqual(puzzleLevel, PuzzleLevel.Hard.INSTANCE)) {
                SoundViewModel soundPlayer = SoundViewModel.INSTANCE;
                SoundViewModel.playSound(soundPlayer, R.raw.fireworks_3);
            } else if (Intrinsics.areEqual(puzzleLevel, PuzzleLevel.Extreme.INSTANCE)) {
                SoundViewModel soundPlayer = SoundViewModel.INSTANCE;
                SoundViewModel.playSound(soundPlayer, R.raw.fireworks_4);
            }
        }
    }
}
