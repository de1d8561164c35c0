/*
 * Keeps references to an info row rooted in a ConstraintLayout, with a divider, two icon-and-label
 * pairs and a separate icon. Views are handed in through the constructor and stored in public
 * final fields. getRoot exposes the root for the caller to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

public final class DividerInfoBinding implements ViewBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView icon;

  /**
   * leftIcon is stored as icon, while the two ImageView and TextView pairs keep their own names as
   * fields.
   */
  public DividerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SoundEffectButton button, @NonNull View divider,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull ImageView leftIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.icon = leftIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
