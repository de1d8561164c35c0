/*
 * Binds the views of the completed-artifact dialog so callers reach them through typed final
 * fields. inflate builds R.layout.dialog_artifact_complete without attaching it, adds it to the
 * parent only on request, and hands the root to the private constructor, which looks up every
 * child by id once. getRoot returns the same root that inflate produced.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTitleView;
import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyChallengeImageView;

/**
 * The month's completed artifact (R.layout.dialog_artifact_complete). cardView sits in the root
 * FrameLayout, whose layout params the width cap edits; cardOne is the area a tap closes, once the
 * animation is over.
 */
public final class ArtifactCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View cardOne;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DailyChallengeImageView listView;

  @NonNull
  public final ArtifactTitleView titleView;

  @NonNull
  public final TextView monthLabelView;

  @NonNull
  public final TextView titleLabel;

  /** The stamp shown once the animations are over. */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LottieAnimationView animationOne;

  @NonNull
  public final LottieAnimationView animationTwo;

  /**
   * Only inflate calls this, so v always comes from dialog_artifact_complete; each findViewById
   * searches v and its descendants and is stored unchecked, so every id must exist in that layout.
   */
  private ArtifactCardBinding(@NonNull View v) {
    // The cast throws ClassCastException if the layout's root element is not a FrameLayout.
    this.rootView = (FrameLayout) v;
    this.cardOne = v.findViewById(R.id.card_one);
    this.cardView = v.findViewById(R.id.card_view);
    this.contentLayout = v.findViewById(R.id.content_layout);
    this.listView = v.findViewById(R.id.list_view);
    this.titleView = v.findViewById(R.id.title_view);
    this.monthLabelView = v.findViewById(R.id.month_label_view);
    this.titleLabel = v.findViewById(R.id.title_label);
    this.titleText = v.findViewById(R.id.title_text);
    this.animationOne = v.findViewById(R.id.animation_one);
    this.animationTwo = v.findViewById(R.id.animation_two);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtifactCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // type without adding the view.
    View view = inflater.inflate(R.layout.dialog_artifact_complete, parent, false);
    // When attachToParent is true, parent must be non-null despite @Nullable, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    return new ArtifactCardBinding(view);
  }
}
