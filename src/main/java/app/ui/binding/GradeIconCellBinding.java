/*
 * Wraps a FrameLayout cell that layers a GradeIconView and a Lottie animation. Both are exposed
 * through fields and the frame through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconView;

public final class GradeIconCellBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LottieAnimationView newIcon;

  @NonNull
  public final GradeIconView dummyIcon;

  /**
   * The order is swapped against the fields: the animation argument becomes newIcon and the
   * GradeIconView becomes dummyIcon.
   */
  public GradeIconCellBinding(@NonNull FrameLayout root,
      @NonNull GradeIconView gradeIconView, @NonNull LottieAnimationView animation) {
    this.root = root;
    this.newIcon = animation;
    this.dummyIcon = gradeIconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
