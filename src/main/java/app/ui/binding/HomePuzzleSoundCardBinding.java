/*
 * Binds one home-list row built from R.layout.home_list_completed_item, holding the same icon,
 * line and text views as HomePuzzleCardBinding plus an extraIcon and a soundButton. inflate builds
 * the row detached, adds it to the parent only on request, and delegates to bind, which finds
 * fourteen views by id and passes them with the cast root to the constructor.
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
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

public final class HomePuzzleSoundCardBinding implements ViewBinding {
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
  public final AppCompatImageView extraIcon;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final View lineCenterShadow;

  @NonNull
  public final HomePuzzleItemView puzzleItemView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final SoundEffectButton soundButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Five parameters are AppCompatImageView; ivTop2 is stored as bottomIcon and ivVsX, the fifth,
   * as extraIcon. bind sends R.id.bottomIcon into ivTop2 and R.id.extraIcon into ivVsX, so each
   * field ends up with the view of its own id. soundEffectButton is the last parameter, though its
   * field is declared before titleText.
   */
  public HomePuzzleSoundCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout atmoLayout, @NonNull Space left, @NonNull AppCompatImageView ivEnd,
      @NonNull AppCompatImageView ivStart, @NonNull AppCompatImageView ivTop,
      @NonNull AppCompatImageView ivTop2, @NonNull AppCompatImageView ivVsX,
      @NonNull View lineCenter, @NonNull View lineCenterShadow,
      @NonNull HomePuzzleItemView puzzle, @NonNull View shadow,
      @NonNull TextView tvTag, @NonNull TextView tvType,
      @NonNull SoundEffectButton soundEffectButton) {
    this.rootView = rootView;
    this.contentLayout = atmoLayout;
    this.rightIcon = ivEnd;
    this.leftIcon = ivStart;
    this.topIcon = ivTop;
    this.bottomIcon = ivTop2;
    this.extraIcon = ivVsX;
    this.lineCenter = lineCenter;
    this.lineCenterShadow = lineCenterShadow;
    this.puzzleItemView = puzzle;
    this.shadowView = shadow;
    this.soundButton = soundEffectButton;
    this.titleText = tvTag;
    this.subtitleText = tvType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePuzzleSoundCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build the row's layout params for that parent
    // without adding it.
    View root = inflater.inflate(R.layout.home_list_completed_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the views by the ids of R.layout.home_list_completed_item, in constructor order. */
  @NonNull
  public static HomePuzzleSoundCardBinding bind(@NonNull View rootView) {
    // R.id.soundButton is looked up last to match its place as the final constructor parameter;
    // the cast throws ClassCastException if the root is not a ConstraintLayout.
    return new HomePuzzleSoundCardBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.contentLayout),
        rootView.findViewById(R.id.space),
        rootView.findViewById(R.id.rightIcon),
        rootView.findViewById(R.id.leftIcon),
        rootView.findViewById(R.id.topIcon),
        rootView.findViewById(R.id.bottomIcon),
        rootView.findViewById(R.id.extraIcon),
        rootView.findViewById(R.id.lineCenter),
        rootView.findViewById(R.id.lineCenterShadow),
        rootView.findViewById(R.id.puzzleItemView),
        rootView.findViewById(R.id.shadowView),
        rootView.findViewById(R.id.titleText),
        rootView.findViewById(R.id.subtitleText),
        rootView.findViewById(R.id.soundButton));
  }
}
