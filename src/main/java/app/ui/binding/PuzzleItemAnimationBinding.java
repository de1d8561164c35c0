/*
 * Binds one home-list row built from R.layout.home_list_next_item, which adds a badge icon and a
 * Lottie animation view to the icons, lines and texts of the other rows. inflate builds the row
 * detached, adds it to the parent only on request, and delegates to bind, which finds fourteen
 * views by id and passes them with the cast root to the constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.melvanex.sudoku.kingdom.ui.screen.main.home.HomePuzzleItemView;

public final class PuzzleItemAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatImageView bottomIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final View lineCenterShadow;

  @NonNull
  public final HomePuzzleItemView puzzleItemView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Names diverge here: lineCenter is stored as divider, ivComplete as badgeIcon, and titleIv, the
   * LottieAnimationView, as animationView. ivComplete follows lineCenterShadow although badgeIcon
   * is the second field declared.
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
    this.contentLayout = atmoLayout;
    this.badgeIcon = ivComplete;
    this.rightIcon = ivEnd;
    this.leftIcon = ivStart;
    this.topIcon = ivTop;
    this.bottomIcon = ivTop2;
    this.divider = lineCenter;
    this.lineCenterShadow = lineCenterShadow;
    this.puzzleItemView = puzzle;
    this.shadowView = shadow;
    this.animationView = titleIv;
    this.titleText = tvTag;
    this.subtitleText = tvType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PuzzleItemAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build the row's layout params for that parent
    // without adding it.
    View root = inflater.inflate(R.layout.home_list_next_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the views by the ids of R.layout.home_list_next_item, in constructor order. */
  @NonNull
  public static PuzzleItemAnimationBinding bind(@NonNull View rootView) {
    // R.id.divider fills the lineCenter slot and R.id.badgeIcon the ivComplete slot, so each field
    // gets the view of its own id; five slots share AppCompatImageView, so a slip among them
    // compiles.
    return new PuzzleItemAnimationBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.contentLayout),
        rootView.findViewById(R.id.space),
        rootView.findViewById(R.id.rightIcon),
        rootView.findViewById(R.id.leftIcon),
        rootView.findViewById(R.id.topIcon),
        rootView.findViewById(R.id.bottomIcon),
        rootView.findViewById(R.id.divider),
        rootView.findViewById(R.id.lineCenterShadow),
        rootView.findViewById(R.id.badgeIcon),
        rootView.findViewById(R.id.puzzleItemView),
        rootView.findViewById(R.id.shadowView),
        rootView.findViewById(R.id.titleText),
        rootView.findViewById(R.id.subtitleText),
        rootView.findViewById(R.id.animationView));
  }
}
