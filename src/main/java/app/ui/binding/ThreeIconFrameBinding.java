/*
 * Keeps a FrameLayout and three ImageViews as final fields, and returns the frame from getRoot as
 * the view to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ThreeIconFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * Arguments map one to one, in order, onto the fields of the same name.
   */
  public ThreeIconFrameBinding(@NonNull FrameLayout content,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon) {
    this.content = content;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return content;
  }

}
