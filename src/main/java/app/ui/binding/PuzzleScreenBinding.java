package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.melvanex.sudoku.kingdom.ad.BannerAdView;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.AnimationTimerView;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleDailyChallengeView;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleGradeCardView;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleView;
import com.melvanex.sudoku.kingdom.ui.view.ColorPaletteView;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;

/**
 * Data-binding base class for the puzzle screen. It holds one final reference per kept view, the
 * bindable flag, and four abstract variable setters that a subclass implements. Each field is set
 * once in the constructor and never reassigned.
 */
public abstract class PuzzleScreenBinding extends ViewDataBinding {
  /**
   * This is static final and has no initializer, so the static block below must assign it exactly
   * once.
   */
  public static final int NONE;

  /**
   * This is boxed and nullable, so null is a separate state from false. In the subclass,
   * setErrorsVisible writes this field, and the next binding pass treats null the same as false.
   */
  @Bindable
  public Boolean visibilityFlag;

  @NonNull
  public final ImageView starOneImage;

  @NonNull
  public final ImageView starTwoImage;

  @NonNull
  public final ImageView starThreeImage;

  @NonNull
  public final ImageView starFourImage;

  @NonNull
  public final ImageView starFiveImage;

  @NonNull
  public final AnimationTimerView animationTimerView;

  @NonNull
  public final SquareButton backButton;

  @NonNull
  public final BannerAdView bannerAdView;

  @NonNull
  public final ColorPaletteView colorPaletteView;

  @NonNull
  public final View paletteDimView;

  @NonNull
  public final LottieAnimationView paletteAnimation;

  @NonNull
  public final PuzzleDailyChallengeView dailyChallengeView;

  @NonNull
  public final LottieAnimationView gradeAnimation;

  @NonNull
  public final ImageView gradeImage;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final PuzzleGradeCardView gradeCardView;

  @NonNull
  public final LottieAnimationView hintAnimation;

  @NonNull
  public final TextView hintCountText;

  @NonNull
  public final SquareButton hintButton;

  @NonNull
  public final View hintBadge;

  @NonNull
  public final LottieAnimationView mistakeAnimation;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final ImageView infoIconOne;

  @NonNull
  public final ImageView infoIconTwo;

  @NonNull
  public final ImageView infoIconThree;

  @NonNull
  public final ImageView infoIconFour;

  @NonNull
  public final ImageView infoIconFive;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView errorsIcon;

  @NonNull
  public final TextView errorsLabel;

  @NonNull
  public final TextView errorsText;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final SquareButton progressButton;

  @NonNull
  public final View numberPadBackground;

  @NonNull
  public final SquareButton undoButton;

  @NonNull
  public final SoundEffectButton headerButton;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final FrameLayout puzzleContainer;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final SquareButton eraseButton;

  @NonNull
  public final SoundEffectButton continueButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SquareButton menuButton;

  @NonNull
  public final SquareButton restartButton;

  @NonNull
  public final ImageView dailyIcon;

  @NonNull
  public final TextView dailyText;

  @NonNull
  public final SquareButton noteButton;

  @NonNull
  public final LottieAnimationView bottomAnimation;

  @NonNull
  public final ImageView bottomImage;

  static {
    NONE = 0;
  }

