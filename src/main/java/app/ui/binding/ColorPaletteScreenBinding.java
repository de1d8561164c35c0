package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.melvanex.sudoku.kingdom.ui.view.ColorPaletteView;
import com.melvanex.sudoku.kingdom.ui.view.NestedScrollableHost;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;
import com.melvanex.sudoku.kingdom.ui.view.TouchDisableOverlayView;

/**
 * Palette screen: a TabLayout with a ViewPager2, a ColorPaletteView, a mistakes label and progress
 * bar, a clear button and a touch overlay, inside a NestedScrollableHost root. A second host is
 * held as host.
 */
public final class ColorPaletteScreenBinding implements ViewBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ColorPaletteView palette;

  @NonNull
  public final NestedScrollableHost host;

  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView mistakesLabel;

  @NonNull
  public final LinearProgressIndicator mistakesProgress;

  @NonNull
  public final SquareButton clearButton;

  @NonNull
  public final TouchDisableOverlayView touchOverlay;

  @NonNull
  public final View verticalGuideline;

  /**
   * Go by type and position, not by argument names. The third argument is the ColorPaletteView
   * stored as palette, the fifth is the TextView stored as mistakesLabel, the eighth is the
   * SquareButton, the ninth the TabLayout and the eleventh the ViewPager2.
   */
  public ColorPaletteScreenBinding(@NonNull NestedScrollableHost rootView,
      @NonNull Guideline guideline, @NonNull ColorPaletteView mistakesProgress,
      @NonNull TouchDisableOverlayView labelTextView, @NonNull TextView clearButton,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull NestedScrollableHost barrierSquareButton, @NonNull SquareButton viewPager,
      @NonNull TabLayout colorPaletteView, @NonNull View customLayout,
      @NonNull ViewPager2 mistakesLabel) {
    this.rootView = rootView;
    this.palette = mistakesProgress;
    this.touchOverlay = labelTextView;
    this.mistakesLabel = clearButton;
    this.mistakesProgress = progressIndicator;
    this.host = barrierSquareButton;
    this.clearButton = viewPager;
    this.tabLayout = colorPaletteView;
    // verticalGuideline is the tenth argument, a plain View.
    this.verticalGuideline = customLayout;
    this.viewPager = mistakesLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
