/*
 * Handles a dialog result for the puzzle fragment, with the branch chosen by the $r8$classId given
 * at construction. With 0, a positive answer wipes the board's progress, saves it, logs a restart
 * analytics event and reopens the puzzle; any other answer resumes play, and currentDialog is
 * cleared either way. Any other id reads a hint choice from the bundle. It then applies a fill or
 * validation hint, requests a rewarded ad, shows an explanation or resumes, and always clears
 * isDialogShowing.
 */
package app.puzzle;

import analytics.Analytics;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelKt;
import app.database.entity.Puzzle;
import app.puzzle.model.PuzzleBoard;
import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.database.PuzzleLevel;
import com.melvanex.sudoku.kingdom.database.PuzzleType;
import com.melvanex.sudoku.kingdom.model.table.DailyChallenge;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import dialog.ConfirmDialogFragment;
import java.util.Calendar;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogResultListener implements FragmentResultListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PuzzleFragment this$0;

    public /* synthetic */ DialogResultListener(PuzzleFragment puzzleFragment, int classId) {
        this.$r8$classId = classId;
        this.this$0 = puzzleFragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        // Fallback image index for the daily restart event when the challenge has no acquired
        // image; only case 0 reads it.
        int imageIndex = 0;
        switch (this.$r8$classId) {
            case 0:
                PuzzleFragment puzzleFragment = this.this$0;
                timber.log.Timber.d("fragment result -> key:" + str + " data:" + bundle);
                // A bundle without this key reads as false and falls through to resumePuzzle.
                if (bundle.getBoolean("dialog_result_key_positive", false)) {
                    PuzzleViewModel viewModel = puzzleFragment.getViewModel();
                    // Reset the board to a fresh start.
                    PuzzleBoard puzzleBoard = viewModel.game;
                    puzzleBoard.phase = 3;
                    Puzzle restartedPuzzle = puzzleBoard.puzzle;
                    restartedPuzzle.editing = "";
                    restartedPuzzle.memo = "";
                    // The old playtime is kept before being zeroed so the restart event can report
                    // it; e.g. 312 stays in elapsedPlaytime while the puzzle now holds 0.
                    int elapsedPlaytime = restartedPuzzle.playtime;
                    restartedPuzzle.playtime = 0;
                    restartedPuzzle.life = 5;
                    // The command history starts over and the cleared puzzle is stored for the reopened screen.
                    puzzleBoard.commandInvoker.getUndoStack().clear();
                    puzzleBoard.commandInvoker.getRedoStack().clear();
                    viewModel.savePuzzle(restartedPuzzle);
                    // The coroutine runs on the IO dispatcher inside the view model's scope, so it
                    // is cancelled with the view model and does not block the main thread.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new RestartPuzzleCoroutine(viewModel, null));
                    // Daily challenges report their date and acquired image index. When
                    // getDailyChallenge returns null, no event is logged at all.
                    if (viewModel.isDailyChallenge()) {
                        DailyChallenge dailyChallenge = viewModel.getDailyChallenge();
                        if (dailyChallenge != null) {
                            Analytics analytics = Analytics.INSTANCE;
                            int puzzleId = viewModel.puzzleId;
                            Puzzle puzzle = viewModel.game.puzzle;
                            PuzzleLevel puzzleLevel = puzzle.level;
                            PuzzleType puzzleType = puzzle.type;
                            Calendar date = dailyChallenge.getDate();
                            Integer acquiredImageIndex = dailyChallenge.getAcquiredImageIndex();
                            // A null image index is reported as 0.
                            if (acquiredImageIndex != null) {
                                imageIndex = acquiredImageIndex.intValue();
                            }
                            int playtime = elapsedPlaytime;
                            Analytics.firebaseAnalytics.logEvent("daily_puzzle_restart", analytics.dailyPuzzleParams(puzzleId, puzzleLevel, puzzleType, date, imageIndex, playtime));
                        }
                    } else {
                        // Regular puzzles report the current stage in place of the date and image.
                        Analytics analytics2 = Analytics.INSTANCE;
                        int puzzleId2 = viewModel.puzzleId;
                        Puzzle puzzle2 = viewModel.game.puzzle;
                        PuzzleLevel puzzleLevel2 = puzzle2.level;
                        PuzzleType puzzleType2 = puzzle2.type;
                        int currentStage = viewModel.getCurrentStage();
                        int playtime2 = elapsedPlaytime;
                        Analytics.firebaseAnalytics.logEvent("regular_puzzle_restart", analytics2.regularPuzzleParams(puzzleId2, puzzleLevel2, puzzleType2, currentStage, playtime2));
                    }
                    // Navigation runs only on the positive path and only after the analytics call
                    // has read level and type from game.puzzle.
                    puzzleFragment.navigateToPuzzle(puzzleFragment.getViewModel().puzzleId);
                } else {
                    puzzleFragment.resumePuzzle();
                }
                // Cleared on both paths of this case, so the fragment no longer tracks the
                // answered dialog.
                puzzleFragment.currentDialog = null;
                return;
            default:
                PuzzleFragment fragment = this.this$0;
                timber.log.Timber.d("fragment result -> key:" + str + " data:" + bundle);
                // 1 asks for a fill hint and 2 for a validation hint. Any other value resumes
                // play, including a missing key, which reads as 0.
                int hint = bundle.getInt("dialog_result_key_hint", 0);
                if (hint == 1) {
                    // If the view model refuses a fill hint, an information dialog with empty
                    // button texts is shown under "cannot_use_fill_hint_dialog" and kept as
                    // currentDialog.
                    if (fragment.getViewModel().canUseFillHint()) {
                        // With an active daily challenge the hint is spent through useHint and run
                        // at once with 250L. Otherwise a rewarded ad is requested, tagged with the
                        // hint kind.
                        if (fragment.getViewModel().hasActiveDailyChallenge()) {
                            fragment.getViewModel().useHint();
                            fragment.runFillHint(250L);
                        } else {
                            fragment.showRewardedAd("use_fill_hint");
                        }
                    } else {
                        ConfirmDialogFragment.Companion companion = ConfirmDialogFragment.Companion;
                        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                        String message = fragment.getString(R.string.puzzle_dialog_cannot_use_fill_hint);
                        fragment.currentDialog = companion.show(parentFragmentManager, "cannot_use_fill_hint_dialog", message, "", "", true, 0);
                    }
                } else if (hint == 2) {
                    // The validation hint skips the availability check that the fill hint makes,
                    // but otherwise makes the same daily-challenge or ad choice.
                    if (fragment.getViewModel().hasActiveDailyChallenge()) {
                        fragment.getViewModel().useHint();
                        fragment.runValidationHint(250L);
                    } else {
                        fragment.showRewardedAd("use_validation_hint");
                    }
                } else {
                    fragment.resumePuzzle();
                }
                // Reset on every path of this case, including the one that has just shown a new
                // dialog.
                fragment.isDialogShowing = false;
                return;
        }
    }
}
