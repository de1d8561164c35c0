/*
 * Holds the views of a title card whose root is a MaterialCardView; nothing is looked up here, so
 * a caller finds each view and passes it in constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardTitleBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView titleText;

  public final MaterialCardView cardView;

  public final AppCompatImageView gradeIcon;

  public final AppCompatImageView iconImage;

  public final TextView levelText;

  public final TextView nameText;

  public final ConstraintLayout container;

  /**
   * Parameters reach fields by position, not by name: night becomes titleText, tvType cardView,
   * tvTag1 gradeIcon, ivStart iconImage, stamp levelText and stampNight nameText.
   */
  public CardTitleBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView tvType, @NonNull Space left, @NonNull TextView night,
      @NonNull AppCompatImageView ivEnd, @NonNull AppCompatImageView tvTag,
      @NonNull AppCompatImageView tvTag1, @NonNull AppCompatImageView ivStart,
      @NonNull TextView stamp, @NonNull TextView stampNight,
      @NonNull ConstraintLayout atmoLayout) {
    this.rootView = rootView;
    this.titleText = night;
    this.cardView = tvType;
    this.gradeIcon = tvTag1;
    this.iconImage = ivStart;
    this.levelText = stamp;
    this.nameText = stampNight;
    this.container = atmoLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
