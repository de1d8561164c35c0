package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melvanex.sudoku.kingdom.ui.view.NestedScrollableHost;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;

/**
 * rootView and outerParent are both NestedScrollableHost, and stepCount and titleText are both
 * TextView.
 */
public final class NestedPagerBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final TextView stepCount;

  @NonNull
  public final SquareButton stepButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestedScrollableHost outerParent;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments bind by position, so exchanging rootView with outerParent, or stepCount with
   * titleText, compiles without error but stores the wrong view in each field.
   */
  public NestedPagerBinding(@NonNull NestedScrollableHost rootView,
      @NonNull TextView stepCount, @NonNull SquareButton stepButton,
      @NonNull TextView titleText, @NonNull NestedScrollableHost outerParent,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.stepCount = stepCount;
    this.stepButton = stepButton;
    this.titleText = titleText;
    this.outerParent = outerParent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
