/*
 * Dialog result handler for the puzzle fragment whose action depends on the $r8$classId given at
 * construction. The bundle is only logged. Id 0 resumes through the fragment's resumePuzzle and
 * clears currentDialog. Any other id resumes the view model directly and clears isDialogShowing.
 */
package app.puzzle;

import android.os.Bundle;
import androidx.fragment.app.FragmentResultListener;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;

public final class ResetResultListener implements FragmentResultListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PuzzleFragment this$0;

    public /* synthetic */ ResetResultListener(PuzzleFragment puzzleFragment, int classId) {
        this.$r8$classId = classId;
        this.this$0 = puzzleFragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        PuzzleFragment puzzleFragment = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                timber.log.Timber.d("fragment result -> key:" + str + " data:" + bundle);
                puzzleFragment.resumePuzzle();
                puzzleFragment.currentDialog = null;
                return;
            default:
                timber.log.Timber.d("fragment result -> key:" + str + " data:" + bundle);
                // Unlike case 0, this calls the view model's resume, not the fragment's
                // resumePuzzle.
                puzzleFragment.getViewModel().resume();
                puzzleFragment.isDialogShowing = false;
                return;
        }
    }
}
