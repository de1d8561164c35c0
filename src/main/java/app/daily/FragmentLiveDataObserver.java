/*
 * Shared LiveData observer for three fragments, chosen by kind. Kind 0 shows or fades a
 * DailyChallengeFragment's subtitle, kind 1 shows or hides a HomeFragment's title text, and any
 * other kind copies PuzzleStats into a StatsFragment's cards and refreshes its pager. Both boolean
 * cases make the text bob with an endless 800 ms translationY animation when the value is true.
 * owner is cast to the class matching kind without a check, so the constructor caller must pair
 * them correctly.
 */
package app.daily;

import android.animation.ObjectAnimator;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.melvanex.sudoku.kingdom.ui.screen.stats.StatsFragment;

import app.database.entity.PuzzleStats;
import app.home.HomeFragment;
import app.ui.binding.HomeScreenBindingBase;
import app.ui.binding.MainPagerBinding;
import app.ui.binding.NestedPagerBinding;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentLiveDataObserver implements Observer {
    public final int kind;
    public final Object owner;

    public FragmentLiveDataObserver(Fragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                DailyChallengeFragment dailyChallengeFragment = (DailyChallengeFragment) this.owner;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(dailyChallengeFragment, "this$0");
                // A null value throws here and is not treated as false.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    NestedPagerBinding nestedPagerBinding = dailyChallengeFragment.binding;
                    Intrinsics.checkNotNull(nestedPagerBinding);
                    // Moves the subtitle from its current offset to 8 px over 800 ms, then with
                    // infinite repeat (-1) and REVERSE mode (2) moves it back and forth for as
                    // long as the view lives. Each true value starts another animator on the same
                    // view.
                    ObjectAnimator duration = ObjectAnimator.ofFloat(nestedPagerBinding.subtitle, "translationY", 8.0f).setDuration(800L);
                    duration.setRepeatCount(-1);
                    duration.setRepeatMode(2);
                    duration.start();
                    NestedPagerBinding nestedPagerBinding2 = dailyChallengeFragment.binding;
                    Intrinsics.checkNotNull(nestedPagerBinding2);
                    // The view is made VISIBLE before the 150 ms fade to alpha 1, because a hidden
                    // view would show nothing during the fade.
                    nestedPagerBinding2.subtitle.setVisibility(0);
                    nestedPagerBinding2.subtitle.animate().alpha(1.0f).setDuration(150L).start();
                    return;
                }
                NestedPagerBinding nestedPagerBinding3 = dailyChallengeFragment.binding;
                Intrinsics.checkNotNull(nestedPagerBinding3);
                // For false, only the alpha fades to 0. Visibility stays as it was, and no running
                // bob animator is stopped here.
                nestedPagerBinding3.subtitle.animate().alpha(0.0f).setDuration(150L).start();
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.owner;
                Boolean bool2 = (Boolean) obj;
                int i2 = HomeFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                if (bool2.booleanValue()) {
                    // Every read of HomeFragment.binding is null-checked and throws if the binding
                    // has not been set.
                    HomeScreenBindingBase homeScreenBindingBase = homeFragment.binding;
                    if (homeScreenBindingBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    homeScreenBindingBase.titleText.setVisibility(0);
                    HomeScreenBindingBase homeScreenBindingBase2 = homeFragment.binding;
                    if (homeScreenBindingBase2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    homeScreenBindingBase2.titleText.animate().alpha(1.0f).setDuration(150L).start();
                    HomeScreenBindingBase homeScreenBindingBase3 = homeFragment.binding;
                    if (homeScreenBindingBase3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ObjectAnimator duration2 = ObjectAnimator.ofFloat(homeScreenBindingBase3.titleText, "translationY", 8.0f).setDuration(800L);
                    duration2.setRepeatCount(-1);
                    duration2.setRepeatMode(2);
                    duration2.start();
                    return;
                }
                HomeScreenBindingBase homeScreenBindingBase4 = homeFragment.binding;
                if (homeScreenBindingBase4 != null) {
                    // Unlike kind 0, false hides the title at once with GONE (8) and no fade.
                    homeScreenBindingBase4.titleText.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                StatsFragment statsFragment = (StatsFragment) this.owner;
                List<PuzzleStats> list = (List) obj;
                int defaultPage = StatsFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(statsFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "list");
                // Each stats entry is copied into every card whose difficulty equals its
                // statsType. For example, entries of types 1 and 3 with cards 1, 2 and 3 update
                // cards 1 and 3, while card 2 keeps its old data. Entries with no matching card
                // are ignored.
                for (PuzzleStats puzzleStats : list) {
                    for (StatsFragment.CardItem cardItem : statsFragment.getCards()) {
                        if (puzzleStats.statsType == cardItem.getDifficulty()) {
                            cardItem.setData(puzzleStats);
                        }
                    }
                }
                MainPagerBinding mainPagerBinding = statsFragment.binding;
                Intrinsics.checkNotNull(mainPagerBinding);
                // When the pager has no adapter yet, the cards are updated but nothing is redrawn.
                RecyclerView.Adapter adapter = mainPagerBinding.pager.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
