/*
 * Keeps a ConstraintLayout root, a text label and a divider view together as typed fields, so
 * callers can use them without lookups. getRoot returns the root that was passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final View footerDivider;

  /**
   * titleLabel comes before footerDivider, and this order is positional.
   */
  public FooterBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleLabel,
      @NonNull View footerDivider) {
    this.rootLayout = rootLayout;
    this.titleLabel = titleLabel;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
