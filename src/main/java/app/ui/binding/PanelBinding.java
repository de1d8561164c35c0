/*
 * Holds a ConstraintLayout panel with a title, a subtitle, two dividers and three AppCompat icons.
 * The views arrive through the constructor and stay fixed, and getRoot returns the panel root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

public final class PanelBinding implements ViewBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView thirdIcon;

  /**
   * Match by name, not position: topDivider and bottomDivider become divider and secondDivider.
   * iconView, rightIcon and rightIcon2 become icon, secondIcon and thirdIcon, and titleView and
   * subtitleView become title and subtitle.
   */
  public PanelBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull SoundEffectButton slider, @NonNull AppCompatImageView iconView,
      @NonNull TextView titleView, @NonNull ImageView leftIcon,
      @NonNull AppCompatImageView rightIcon, @NonNull View bottomDivider,
      @NonNull AppCompatImageView rightIcon2, @NonNull TextView subtitleView) {
    this.root = rootView;
    this.divider = topDivider;
    this.icon = iconView;
    this.title = titleView;
    this.secondIcon = rightIcon;
    this.secondDivider = bottomDivider;
    this.thirdIcon = rightIcon2;
    this.subtitle = subtitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
