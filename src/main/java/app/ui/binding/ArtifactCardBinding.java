package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTitleView;
import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyChallengeImageView;

/**
 * rootView and parent are both MaterialCardView, and animationView, ivLight and lottieView are all
 * LottieAnimationView.
 */
public final class ArtifactCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView parent;

  @NonNull
  public final TextView title;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView ivLight;

  /**
   * Arguments bind by position. animationView must come before ivLight, and rootView before
   * parent, or the fields receive each other's views without any compile error.
   */
  public ArtifactCardBinding(@NonNull MaterialCardView rootView,
      @NonNull DailyChallengeImageView ivDone, @NonNull ArtifactTitleView artifactTitle,
      @NonNull MaterialCardView parent, @NonNull TextView title,
      @NonNull AppCompatImageView ivVsX, @NonNull LottieAnimationView animationView,
      @NonNull LottieAnimationView ivLight, @NonNull LottieAnimationView lottieView,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView content) {
    this.rootView = rootView;
    this.parent = parent;
    this.title = title;
    this.animationView = animationView;
    this.ivLight = ivLight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
