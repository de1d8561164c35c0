package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

public final class SoundEffectPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivSoundEffect;

  @NonNull
  public final SoundEffectButton soundEffectButton;

  @NonNull
  public final TextView tvAnimation;

  @NonNull
  public final TextView tvSoundEffect;

  /**
   * Image and text arguments alternate. ivAnimation and ivSoundEffect are both ImageView, and
   * tvAnimation and tvSoundEffect are both TextView, so a swap within a pair compiles and binds
   * the wrong view.
   */
  public SoundEffectPanelBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAnimation,
      @NonNull SoundEffectButton soundEffectButton, @NonNull TextView tvAnimation,
      @NonNull ImageView ivSoundEffect, @NonNull TextView tvSoundEffect) {
    this.rootView = rootView;
    this.ivAnimation = ivAnimation;
    this.soundEffectButton = soundEffectButton;
    this.tvAnimation = tvAnimation;
    this.ivSoundEffect = ivSoundEffect;
    this.tvSoundEffect = tvSoundEffect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
