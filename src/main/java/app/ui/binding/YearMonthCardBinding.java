package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.melvanex.sudoku.kingdom.ui.screen.artifact.YearMonthLabelView;

public final class YearMonthCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView ivMonth;

  /**
   * rootView and cardView share the MaterialCardView type, and ivStart, ivEnd and ivMonth share
   * AppCompatImageView. Which view lands in which field therefore depends entirely on argument
   * position. getRoot returns rootView.
   */
  public YearMonthCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivStart, @NonNull AppCompatImageView ivEnd,
      @NonNull MaterialCardView cardView, @NonNull TextView tvMonth,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView ivMonth,
      @NonNull ConstraintLayout container, @NonNull YearMonthLabelView yearMonthLabel) {
    this.rootView = rootView;
    this.tvMonth = tvMonth;
    this.animationView = animationView;
    this.ivMonth = ivMonth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
