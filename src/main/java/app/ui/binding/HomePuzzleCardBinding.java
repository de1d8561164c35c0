package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvanex.sudoku.kingdom.ui.screen.main.home.HomePuzzleItemView;

/**
 * Holds the views of one home puzzle card. Every field is final and set only by the constructor,
 * so the bound views cannot change after creation.
 */
public final class HomePuzzleCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout atmoLayout;

  @NonNull
  public final AppCompatImageView ivEnd;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final AppCompatImageView ivTop;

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
  public final TextView tvTag;

  @NonNull
  public final TextView tvType;

  public HomePuzzleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout atmoLayout, @NonNull Space left, @NonNull AppCompatImageView ivEnd,
      @NonNull AppCompatImageView ivStart, @NonNull AppCompatImageView ivTop,
      @NonNull AppCompatImageView ivVsX, @NonNull View lineCenter,
      @NonNull View lineCenterShadow, @NonNull HomePuzzleItemView puzzle, @NonNull View shadow,
      @NonNull TextView tvTag, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.atmoLayout = atmoLayout;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.ivTop = ivTop;
    this.ivVsX = ivVsX;
    this.lineCenter = lineCenter;
    this.lineCenterShadow = lineCenterShadow;
    this.puzzle = puzzle;
    this.shadow = shadow;
    this.tvTag = tvTag;
    this.tvType = tvType;
  }

  /**
   * Returns the same rootView instance on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
