/*
 * Exposes a ConstraintLayout list screen made of a RecyclerView and a circular loading indicator.
 * The constructor copies these and the root into fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;

public final class ProgressListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Two ConstraintLayout arguments arrive; the first, rootView, is the one getRoot returns.
   */
  public ProgressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareButton leftButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
