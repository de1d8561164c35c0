package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyCalendarDateView;

/**
 * One calendar cell: a DailyCalendarDateView plus an icon, a badge and a text label under one
 * ConstraintLayout root.
 */
public final class DailyCalendarCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final DailyCalendarDateView dateView;

  /**
   * Argument order differs from field order: badge comes from the fifth argument and label from
   * the last one, textView.
   */
  public DailyCalendarCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView icon, @NonNull DailyCalendarDateView dateView, @NonNull ImageView badge,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.icon = icon;
    this.dateView = dateView;
    this.badge = badge;
    this.label = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
