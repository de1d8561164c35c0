/*
 * Pauses the puzzle and, if the view model has a daily challenge and navigation is still on the
 * puzzle destination, opens the artifact tile dialog with that challenge's year and month and a
 * false flag.
 */
package app.puzzle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.model.table.DailyChallenge;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;

public final class NavigateToDailyChallengeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

  public final PuzzleFragment fragment;

  @Override
  public Object invoke() {
    PuzzleFragment current = this.fragment;
    int defaultValue = PuzzleFragment.DEFAULT_VALUE;
    // The pause happens even when nothing is navigated, for example when there is no daily
    // challenge.
    current.pausePuzzle(false, false);
    PuzzleViewModel viewModel = current.getViewModel();
    DailyChallenge it = viewModel.getDailyChallenge();
    if (it != null) {
      NavController nav = FragmentKt.findNavController(current);
      NavDestination dest = nav.getCurrentDestination();
      // If the current destination is already something other than the puzzle fragment, no
      // navigation happens, so a repeated call does not navigate a second time.
      if (dest != null && dest.getId() == R.id.puzzleFragment) {
        int year = it.getYear();
        int month = it.getMonth();
        nav.navigate(new ActionOpenArtifactTileDialogDirections(year, month, false));
      }
    }
    return kotlin.Unit.INSTANCE;
  }

  public NavigateToDailyChallengeAction(PuzzleFragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
