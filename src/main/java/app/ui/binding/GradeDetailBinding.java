/*
 * Holds the views of a grade detail card inside a FrameLayout root; the caller finds them and
 * passes them to the constructor, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileView;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;
import com.melvanex.sudoku.kingdom.ui.view.TouchDisableScrollView;

public final class GradeDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GradeIconTileView gradeIconView;

  @NonNull
  public final TouchDisableScrollView scrollView;

  @NonNull
  public final SquareButton squareButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameter and field names differ: shareButton becomes squareButton, icon gradeIconView,
   * container rootLayout, tvContent titleText and tvTitle subtitleText. The two TextViews cross
   * names, and since they share a type, passing them swapped compiles and shows each text in the
   * other's view.
   */
  public GradeDetailBinding(@NonNull FrameLayout rootView, @NonNull SquareButton shareButton,
      @NonNull MaterialCardView cardView, @NonNull GradeIconTileView icon,
      @NonNull TouchDisableScrollView scrollView, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout container) {
    this.rootFrame = rootView;
    this.cardView = cardView;
    this.rootLayout = container;
    this.gradeIconView = icon;
    this.scrollView = scrollView;
    this.squareButton = shareButton;
    this.titleText = tvContent;
    this.subtitleText = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootFrame;
  }
}
