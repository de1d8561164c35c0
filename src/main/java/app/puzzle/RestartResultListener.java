/*
 * Dialog result handler for the puzzle fragment, with the branch chosen by the $r8$classId given
 * at construction. Case 0 answers a dialog whose positive choice requests a "life_recovery" reward
 * and whose negative choice leads on to a restart confirmation, and it always ends by clearing
 * isNoLifeShown. Any other id only logs the bundle, resumes the puzzle and clears isDialogShowing.
 */
package app.puzzle;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import dialog.ConfirmDialogFragment;

public final class RestartResultListener implements FragmentResultListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PuzzleFragment this$0;

    public /* synthetic */ RestartResultListener(PuzzleFragment puzzleFragment, int classId) {
        this.$r8$classId = classId;
        this.this$0 = puzzleFragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        PuzzleFragment puzzleFragment = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                timber.log.Timber.d("fragment result -> key:" + str + " data:" + bundle);
                // Positive requests a reward under "life_recovery". Negative pauses the puzzle and
                // shows the restart confirmation. If neither flag is set, including when both keys
                // are missing, the puzzle resumes. The answered dialog is dropped first, so the
                // restart confirmation stays the current dialog.
                puzzleFragment.currentDialog = null;
                if (bundle.getBoolean("dialog_result_key_positive", false)) {
                    puzzleFragment.showRewardedAd("life_recovery");
                } else if (bundle.getBoolean("dialog_result_key_negative", false)) {
                    puzzleFragment.pausePuzzle(false, false);
                    ConfirmDialogFragment.Companion companion = ConfirmDialogFragment.Companion;
                    FragmentManager parentFragmentManager = puzzleFragment.getParentFragmentManager();
                    // R.string.puzzle_reset_dialog_message
                    String message = puzzleFragment.getString(R.string.puzzle_reset_dialog_message);
                    // R.string.puzzle_reset_dialog_yes
                    String positiveText = puzzleFragment.getString(R.string.puzzle_reset_dialog_yes);
                    // R.string.puzzle_puzzle_reset_dialog_no
                    String negativeText = puzzleFragment.getString(R.string.puzzle_puzzle_reset_dialog_no);
                    // The new confirmation is stored under the tag "restart_dialog" and replaces
                    // the null set above. A later result for that tag therefore finds it as the
                    // current dialog.
                    puzzleFragment.currentDialog = companion.show(parentFragmentManager, "restart_dialog", message, positiveText, negativeText, true, 0);
                } else {
                    puzzleFragment.resumePuzzle();
                }
                // Runs after all three branches, so isNoLifeShown ends false whichever answer came
                // back, even when a new dialog has just opened.
                puzzleFragment.isNoLifeShown = false;
                return;
            default:
                timber.log.Timber.d("fragment result -> key:" + str + " data:" + bundle);
                // The bundle's contents play no part here; any result resumes play.
                puzzleFragment.resumePuzzle();
                puzzleFragment.isDialogShowing = false;
                return;
        }
    }
}
