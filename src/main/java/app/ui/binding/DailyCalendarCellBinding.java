package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyCalendarDateView;

/**
 * One calendar cell: a DailyCalendarDateView plus a frame, an image, an icon and a text label
 * under one ConstraintLayout root.
 */
public final class DailyCalendarCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final DailyCalendarDateView dateView;

  /**
   * Argument order differs from field order: label comes from the last argument, textView.
   */
  public DailyCalendarCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView frame,
      @NonNull ImageView image, @NonNull DailyCalendarDateView dateView, @NonNull ImageView icon,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.frame = frame;
    this.image = image;
    this.icon = icon;
    this.dateView = dateView;
    this.label = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
