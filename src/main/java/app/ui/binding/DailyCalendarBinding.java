package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyCalendarView;
import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyChallengeImageView;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;

public final class DailyCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DailyCalendarView calendarView;

  @NonNull
  public final ConstraintLayout containerIv;

  @NonNull
  public final DailyChallengeImageView ivBg;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final SquareButton nextButton;

  @NonNull
  public final SquareButton prevButton;

  /**
   * monthText comes before ivBg here, although the fields are declared the other way round.
   * nextButton and prevButton are both SquareButton, so passing them swapped compiles and stores
   * each in the other's field.
   */
  public DailyCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull DailyCalendarView calendarView, @NonNull ConstraintLayout containerIv,
      @NonNull TextView monthText, @NonNull DailyChallengeImageView ivBg,
      @NonNull SquareButton nextButton, @NonNull SquareButton prevButton) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.containerIv = containerIv;
    this.ivBg = ivBg;
    this.monthText = monthText;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
