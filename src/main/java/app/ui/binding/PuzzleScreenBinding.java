/*
 * Abstract data-binding base for the puzzle screen. It extends ViewDataBinding, keeps the screen's
 * views as fields and declares four variable setters that PuzzleScreenBindingImpl implements.
 * inflate creates the fragment_puzzle layout and builds the Impl, whose constructor collects the
 * views and calls this constructor. Besides the @NonNull fields, a second set of alias fields
 * points at the same view objects under other names, and four views are found by id on the root
 * here. visibilityFlag is the @Bindable value that the Impl turns into the visibility of the error
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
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
import com.melvanex.sudoku.kingdom.R;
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

public abstract class PuzzleScreenBinding extends ViewDataBinding {
  public static final int NONE;

  /**
   * Written by setErrorsVisible in PuzzleScreenBindingImpl and read there by executeBindings. A
   * null value counts as false, which hides the error views.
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
  public final SquareButton actionButton;

  @NonNull
  public final SoundEffectButton continueButton;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final FrameLayout puzzleContainer;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final SquareButton redoButton;

  @NonNull
  public final SoundEffectButton resumeButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SquareButton settingsButton;

  @NonNull
  public final SquareButton restartButton;

  @NonNull
  public final ImageView dailyIcon;

  @NonNull
  public final TextView dailyText;

  @NonNull
  public final SquareButton undoButton;

  @NonNull
  public final LottieAnimationView bottomAnimation;

  @NonNull
  public final ImageView bottomImage;

  // The names the screen's code uses for the views above, and the views only the code looks up.
  public final PuzzleView puzzleBoard;
  public final FrameLayout boardContainer;
  public final ConstraintLayout rootView;
  public final PuzzleGradeCardView gradeCard;
  public final AnimationTimerView timerView;
  public final BannerAdView adBanner;
  public final LinearProgressIndicator loadingIndicator;
  /**
   * These five aliases are the same objects as starOneImage to starFiveImage, the first five views
   * the Impl passes in.
   */
  public final ImageView acquiredCrown1, acquiredCrown2, acquiredCrown3, acquiredCrown4, acquiredCrown5;
  public final LinearLayout levelLayout;
  /**
   * levelStar1 to levelStar5 alias infoIconOne to infoIconFive, and levelLayout aliases infoRow,
   * which contains them.
   */
  public final ImageView levelStar1, levelStar2, levelStar3, levelStar4, levelStar5;
  public final TextView difficultyText, titleText, scoreText, mistakesText, timerText;
  public final ImageView menuButton;
  public final SquareButton memoButton, tipButton, closeButton, pauseButton, shareButton;
  public final NumberButton eraseButton;
  /**
   * Several names here share one view. loadingAnimation and shrinkingImage are both the
   * mistakeAnimation view, so playing, pausing or hiding one affects the other. confettiAnimation
   * is paletteAnimation, failAnimation is gradeAnimation, winAnimation is bottomAnimation and
   * sparkleAnimation is hintAnimation.
   */
  public final LottieAnimationView confettiAnimation, failAnimation, winAnimation, sparkleAnimation, loadingAnimation, shrinkingImage;
  /**
   * All three names refer to the single colorPaletteView.
   */
  public final ColorPaletteView colorPalette, transitionOverlay, expandableMenu;
  /**
   * overlayBackground and overlayArea are both paletteDimView, and overlayContainer is the root
   * layout. boardTouchArea is puzzleContainer, header is the Space passed as topSpace and
   * bottomPanel is numberPadBackground. toolbar and boardFrame are looked up by id in the
   * constructor.
   */
  public final View overlayBackground, overlayArea, overlayContainer, boardTouchArea, header, bottomPanel, toolbar, boardFrame;
  /**
   * fillHintIcon, rotatingImage and progressIcon all refer to gradeImage, and boardIcon refers to
   * dailyIcon.
   */
  public final ImageView fillHintIcon, rotatingImage, progressIcon, boardIcon, lockIcon;
  public final ImageView validationHintIcon, wandImage, validationHintMark, closeIcon;

  static {
    NONE = 0;
  }

  /**
   * The Impl passes views taken from its bindings array by index, so the parameter order is the
   * contract between the two classes. Of the nine NumberButton parameters, only extraNumberButton
   * is kept in a field, as eraseButton.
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
    // Parameter and field names cross here. The undoButton parameter receives slot 35, filled from
    // R.id.pause_button, and is stored as actionButton. The noteButton parameter receives slot 39,
    // from R.id.undo_button, and is stored as the undoButton field.
    this.actionButton = undoButton;
    this.continueButton = headerButton;
    this.headerIcon = headerIcon;
    this.puzzleContainer = puzzleContainer;
    this.puzzleView = puzzleView;
    // The eraseButton parameter receives slot 40, from R.id.redo_button, and becomes redoButton.
    // headerButton, slot 21 from R.id.progress_button, becomes continueButton. The continueButton
    // parameter, slot 45 from R.id.resume_button, becomes resumeButton.
    this.redoButton = eraseButton;
    this.resumeButton = continueButton;
    this.rootLayout = rootLayout;
    this.settingsButton = menuButton;
    this.restartButton = restartButton;
    this.dailyIcon = dailyIcon;
    this.dailyText = dailyText;
    this.undoButton = noteButton;
    this.bottomAnimation = bottomAnimation;
    this.bottomImage = bottomImage;
    // From here the aliases are assigned from the constructor parameters, not from the fields
    // above. Where a parameter and a field share a name, the parameter wins. For example,
    // pauseButton = undoButton takes the view from slot 35, the same object as actionButton, not
    // the undoButton field that holds slot 39.
    puzzleBoard = puzzleView;
    boardContainer = puzzleContainer;
    rootView = rootLayout;
    gradeCard = gradeCardView;
    timerView = animationTimerView;
    adBanner = bannerAdView;
    loadingIndicator = progressIndicator;
    acquiredCrown1 = starOneImage;
    acquiredCrown2 = starTwoImage;
    acquiredCrown3 = starThreeImage;
    acquiredCrown4 = starFourImage;
    acquiredCrown5 = starFiveImage;
    levelLayout = infoRow;
    levelStar1 = infoIconOne;
    levelStar2 = infoIconTwo;
    levelStar3 = infoIconThree;
    levelStar4 = infoIconFour;
    levelStar5 = infoIconFive;
    difficultyText = infoText;
    titleText = dailyText;
    // The life count, its "/5" and its icon are the three views the error flag shows and hides.
    mistakesText = errorsText;
    // scoreText and lockIcon alias errorsLabel and errorsIcon, so they share the visibility that
    // executeBindings derives from visibilityFlag. timerText aliases hintCountText.
    scoreText = errorsLabel;
    lockIcon = errorsIcon;
    timerText = hintCountText;
    memoButton = progressButton;
    // menuButton holds the headerIcon ImageView, slot 20 from R.id.progress_icon. memoButton,
    // tipButton and closeButton are progressButton, restartButton and backButton.
    this.menuButton = headerIcon;
    tipButton = restartButton;
    closeButton = backButton;
    pauseButton = undoButton;
    shareButton = eraseButton;
    // The eraseButton field is the NumberButton from slot 34, R.id.remove_button, while
    // shareButton above is the SquareButton from R.id.redo_button.
    this.eraseButton = extraNumberButton;
    confettiAnimation = paletteAnimation;
    failAnimation = gradeAnimation;
    winAnimation = bottomAnimation;
    sparkleAnimation = hintAnimation;
    loadingAnimation = mistakeAnimation;
    shrinkingImage = mistakeAnimation;
    colorPalette = colorPaletteView;
    transitionOverlay = colorPaletteView;
    expandableMenu = colorPaletteView;
    overlayBackground = paletteDimView;
    overlayArea = paletteDimView;
    overlayContainer = rootLayout;
    boardTouchArea = puzzleContainer;
    header = topSpace;
    bottomPanel = numberPadBackground;
    fillHintIcon = gradeImage;
    rotatingImage = gradeImage;
    progressIcon = gradeImage;
    boardIcon = dailyIcon;
    // These views come from findViewById on the root once, at construction. findViewById returns
    // null when no view has the id, and these fields carry no @NonNull.
    toolbar = _root.findViewById(R.id.puzzle_toolbar);
    boardFrame = _root.findViewById(R.id.puzzle_board_frame);
    validationHintIcon = _root.findViewById(R.id.validation_hint_icon);
    // wandImage and closeIcon copy the two validation-hint lookups, so in each pair both names
    // refer to the same view, or both are null.
    wandImage = validationHintIcon;
    validationHintMark = _root.findViewById(R.id.validation_hint_mark);
    closeIcon = validationHintMark;
  }

  /**
   * Inflates the puzzle screen's layout and binds its views.
   */
  @NonNull
  public static PuzzleScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and attachToRoot false, so the root's layout_
    // attributes are not turned into LayoutParams until the view is added to a container. The Impl
    // is built with a null DataBindingComponent.
    return new PuzzleScreenBindingImpl(null, inflater.inflate(R.layout.fragment_puzzle, null, false));
  }

  /**
   * In PuzzleScreenBindingImpl, setErrorsVisible is the setter that feeds executeBindings, by way
   * of visibilityFlag and dirty bit 0x2.
   */
  public abstract void setButtonShadowColor(@Nullable Integer buttonShadowColor);

  public abstract void setMusicEnabled(@Nullable Boolean musicEnabled);

  public abstract void setSoundEnabled(@Nullable Boolean soundEnabled);

  public abstract void setErrorsVisible(@Nullable Boolean errorsVisible);
}
