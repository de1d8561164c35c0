package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileView;
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTitleView;
import com.melvanex.sudoku.kingdom.ui.screen.artifact.YearMonthLabelView;
import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyChallengeImageView;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;
import com.melvanex.sudoku.kingdom.ui.view.TouchDisableScrollView;

/**
 * The month's artifact tile dialog (R.layout.dialog_artifact_tile). The fields are final and set
 * once. The views are held strongly, so keeping this binding after its views are discarded also
 * keeps them in memory.
 */
public final class ArtifactGalleryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /** Over the big image: the acquisition burst. */
  @NonNull
  public final LottieAnimationView animationOne;

  /** At the tile: the flash before the tile fades. */
  @NonNull
  public final LottieAnimationView animationTwo;

  /** At the tile: the burst when the piece leaves it. */
  @NonNull
  public final LottieAnimationView animationThree;

  /** The icon that flies from the tile to the big image. */
  @NonNull
  public final ImageView imageOne;

  /** The new picture, revealed over the big image. */
  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final DailyChallengeImageView dailyChallengeImage;

  @NonNull
  public final TouchDisableScrollView scrollView;

  @NonNull
  public final SquareButton squareButton;

  @NonNull
  public final ArtifactTileView tileView;

  @NonNull
  public final ArtifactTitleView titleView;

  @NonNull
  public final YearMonthLabelView yearMonthLabel;

  /**
   * Argument order differs from field order. imageOne and imageTwo are both ImageView, and the
   * three animations are all LottieAnimationView, spread across the list. A misplaced argument
   * compiles and binds the wrong view.
   */
  public ArtifactGalleryBinding(@NonNull FrameLayout rootFrame,
      @NonNull ImageView imageOne, @NonNull DailyChallengeImageView dailyChallengeImage,
      @NonNull TouchDisableScrollView scrollView, @NonNull ArtifactTileView tileView,
      @NonNull ArtifactTitleView titleView, @NonNull SquareButton squareButton,
      @NonNull MaterialCardView cardView, @NonNull LottieAnimationView animationOne,
      @NonNull LottieAnimationView animationTwo, @NonNull ImageView imageTwo,
      @NonNull LottieAnimationView animationThree, @NonNull ConstraintLayout rootLayout,
      @NonNull YearMonthLabelView yearMonthLabel) {
    this.rootFrame = rootFrame;
    this.imageOne = imageOne;
    this.dailyChallengeImage = dailyChallengeImage;
    this.scrollView = scrollView;
    this.tileView = tileView;
    this.titleView = titleView;
    this.squareButton = squareButton;
    this.cardView = cardView;
    this.animationOne = animationOne;
    this.animationTwo = animationTwo;
    this.imageTwo = imageTwo;
    this.animationThree = animationThree;
    this.rootLayout = rootLayout;
    this.yearMonthLabel = yearMonthLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ArtifactGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    View v = inflater.inflate(R.layout.dialog_artifact_tile, null, false);
    return new ArtifactGalleryBinding((FrameLayout) v, v.findViewById(R.id.image_one),
        v.findViewById(R.id.daily_challenge_image), v.findViewById(R.id.scroll_view),
        v.findViewById(R.id.tile_view), v.findViewById(R.id.title_view),
        v.findViewById(R.id.square_button), v.findViewById(R.id.card_view),
        v.findViewById(R.id.animation_one), v.findViewById(R.id.animation_two),
        v.findViewById(R.id.image_two), v.findViewById(R.id.animation_three),
        v.findViewById(R.id.root_layout), v.findViewById(R.id.year_month_label));
  }
}
