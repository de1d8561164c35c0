package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melvanex.sudoku.kingdom.ui.screen.main.home.HomePuzzleItemView;

/**
 * This puzzle card variant adds a completion image and a Lottie title animation. The fields are
 * final and set once.
 */
public final class PuzzleItemAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout atmoLayout;

  @NonNull
  public final AppCompatImageView ivComplete;

  @NonNull
  public final AppCompatImageView ivEnd;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatImageView ivTop2;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final View lineCenterShadow;

  @NonNull
  public final HomePuzzleItemView puzzle;

  @NonNull
  public final View shadow;

  @NonNull
  public final LottieAnimationView titleIv;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvType;

  /**
   * ivComplete is passed after lineCenterShadow, and titleIv is passed last, unlike the field
   * order, so call sites must follow this list. The image views share one type, and lineCenter,
   * lineCenterShadow and shadow share View, so a misorder compiles silently.
   */
  public PuzzleItemAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout atmoLayout, @NonNull Space left,
      @NonNull AppCompatImageView ivEnd, @NonNull AppCompatImageView ivStart,
      @NonNull AppCompatImageView ivTop, @NonNull AppCompatImageView ivTop2,
      @NonNull View lineCenter, @NonNull View lineCenterShadow,
      @NonNull AppCompatImageView ivComplete, @NonNull HomePuzzleItemView puzzle,
      @NonNull View shadow, @NonNull TextView tvTag, @NonNull TextView tvType,
      @NonNull LottieAnimationView titleIv) {
    this.rootView = rootView;
    this.atmoLayout = atmoLayout;
    this.ivComplete = ivComplete;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.ivTop = ivTop;
    this.ivTop2 = ivTop2;
    this.lineCenter = lineCenter;
    this.lineCenterShadow = lineCenterShadow;
    this.puzzle = puzzle;
    this.shadow = shadow;
    this.titleIv = titleIv;
    this.tvTag = tvTag;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
