/*
 * Holds direct references to the views of a layout rooted in a ConstraintLayout: a banner ad, a
 * tab strip, a pager, a square button, and an icon with its label. The caller passes every view to
 * the constructor and then reads the public final fields. getRoot hands back the root so the
 * caller can attach it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melvanex.sudoku.kingdom.ad.BannerAdView;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;

public final class BannerTabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerAdView bannerAd;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SquareButton button;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are not in field order: leftIcon is stored as icon and leftLabel as label.
   */
  public BannerTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareButton button, @NonNull BannerAdView bannerAd,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull ImageView leftIcon, @NonNull TextView leftLabel) {
    this.rootView = rootView;
    this.button = button;
    this.bannerAd = bannerAd;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.icon = leftIcon;
    this.label = leftLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
