/*
 * Binds the main activity's content: inflate builds R.layout.activity_main with no parent, casts
 * its root to FrameLayout, finds the fragment container and passes both to the constructor;
 * getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.melvanex.sudoku.kingdom.R;

public final class FragmentHostBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public FragmentHostBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** MainActivity's content: activity_main, whose container hosts the NavHostFragment. */
  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_main, null, false);
    FragmentContainerView container = root.findViewById(R.id.nav_host);
    // The container is checked here, so a layout without nav_host fails at inflation with the id's
    // resource name rather than later at first use.
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.nav_host));
    }
    return new FragmentHostBinding(root, container);
  }
}
