/*
 * Collects a screen's views into public final fields: four SquareButtons, a tab container with its
 * icon and label, a ViewPager2 and a TabLayout. The constructor stores each argument in turn, and
 * getRoot returns the outermost ConstraintLayout. A caller that has the views can then configure
 * the pager and tabs without further lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;

/**
 * View-binding holder for the stats screen (fragment_stats): four tab buttons, a tab icon and
 * label, a ViewPager2 and a TabLayout. It attaches no listeners or adapter itself.
 */
public final class MainPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SquareButton tabOneButton;

  @NonNull
  public final SquareButton tabTwoButton;

  @NonNull
  public final SquareButton tabThreeButton;

  @NonNull
  public final SquareButton tabFourButton;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabLabel;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Arguments are taken by position. The LinearLayout argument sits between tabContainer and
   * tabIcon, so passing views in field order would shift tabIcon, tabLabel, pager and tabLayout by
   * one slot each and fail on the first mismatched type.
   */
  public MainPagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SquareButton tabOneButton, @NonNull SquareButton tabTwoButton,
      @NonNull SquareButton tabThreeButton, @NonNull SquareButton tabFourButton,
      @NonNull ConstraintLayout tabContainer, @NonNull LinearLayout tabButton,
      @NonNull ImageView tabIcon, @NonNull TextView tabLabel, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout) {
    this.rootLayout = rootLayout;
    this.tabOneButton = tabOneButton;
    this.tabTwoButton = tabTwoButton;
    this.tabThreeButton = tabThreeButton;
    this.tabFourButton = tabFourButton;
    this.tabContainer = tabContainer;
    this.tabIcon = tabIcon;
    this.tabLabel = tabLabel;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootLayout, not tabContainer, even though both are ConstraintLayouts.
    return rootLayout;
  }
}
