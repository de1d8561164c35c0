package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only lineCenter and lineCenterShadow besides the root. Both are plain View, so passing
 * them in swapped order compiles unnoticed.
 */
public final class DividerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final View lineCenterShadow;

  public DividerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Space left,
      @NonNull View lineCenter, @NonNull View lineCenterShadow,
      @NonNull AppCompatImageView tvTag) {
    this.rootView = rootView;
    this.lineCenter = lineCenter;
    this.lineCenterShadow = lineCenterShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
