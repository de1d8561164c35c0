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
 * View-binding holder for the main pager screen: four navigation buttons, a coins display, a
 * ViewPager2 and a TabLayout. It attaches no listeners or adapter itself.
 */
public final class MainPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SquareButton dailyChallengesButton;

  @NonNull
  public final SquareButton homeButton;

  @NonNull
  public final SquareButton mapButton;

  @NonNull
  public final SquareButton shopButton;

  @NonNull
  public final ConstraintLayout navigationLayout;

  @NonNull
  public final ImageView coinsIcon;

  @NonNull
  public final TextView coinsValue;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Arguments are positional. The four SquareButton parameters and the two ConstraintLayout
   * parameters can be swapped without a compile error.
   */
  public MainPagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SquareButton dailyChallengesButton, @NonNull SquareButton homeButton,
      @NonNull SquareButton mapButton, @NonNull SquareButton shopButton,
      @NonNull ConstraintLayout navigationLayout, @NonNull LinearLayout navTabBar,
      @NonNull ImageView coinsIcon, @NonNull TextView coinsValue, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout) {
    this.rootLayout = rootLayout;
    this.dailyChallengesButton = dailyChallengesButton;
    this.homeButton = homeButton;
    this.mapButton = mapButton;
    this.shopButton = shopButton;
    this.navigationLayout = navigationLayout;
    this.coinsIcon = coinsIcon;
    this.coinsValue = coinsValue;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootLayout, not navigationLayout, even though both are ConstraintLayouts.
    return rootLayout;
  }
}
