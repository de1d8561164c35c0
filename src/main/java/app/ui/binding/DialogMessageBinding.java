/*
 * Holds a message dialog's FrameLayout root, a title TextView and two plain Views, all supplied by
 * the caller; getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView artifactTitle;

  /**
   * artifactTitle comes first here. divider and shadowView are both View, so passing them
   * reversed compiles without error.
   */
  public DialogMessageBinding(@NonNull FrameLayout rootView, @NonNull TextView artifactTitle,
      @NonNull View divider, @NonNull View shadowView) {
    // Fields are assigned by name, so the order of these lines changes nothing; only the callers'
    // argument order matters.
    this.rootView = rootView;
    this.divider = divider;
    this.shadowView = shadowView;
    this.artifactTitle = artifactTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
