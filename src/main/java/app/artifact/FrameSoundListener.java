/*
 * Plays a one-off sound effect when a Lottie animation reaches a chosen frame, checked on every
 * animator update; type 0 plays the completion sound at frame 30, and any other type plays the
 * acquire sound at frame 32.
 */
package app.artifact;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;

import app.settings.SoundViewModel;
import com.melvanex.sudoku.kingdom.R;
import java.util.Collections;

public final class FrameSoundListener implements ValueAnimator.AnimatorUpdateListener {

  public final int type;
  public final LottieAnimationView animationView;

  public FrameSoundListener(LottieAnimationView animationView, int type) {
    this.type = type;
    this.animationView = animationView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    switch (type) {
      case 0 -> {
        // Boxing the frame lets the list's equals compare it with 30; an update that lands on any
        // other frame plays nothing.
        if (Collections.singletonList(30)
            .contains(animationView.getFrame())) {
          SoundViewModel soundPlayer = SoundViewModel.INSTANCE;

          SoundViewModel.playSound(soundPlayer, R.raw.sfx_artifact_complete);
        }
      }
      default -> {
        if (animationView.getFrame() == 32) {
          SoundViewModel soundPlayer = SoundViewModel.INSTANCE;

          SoundViewModel.playSound(soundPlayer, R.raw.sfx_artifact_acquire);
        }
      }
    }
  }
}
