package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileView;
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTitleView;
import com.melvanex.sudoku.kingdom.ui.screen.artifact.YearMonthLabelView;
import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyChallengeImageView;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;
import com.melvanex.sudoku.kingdom.ui.view.TouchDisableScrollView;

/**
 * The fields are final and set once. The views are held strongly, so keeping this binding after
 * its views are discarded also keeps them in memory.
 */
public final class ArtifactGalleryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieAnimationView ivDone;

  @NonNull
  public final LottieAnimationView ivLight;

  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final DailyChallengeImageView puzzle;

  @NonNull
  public final TouchDisableScrollView scrollView;

  @NonNull
  public final SquareButton shareButton;

  @NonNull
  public final ArtifactTileView tvGrade;

  @NonNull
  public final ArtifactTitleView tvTitle;

  /**
   * Argument order differs from field order. ivTopLeft and ivTopRight are both ImageView, and
   * ivDone, lottieView and ivLight are all LottieAnimationView, spread across the list. A
   * misplaced argument compiles and binds the wrong view.
   */
  public ArtifactGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTopLeft, @NonNull DailyChallengeImageView puzzle,
      @NonNull TouchDisableScrollView scrollView, @NonNull ArtifactTileView tvGrade,
      @NonNull ArtifactTitleView tvTitle, @NonNull SquareButton shareButton,
      @NonNull MaterialCardView cardView, @NonNull LottieAnimationView ivDone,
      @NonNull LottieAnimationView lottieView, @NonNull ImageView ivTopRight,
      @NonNull LottieAnimationView ivLight, @NonNull ConstraintLayout container,
      @NonNull YearMonthLabelView tvLabel) {
    this.rootView = rootView;
    this.ivTopLeft = ivTopLeft;
    this.puzzle = puzzle;
    this.scrollView = scrollView;
    this.tvGrade = tvGrade;
    this.tvTitle = tvTitle;
    this.shareButton = shareButton;
    this.cardView = cardView;
    this.ivDone = ivDone;
    this.lottieView = lottieView;
    this.ivTopRight = ivTopRight;
    this.ivLight = ivLight;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