  /**
   * Views arrive by position, so this order must match the order the subclass passes them.
   * Swapping two arguments of the same type still compiles but wires the wrong view. Every
   * parameter, stored or not, is part of this positional contract.
   */
  public PuzzleScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView starOneImage, ImageView starTwoImage, ImageView starThreeImage,
      ImageView starFourImage, ImageView starFiveImage, AnimationTimerView animationTimerView,
      SquareButton backButton, BannerAdView bannerAdView, ColorPaletteView colorPaletteView,
      View paletteDimView, LottieAnimationView paletteAnimation,
      PuzzleDailyChallengeView dailyChallengeView, LottieAnimationView gradeAnimation,
      ImageView gradeImage, TextView gradeText, PuzzleGradeCardView gradeCardView,
      Space topSpace, LottieAnimationView hintAnimation, TextView hintCountText,
      SquareButton hintButton, View hintBadge, LottieAnimationView mistakeAnimation,
      LinearLayout infoRow, ImageView infoIconOne, ImageView infoIconTwo,
      ImageView infoIconThree, ImageView infoIconFour, ImageView infoIconFive, TextView infoText,
      ImageView errorsIcon, TextView errorsLabel, TextView errorsText,
      LinearProgressIndicator progressIndicator, SquareButton progressButton,
      NumberButton numberButtonOne, NumberButton numberButtonTwo, NumberButton numberButtonThree,
      NumberButton numberButtonFour, NumberButton numberButtonFive, NumberButton numberButtonSix,
      NumberButton numberButtonSeven, NumberButton numberButtonEight,
      NumberButton numberButtonNine, View numberPadBackground, SquareButton undoButton,
      SoundEffectButton headerButton, ImageView headerIcon, FrameLayout puzzleContainer,
      PuzzleView puzzleView, SquareButton eraseButton, NumberButton extraNumberButton,
      SoundEffectButton continueButton, ConstraintLayout rootLayout, SquareButton menuButton,
      SquareButton restartButton, ImageView dailyIcon, TextView dailyText,
      SquareButton noteButton, LottieAnimationView bottomAnimation, ImageView bottomImage) {
    // _localFieldCount is the number of observable fields the subclass tracks. The subclass shown
    // here passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.starOneImage = starOneImage;
    this.starTwoImage = starTwoImage;
    this.starThreeImage = starThreeImage;
    this.starFourImage = starFourImage;
    this.starFiveImage = starFiveImage;
    this.animationTimerView = animationTimerView;
    this.backButton = backButton;
    this.bannerAdView = bannerAdView;
    this.colorPaletteView = colorPaletteView;
    this.paletteDimView = paletteDimView;
    this.paletteAnimation = paletteAnimation;
    this.dailyChallengeView = dailyChallengeView;
    this.gradeAnimation = gradeAnimation;
    this.gradeImage = gradeImage;
    this.gradeText = gradeText;
    this.gradeCardView = gradeCardView;
    this.hintAnimation = hintAnimation;
    this.hintCountText = hintCountText;
    this.hintButton = hintButton;
    this.hintBadge = hintBadge;
    this.mistakeAnimation = mistakeAnimation;
    this.infoRow = infoRow;
    this.infoIconOne = infoIconOne;
    this.infoIconTwo = infoIconTwo;
    this.infoIconThree = infoIconThree;
    this.infoIconFour = infoIconFour;
    this.infoIconFive = infoIconFive;
    this.infoText = infoText;
    this.errorsIcon = errorsIcon;
    this.errorsLabel = errorsLabel;
    this.errorsText = errorsText;
    this.progressIndicator = progressIndicator;
    this.progressButton = progressButton;
    this.numberPadBackground = numberPadBackground;
    this.undoButton = undoButton;
    this.headerButton = headerButton;
    this.headerIcon = headerIcon;
    this.puzzleContainer = puzzleContainer;
    this.puzzleView = puzzleView;
    this.eraseButton = eraseButton;
    this.continueButton = continueButton;
    this.rootLayout = rootLayout;
    this.menuButton = menuButton;
    this.restartButton = restartButton;
    this.dailyIcon = dailyIcon;
    this.dailyText = dailyText;
    this.noteButton = noteButton;
    this.bottomAnimation = bottomAnimation;
    this.bottomImage = bottomImage;
  }

  /**
   * The variable setters take nullable boxed values so a layout variable can be cleared. Each
   * subclass decides which of them triggers a rebind.
   */
  public abstract void setHighlighted(@Nullable Boolean highlighted);

  public abstract void setPaused(@Nullable Boolean paused);

  public abstract void setSelectedNumber(@Nullable Integer selectedNumber);

  public abstract void setErrorsVisible(@Nullable Boolean errorsVisible);
}
