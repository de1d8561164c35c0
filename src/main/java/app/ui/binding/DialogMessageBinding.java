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
  public final View lineCenter;

  @NonNull
  public final View lineCenterShadow;

  @NonNull
  public final TextView title;

  /**
   * title comes first here. lineCenter and lineCenterShadow are both View, so passing them
   * reversed compiles without error.
   */
  public DialogMessageBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
      @NonNull View lineCenter, @NonNull View lineCenterShadow) {
    this.rootView = rootView;
    this.lineCenter = lineCenter;
    this.lineCenterShadow = lineCenterShadow;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
