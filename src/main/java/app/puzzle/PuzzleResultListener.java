/*
 * Fragment result listener for the puzzle screen's dialogs, with kind choosing the handler. Kind 0
 * resumes the puzzle and clears the fragment's current dialog reference. Any other kind handles
 * the change-puzzle dialog. On a positive answer it looks up a random puzzle, then either
 * navigates to it or shows a no-more-puzzles message, and logs an analytics event. In every case
 * it clears the flag that marks that dialog as shown.
 */
package app.puzzle;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.database.PuzzleLevel;
import com.melvanex.sudoku.kingdom.database.PuzzleType;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;

import java.util.Objects;

import analytics.Analytics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import dialog.ConfirmDialogFragment;
import logging.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class PuzzleResultListener implements FragmentResultListener {
    public final PuzzleFragment fragment;
    public final int kind;

    public PuzzleResultListener(PuzzleFragment puzzleFragment, int kind) {
        this.kind = kind;
        this.fragment = puzzleFragment;
    }

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        try {
            switch (this.kind) {
                case 0: {
                    PuzzleFragment fragment = this.fragment;
                    int defaultValue = PuzzleFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(key, "key");
                    Intrinsics.checkNotNullParameter(bundle, "data");
                    // Both branches log the key and the whole bundle before acting.
                    Logger2.log("fragment result -> key:" + key + " data:" + bundle);
                    fragment.resumePuzzle();
                    fragment.currentDialog = null;
                    return;
                }
                default: {
                    PuzzleFragment fragment = this.fragment;
                    int defaultValue = PuzzleFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(key, "key");
                    Intrinsics.checkNotNullParameter(bundle, "data");
                    Logger2.log("fragment result -> key:" + key + " data:" + bundle);
                    // A missing key counts as a negative answer, so only an explicit true switches
                    // puzzles.
                    if (bundle.getBoolean("dialog_result_key_positive", false)) {
                        PuzzleViewModel viewModel = fragment.getViewModel();
                        Objects.requireNonNull(viewModel);
                        // runBlocking blocks the calling thread, the main thread for fragment
                        // results, until the lookup on the Default dispatcher returns. A null id
                        // leads to the no-puzzle dialog.
                        Integer randomPuzzleId = (Integer) BuildersKt.runBlocking(Dispatchers.getDefault(), new GetRandomPuzzleIdCoroutine(viewModel, null));
                        if (randomPuzzleId != null) {
                            fragment.navigateToPuzzle(randomPuzzleId);
                        } else {
                            ConfirmDialogFragment.Companion companion = ConfirmDialogFragment.Companion;
                            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                            String string = fragment.getString(R.string.puzzle_no_more_puzzle_dialog_no_puzzle_message);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.puzzl…dialog_no_puzzle_message)");
                            // Shown with the tag "change_dialog" and only the message; the
                            // remaining arguments are empty strings, true and 0.
                            companion.show(parentFragmentManager, "change_dialog", string, "", "", true, 0);
                        }
                        Analytics analytics = Analytics.INSTANCE;
                        // The event is sent whether or not a new puzzle was found.
                        int puzzleId = fragment.getViewModel().puzzleId;
                        PuzzleLevel level = fragment.getViewModel().getPuzzleLevel();
                        PuzzleType type = fragment.getViewModel().getPuzzleType();
                        int currentStage = fragment.getViewModel().getCurrentStage();
                        Intrinsics.checkNotNullParameter(level, "level");
                        Intrinsics.checkNotNullParameter(type, "type");
                        Analytics.firebaseAnalytics.logEvent("regular_puzzle_change", Analytics.regularPuzzleParams(puzzleId, level, type, currentStage));
                    }
                    // Reached for both positive and negative answers.
                    fragment.isChangeDialogShown = false;
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves the method as itself.
            throw rethrow(throwable);
        }
    }

    // Passes checked exceptions of the blocking call on without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the original throwable is thrown. The
        // RuntimeException return type lets the caller write throw, which ends that path.
        throw (T) thrown;
    }
}
