/*
 * Binds one home-list row built from R.layout.home_list_ahead_item. inflate builds the row without
 * attaching it, adds it to the parent only on request, and delegates to bind, which finds twelve
 * views by id and passes them with the cast root to the constructor. The constructor copies them
 * into final fields under new names, so layout ids, parameter order and field assignments must be
 * kept in step.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.melvanex.sudoku.kingdom.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvanex.sudoku.kingdom.ui.screen.main.home.HomePuzzleItemView;

public final class HomePuzzleCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatImageView bottomIcon;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final View lineCenterShadow;

  @NonNull
  public final HomePuzzleItemView puzzleItemView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * ivEnd is stored as rightIcon, ivStart leftIcon, ivTop topIcon, ivVsX bottomIcon, puzzle
   * puzzleItemView, shadow shadowView, tvTag titleText and tvType subtitleText. The four icon
   * slots share one type, as do the three View slots and the two TextView slots, so misordered
   * arguments compile.
   */
  public HomePuzzleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout atmoLayout, @NonNull Space left, @NonNull AppCompatImageView ivEnd,
      @NonNull AppCompatImageView ivStart, @NonNull AppCompatImageView ivTop,
      @NonNull AppCompatImageView ivVsX, @NonNull View lineCenter,
      @NonNull View lineCenterShadow, @NonNull HomePuzzleItemView puzzle, @NonNull View shadow,
      @NonNull TextView tvTag, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.contentLayout = atmoLayout;
    this.rightIcon = ivEnd;
    this.leftIcon = ivStart;
    this.topIcon = ivTop;
    this.bottomIcon = ivVsX;
    this.lineCenter = lineCenter;
    this.lineCenterShadow = lineCenterShadow;
    this.puzzleItemView = puzzle;
    this.shadowView = shadow;
    this.titleText = tvTag;
    this.subtitleText = tvType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePuzzleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build the row's layout params for that parent
    // without adding it.
    View root = inflater.inflate(R.layout.home_list_ahead_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the views by the ids of R.layout.home_list_ahead_item, in constructor order. */
  @NonNull
  public static HomePuzzleCardBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new HomePuzzleCardBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.contentLayout),
        rootView.findViewById(R.id.space),
        rootView.findViewById(R.id.rightIcon),
        rootView.findViewById(R.id.leftIcon),
        rootView.findViewById(R.id.topIcon),
        rootView.findViewById(R.id.bottomIcon),
        rootView.findViewById(R.id.lineCenter),
        rootView.findViewById(R.id.lineCenterShadow),
        rootView.findViewById(R.id.puzzleItemView),
        rootView.findViewById(R.id.shadowView),
        rootView.findViewById(R.id.titleText),
        rootView.findViewById(R.id.subtitleText));
  }
}
