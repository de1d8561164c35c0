/*
 * Binds one month page of the daily challenge. inflate builds R.layout.fragment_daily_month with
 * no parent, casts the root to ConstraintLayout and passes it with six views found by id to the
 * constructor, which stores each in its final field; getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyCalendarView;
import com.melvanex.sudoku.kingdom.ui.screen.main.daily.DailyChallengeImageView;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;

/** One month page of the daily challenge (R.layout.fragment_daily_month). */
public final class DailyCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DailyCalendarView calendarView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DailyChallengeImageView challengeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SquareButton nextButton;

  @NonNull
  public final SquareButton prevButton;

  /**
   * titleText comes before challengeImage here, although the fields are declared the other way
   * round. nextButton and prevButton are both SquareButton, so passing them swapped compiles and
   * stores each in the other's field.
   */
  public DailyCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull DailyCalendarView calendarView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull DailyChallengeImageView challengeImage,
      @NonNull SquareButton nextButton, @NonNull SquareButton prevButton) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.contentLayout = contentLayout;
    this.challengeImage = challengeImage;
    this.titleText = titleText;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes yield no LayoutParams, so the container it
    // is later added to supplies default ones.
    View view = inflater.inflate(R.layout.fragment_daily_month, null, false);
    // Lookups follow constructor order, title_text before challenge_image; the cast throws
    // ClassCastException if the root is not a ConstraintLayout, and each found view is passed
    // unchecked, so every id must exist in the layout.
    return new DailyCalendarBinding((ConstraintLayout) view, view.findViewById(R.id.calendar_view),
        view.findViewById(R.id.content_layout), view.findViewById(R.id.title_text),
        view.findViewById(R.id.challenge_image), view.findViewById(R.id.next_button),
        view.findViewById(R.id.prev_button));
  }
}
