/*
 * Inflates the tutorial dialog layout and binds its tab strip and pager. inflate never attaches
 * during inflation; it adds the view to parent when asked, then looks up the frame, tabs and
 * pager. It fails fast if any of them is absent, before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melvanex.sudoku.kingdom.R;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The tutorial dialog's layout, dialog_tutorial. */
  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false so the addView below can do it explicitly; passing parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_tutorial, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws NullPointerException.
      parent.addView(root);
    }
    ConstraintLayout frame = root.findViewById(R.id.tutorial_frame);
    TabLayout tabLayout = root.findViewById(R.id.tutorial_tabs);
    ViewPager2 viewPager = root.findViewById(R.id.tutorial_pager);
    if (frame == null || tabLayout == null || viewPager == null) {
      throw new NullPointerException("Missing required view in dialog_tutorial");
    }
    // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
    // ClassCastException.
    return new TabPagerBinding((ConstraintLayout) root, frame, tabLayout, viewPager);
  }

}
