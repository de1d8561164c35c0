/*
 * Binds the home list footer: inflate builds R.layout.home_list_footer detached, adds it to the
 * parent only on request, and delegates to bind, which finds eight views by id and passes them
 * with the cast root to the constructor.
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

public final class ToolbarIconsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final View shadowView;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final View top;

  /**
   * tvTag becomes iconOne, tvTag1 iconTwo, tvTag2 iconThree and lineCenterShadow shadowView. bind
   * sends R.id.iconFour into tvTag3, the slot just before top. Four parameters share
   * AppCompatImageView and three share View, so misordered arguments compile.
   */
  public ToolbarIconsBinding(@NonNull ConstraintLayout rootView, @NonNull Space left,
      @NonNull AppCompatImageView tvTag, @NonNull AppCompatImageView tvTag1,
      @NonNull View lineCenter, @NonNull View lineCenterShadow,
      @NonNull AppCompatImageView tvTag2, @NonNull AppCompatImageView tvTag3,
      @NonNull View top) {
    this.rootView = rootView;
    this.iconOne = tvTag;
    this.iconTwo = tvTag1;
    this.lineCenter = lineCenter;
    this.shadowView = lineCenterShadow;
    this.iconThree = tvTag2;
    this.top = top;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build the footer's layout params for that parent
    // without adding it.
    View root = inflater.inflate(R.layout.home_list_footer, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the views by the ids of R.layout.home_list_footer, in constructor order. */
  @NonNull
  public static ToolbarIconsBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ToolbarIconsBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.space),
        rootView.findViewById(R.id.iconOne),
        rootView.findViewById(R.id.iconTwo),
        rootView.findViewById(R.id.lineCenter),
        rootView.findViewById(R.id.shadowView),
        rootView.findViewById(R.id.iconThree),
        rootView.findViewById(R.id.iconFour),
        rootView.findViewById(R.id.top));
  }
}
