/*
 * Keeps references to a button cell rooted in a FrameLayout, which layers a square button, a
 * Lottie animation, an inner overlay frame and an icon. getRoot returns the outer frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;

public final class LottieButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final SquareButton button;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView icon;

  /**
   * rootView is stored as root and rightIcon as icon; overlayFrame is a separate child frame, not
   * the root.
   */
  public LottieButtonBinding(@NonNull FrameLayout rootView, @NonNull SquareButton button,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout overlayFrame,
      @NonNull ImageView rightIcon) {
    this.root = rootView;
    this.button = button;
    this.animationView = animationView;
    this.overlayFrame = overlayFrame;
    this.icon = rightIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
