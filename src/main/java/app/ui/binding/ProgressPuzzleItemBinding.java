package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvanex.sudoku.kingdom.ui.screen.main.home.HomePuzzleItemView;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

/**
 * This puzzle card also carries a CircularProgressIndicator. The fields are final and are assigned
 * only here.
 */
public final class ProgressPuzzleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout atmoLayout;

  @NonNull
  public final CircularProgressIndicator progressView;

  @NonNull
  public final AppCompatImageView ivEnd;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatImageView ivTop2;

  @NonNull
  public final AppCompatImageView ivVsX;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final View lineCenterShadow;

  @NonNull
  public final HomePuzzleItemView puzzle;

  @NonNull
  public final View shadow;

  @NonNull
  public final SoundEffectButton soundEffectButton;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvType;

  /**
   * progressView is passed after lineCenterShadow, and soundEffectButton is passed last, unlike
   * the field order, so every call site must follow this list. ivEnd, ivStart, ivTop, ivTop2 and
   * ivVsX share one type, as do lineCenter, lineCenterShadow and shadow, so misordering them
   * compiles silently.
   */
  public ProgressPuzzleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout atmoLayout, @NonNull Space left, @NonNull AppCompatImageView ivEnd,
      @NonNull AppCompatImageView ivStart, @NonNull AppCompatImageView ivTop,
      @NonNull AppCompatImageView ivTop2, @NonNull AppCompatImageView ivVsX,
      @NonNull View lineCenter, @NonNull View lineCenterShadow,
      @NonNull CircularProgressIndicator progressView, @NonNull HomePuzzleItemView puzzle,
      @NonNull View shadow, @NonNull TextView tvTag, @NonNull TextView tvType,
      @NonNull SoundEffectButton soundEffectButton) {
    this.rootView = rootView;
    this.atmoLayout = atmoLayout;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.ivTop = ivTop;
    this.ivTop2 = ivTop2;
    this.ivVsX = ivVsX;
    this.lineCenter = lineCenter;
    this.lineCenterShadow = lineCenterShadow;
    this.progressView = progressView;
    this.puzzle = puzzle;
    this.shadow = shadow;
    this.soundEffectButton = soundEffectButton;
    this.tvTag = tvTag;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
