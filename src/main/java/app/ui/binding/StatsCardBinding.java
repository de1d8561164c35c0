/*
 * Holds a FrameLayout root and the StatsCardView inside it, both supplied by the caller; getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvanex.sudoku.kingdom.ui.view.StatsCardView;

public final class StatsCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final StatsCardView cvStatistics;

  /**
   * No lookup or check happens here; a caller passes views it has already found.
   */
  public StatsCardBinding(@NonNull FrameLayout rootView,
      @NonNull StatsCardView cvStatistics) {
    this.rootView = rootView;
    this.cvStatistics = cvStatistics;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
