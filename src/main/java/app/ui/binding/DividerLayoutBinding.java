/*
 * Binds the home list header. inflate builds R.layout.home_list_header, adds it to the parent only
 * on request, then bind finds four views by id and passes them with the cast root to the
 * constructor, which stores the root, lineCenter and secondDivider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.melvanex.sudoku.kingdom.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DividerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final View secondDivider;

  /**
   * lineCenterShadow is stored as secondDivider; bind fills that slot from R.id.secondDivider, and
   * since both middle parameters are View, swapping them compiles.
   */
  public DividerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Space left,
      @NonNull View lineCenter, @NonNull View lineCenterShadow,
      @NonNull AppCompatImageView tvTag) {
    this.rootView = rootView;
    this.lineCenter = lineCenter;
    this.secondDivider = lineCenterShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_list_header, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the views by the ids of R.layout.home_list_header, in constructor order. */
  @NonNull
  public static DividerLayoutBinding bind(@NonNull View rootView) {
    return new DividerLayoutBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.space),
        rootView.findViewById(R.id.lineCenter),
        rootView.findViewById(R.id.secondDivider),
        rootView.findViewById(R.id.icon));
  }
}
