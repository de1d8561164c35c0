/*
 * Holds a header's LinearLayout root and two TextViews supplied by the caller; getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextSwitcherHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * timerText is stored as titleText and title as subtitleText; both are TextView, so reversing
   * them compiles and binds each text to the other view.
   */
  public TextSwitcherHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView timerText,
      @NonNull TextView title, @NonNull TextSwitcher day,
      @NonNull TextSwitcher hour, @NonNull TextSwitcher min,
      @NonNull TextSwitcher mon, @NonNull TextSwitcher sec,
      @NonNull TextSwitcher year) {
    this.rootView = rootView;
    this.titleText = timerText;
    this.subtitleText = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
