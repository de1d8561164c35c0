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
  public final TextView night;

  /**
   * rootView and tvType are both MaterialCardView, and night, stamp and stampNight are all
   * TextView. Argument position alone decides which card becomes the root and which TextView
   * becomes night.
   */
  public CardTitleBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView tvType, @NonNull Space left, @NonNull TextView night,
      @NonNull AppCompatImageView ivEnd, @NonNull AppCompatImageView tvTag,
      @NonNull AppCompatImageView tvTag1, @NonNull AppCompatImageView ivStart,
      @NonNull TextView stamp, @NonNull TextView stampNight,
      @NonNull ConstraintLayout atmoLayout) {
    this.rootView = rootView;
    this.night = night;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
