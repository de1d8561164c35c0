package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.view.ColorPaletteView;
import com.melvanex.sudoku.kingdom.ui.view.NestedScrollableHost;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;
import com.melvanex.sudoku.kingdom.ui.view.TouchDisableOverlayView;

/**
 * Main screen (fragment_main): a TabLayout with a ViewPager2, a ColorPaletteView, a wait text and
 * progress bar, the palette button and a touch overlay, inside a NestedScrollableHost root. A
 * second host, around the pager, is held as innerHost.
 */
public final class ColorPaletteScreenBinding implements ViewBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ColorPaletteView palette;

  @NonNull
  public final NestedScrollableHost innerHost;

  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView textWaitMaxInit;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final SquareButton button;

  @NonNull
  public final TouchDisableOverlayView overlay;

  @NonNull
  public final View verticalGuideline;

  /** The daily challenge tooltip over the tabs. */
  @NonNull
  public final TextView label;

  /**
   * Go by type and position, not by argument names. The third argument is the ColorPaletteView
   * stored as palette, the fifth is the TextView stored as textWaitMaxInit, the eighth is the
   * SquareButton, the ninth the TabLayout and the eleventh the ViewPager2.
   */
  public ColorPaletteScreenBinding(@NonNull NestedScrollableHost rootView,
      @NonNull Guideline guideline, @NonNull ColorPaletteView mistakesProgress,
      @NonNull TouchDisableOverlayView labelTextView, @NonNull TextView clearButton,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull NestedScrollableHost barrierSquareButton, @NonNull SquareButton viewPager,
      @NonNull TabLayout colorPaletteView, @NonNull View customLayout,
      @NonNull ViewPager2 mistakesLabel, @NonNull TextView label) {
    this.rootView = rootView;
    this.palette = mistakesProgress;
    this.overlay = labelTextView;
    this.textWaitMaxInit = clearButton;
    this.loadingIndicator = progressIndicator;
    this.innerHost = barrierSquareButton;
    this.button = viewPager;
    this.tabs = colorPaletteView;
    // verticalGuideline is the tenth argument, a plain View.
    this.verticalGuideline = customLayout;
    this.viewPager = mistakesLabel;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPaletteScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPaletteScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPaletteScreenBinding bind(@NonNull View rootView) {
    return new ColorPaletteScreenBinding((NestedScrollableHost) rootView,
        find(rootView, R.id.main_guideline), find(rootView, R.id.main_palette),
        find(rootView, R.id.main_overlay), find(rootView, R.id.main_text_wait_max_init),
        find(rootView, R.id.main_loading_indicator), find(rootView, R.id.main_inner_host),
        find(rootView, R.id.main_palette_button), find(rootView, R.id.main_tabs),
        find(rootView, R.id.main_vertical_guideline), find(rootView, R.id.main_view_pager),
        find(rootView, R.id.main_label));
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

}
