/*
 * Binds one artifact piece: inflate builds R.layout.dialog_artifact_item without attaching it,
 * adds it to the parent only on request, and passes the root to the private constructor, which
 * casts it to MaterialCardView and finds the other eight views by id. getRoot returns that card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.melvanex.sudoku.kingdom.R;

/**
 * One piece of a month's artifact (R.layout.dialog_artifact_item). The checkable cardView is the
 * root; backView shows the piece and headerView the month's frame over it.
 */
public final class YearMonthCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView headerView;

  @NonNull
  public final ImageView checkView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView titleLabel;

  /** The stamp shown once the animation is over. */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LottieAnimationView animationView;

  private YearMonthCardBinding(@NonNull View v) {
    // The cast throws ClassCastException if the layout's root element is not a MaterialCardView.
    this.cardView = (MaterialCardView) v;
    // Each lookup is stored unchecked, so every id must exist in dialog_artifact_item.
    this.contentLayout = v.findViewById(R.id.content_layout);
    this.backView = v.findViewById(R.id.back_view);
    this.headerView = v.findViewById(R.id.header_view);
    this.checkView = v.findViewById(R.id.check_view);
    this.labelView = v.findViewById(R.id.label_view);
    this.titleLabel = v.findViewById(R.id.title_label);
    this.titleText = v.findViewById(R.id.title_text);
    this.animationView = v.findViewById(R.id.animation_view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return cardView;
  }

  @NonNull
  public static YearMonthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the card's layout params for that parent
    // without adding it.
    View view = inflater.inflate(R.layout.dialog_artifact_item, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    return new YearMonthCardBinding(view);
  }
}
