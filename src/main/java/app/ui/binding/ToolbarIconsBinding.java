package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The fields are final and are set once in the constructor.
 */
public final class ToolbarIconsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tvTag;

  @NonNull
  public final AppCompatImageView tvTag1;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final View lineCenterShadow;

  @NonNull
  public final AppCompatImageView tvTag2;

  @NonNull
  public final View top;

  /**
   * tvTag through tvTag3 are all AppCompatImageView, and lineCenter, lineCenterShadow and top are
   * all View, so only argument position decides which field gets which view.
   */
  public ToolbarIconsBinding(@NonNull ConstraintLayout rootView, @NonNull Space left,
      @NonNull AppCompatImageView tvTag, @NonNull AppCompatImageView tvTag1,
      @NonNull View lineCenter, @NonNull View lineCenterShadow,
      @NonNull AppCompatImageView tvTag2, @NonNull AppCompatImageView tvTag3,
      @NonNull View top) {
    this.rootView = rootView;
    this.tvTag = tvTag;
    this.tvTag1 = tvTag1;
    this.lineCenter = lineCenter;
    this.lineCenterShadow = lineCenterShadow;
    this.tvTag2 = tvTag2;
    this.top = top;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
