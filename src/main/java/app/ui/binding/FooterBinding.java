package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View-binding holder for a footer text and a divider view.
 */
public final class FooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View topDivider;

  /**
   * footerText comes before topDivider, and this order is positional.
   */
  public FooterBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView footerText,
      @NonNull View topDivider) {
    this.rootLayout = rootLayout;
    this.footerText = footerText;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
