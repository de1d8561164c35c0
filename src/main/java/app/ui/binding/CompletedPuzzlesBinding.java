package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.melvanex.sudoku.kingdom.ui.view.NestedScrollableHost;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;

/**
 * The grade list screen (R.layout.fragment_grade_list): a header with the current grade, four stat
 * rows (crowns, completed puzzles, crowns of the next grade, play time) and the list of grades.
 */
public final class CompletedPuzzlesBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost root;

  /** Stat row 1: the crowns earned. */
  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelLabel;

  @NonNull
  public final TextView levelValue;

  /** Stat row 2: the regular puzzles completed. */
  @NonNull
  public final TextView completedLabel;

  @NonNull
  public final TextView completedValue;

  /** Stat row 3: the crowns the next grade starts at. */
  @NonNull
  public final TextView nextGradeLabel;

  @NonNull
  public final TextView nextGradeValue;

  /** Stat row 4: the play time of the completed puzzles. */
  @NonNull
  public final TextView playtimeLabel;

  @NonNull
  public final TextView playtimeValue;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ImageView missionsIcon;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final ImageView gradeIcon;

  @NonNull
  public final MaterialTextView gradeTitle;

  @NonNull
  public final RecyclerView puzzleListRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialTextView gradeName;

  /** The button that opens the grade tiles. */
  @NonNull
  public final SquareButton gradeProgress;

  /** The label of the grade tiles button. */
  @NonNull
  public final TextView playGame;

  /** The settings button. */
  @NonNull
  public final SoundEffectButton levelProgress;

  public CompletedPuzzlesBinding(@NonNull NestedScrollableHost rootView,
      @NonNull ImageView firstIcon, @NonNull TextView firstLabel, @NonNull View firstDivider,
      @NonNull TextView firstValue, @NonNull ImageView secondIcon, @NonNull TextView secondLabel,
      @NonNull View secondDivider, @NonNull TextView secondValue, @NonNull ImageView thirdIcon,
      @NonNull TextView thirdLabel, @NonNull View thirdDivider, @NonNull TextView thirdValue,
      @NonNull ImageView settingsIcon, @NonNull ImageView missionsIcon, @NonNull ImageView shopIcon,
      @NonNull ImageView gradeIcon, @NonNull MaterialTextView gradeTitle,
      @NonNull RecyclerView puzzleList, @NonNull TextView title, @NonNull MaterialTextView gradeName,
      @NonNull SquareButton playButton, @NonNull TextView playLabel, @NonNull ImageView fourthIcon,
      @NonNull TextView fourthLabel, @NonNull View fourthDivider, @NonNull TextView fourthValue,
      @NonNull NestedScrollableHost container, @NonNull SoundEffectButton settingsButton) {
    this.root = rootView;
    this.levelIcon = firstIcon;
    this.levelLabel = firstLabel;
    this.levelValue = firstValue;
    this.completedLabel = secondLabel;
    this.completedValue = secondValue;
    this.nextGradeLabel = thirdLabel;
    this.nextGradeValue = thirdValue;
    this.playtimeLabel = fourthLabel;
    this.playtimeValue = fourthValue;
    this.settingsIcon = settingsIcon;
    this.missionsIcon = missionsIcon;
    this.shopIcon = shopIcon;
    this.gradeIcon = gradeIcon;
    this.gradeTitle = gradeTitle;
    this.puzzleListRecyclerView = puzzleList;
    this.title = title;
    this.gradeName = gradeName;
    this.gradeProgress = playButton;
    this.playGame = playLabel;
    this.levelProgress = settingsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
