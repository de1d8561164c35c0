/*
 * Keeps the stats screen's two tab buttons in step with the pager position. tabThreeButton is
 * faded out and disabled on the first page, and tabFourButton on the last page; on other pages
 * each is faded back in and re-enabled. It runs on every scroll callback, reading the current item
 * from the pager it was given and the page count from the adapter of the fragment binding's pager.
 */
package app.ui.stats;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.MainPagerBinding;

import com.melvanex.sudoku.kingdom.ui.screen.stats.StatsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StatsPageListener extends ViewPager2.OnPageChangeCallback {
    public final StatsFragment fragment;
    public final ViewPager2 pager;

    public StatsPageListener(ViewPager2 viewPager2, StatsFragment statsFragment) {
        this.pager = viewPager2;
        this.fragment = statsFragment;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        super.onPageScrolled(i, f, i2);
        // Every access to the fragment's binding goes through checkNotNull, so a scroll callback
        // that arrives while the binding is null throws NullPointerException.
        if (this.pager.getCurrentItem() == 0) {
            MainPagerBinding mainPagerBinding = this.fragment.binding;
            Intrinsics.checkNotNull(mainPagerBinding);
            // The fade is restarted on each callback, and the callback fires many times during a
            // single scroll.
            mainPagerBinding.tabThreeButton.animate().alpha(0.0f).start();
            MainPagerBinding mainPagerBinding2 = this.fragment.binding;
            Intrinsics.checkNotNull(mainPagerBinding2);
            mainPagerBinding2.tabThreeButton.setEnabled(false);
        } else {
            MainPagerBinding mainPagerBinding3 = this.fragment.binding;
            Intrinsics.checkNotNull(mainPagerBinding3);
            mainPagerBinding3.tabThreeButton.animate().alpha(1.0f).start();
            MainPagerBinding mainPagerBinding4 = this.fragment.binding;
            Intrinsics.checkNotNull(mainPagerBinding4);
            mainPagerBinding4.tabThreeButton.setEnabled(true);
        }
        MainPagerBinding mainPagerBinding5 = this.fragment.binding;
        Intrinsics.checkNotNull(mainPagerBinding5);
        RecyclerView.Adapter adapter = mainPagerBinding5.pager.getAdapter();
        // With no adapter the page is never treated as the last one, so tabFourButton stays
        // visible. With three pages, item 2 is the last; with one page, item 0 hides both buttons.
        boolean z = false;
        if (adapter != null) {
            if (this.pager.getCurrentItem() == adapter.getItemCount() - 1) {
                z = true;
            }
        }
        if (z) {
            MainPagerBinding mainPagerBinding6 = this.fragment.binding;
            Intrinsics.checkNotNull(mainPagerBinding6);
            mainPagerBinding6.tabFourButton.animate().alpha(0.0f).start();
            MainPagerBinding mainPagerBinding7 = this.fragment.binding;
            Intrinsics.checkNotNull(mainPagerBinding7);
            mainPagerBinding7.tabFourButton.setEnabled(false);
            return;
        }
        MainPagerBinding mainPagerBinding8 = this.fragment.binding;
        Intrinsics.checkNotNull(mainPagerBinding8);
        mainPagerBinding8.tabFourButton.animate().alpha(1.0f).start();
        MainPagerBinding mainPagerBinding9 = this.fragment.binding;
        Intrinsics.checkNotNull(mainPagerBinding9);
        mainPagerBinding9.tabFourButton.setEnabled(true);
    }
}
