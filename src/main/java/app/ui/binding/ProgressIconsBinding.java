/*
 * Wraps a ConstraintLayout row with a circular progress indicator and three icons. They are kept
 * as final fields, and the root is exposed through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

public final class ProgressIconsBinding implements ViewBinding {
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The icon arguments map one to one onto fields of the same name, and rootView is stored as
   * root.
   */
  public ProgressIconsBinding(@NonNull ConstraintLayout rootView, @NonNull SoundEffectButton button,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon) {
    this.root = rootView;
    this.progressIndicator = progressIndicator;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
