/*
 * SharedPreferences listener shared by two ViewModels and chosen by kind. Kind 0 mirrors the
 * gallery-tooltip preference into DailyChallengeViewModel's LiveData, and any other kind copies
 * game settings into a PuzzleViewModel's board and LiveData. Each branch reacts only to the keys
 * it checks and ignores all others. owner is cast to the class matching kind without a check.
 */
package app.daily;

import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;

import app.puzzle.PuzzleViewModel;
import app.puzzle.model.Cell;
import app.puzzle.model.PuzzleBoard;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final Object owner;

    public SettingsChangeListener(AndroidViewModel androidViewModel, int i) {
        this.kind = i;
        this.owner = androidViewModel;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        switch (this.kind) {
            case 0:
                DailyChallengeViewModel dailyChallengeViewModel = (DailyChallengeViewModel) this.owner;
                Intrinsics.checkNotNullParameter(dailyChallengeViewModel, "this$0");
                // The LiveData is set only when the key matches and GamePrefs' value differs from
                // the current one, so observers are not notified of unchanged values. The value is
                // read from GamePrefs, not from the SharedPreferences passed in.
                if (Intrinsics.areEqual(str, "need_to_show_gallery_tool_tips") && !Intrinsics.areEqual(dailyChallengeViewModel.showTooltipsLive.getValue(), dailyChallengeViewModel.preferenceStore.needsGalleryTip())) {
                    dailyChallengeViewModel.showTooltipsLive.setValue(Boolean.valueOf(dailyChallengeViewModel.preferenceStore.needsGalleryTip()));
                }
                return;
            default:
                PuzzleViewModel puzzleViewModel = (PuzzleViewModel) this.owner;
                Intrinsics.checkNotNullParameter(puzzleViewModel, "this$0");
                // A null key is ignored, which also stops the String switch below from throwing.
                if (str == null) {
                    return;
                }
                switch (str) {
                    case "settings_highlight_number": {
                        PuzzleBoard puzzleBoard = puzzleViewModel.game;
                        // A missing key reads as false. The current selection's related cells are
                        // then highlighted again under the new flag, and refreshCells also runs
                        // when the flag is now off.
                        puzzleBoard.highlightEnabled = sharedPreferences.getBoolean(str, false);
                        Cell selectedCell = puzzleBoard.getSelectedCell();
                        if (selectedCell != null) {
                            puzzleBoard.highlightRelated(selectedCell);
                        }
                        if (!puzzleBoard.highlightEnabled) {
                            puzzleBoard.refreshCells();
                        }
                        break;
                    }
                    case "settings_enable_life_mode": {
                        boolean z = sharedPreferences.getBoolean(str, false);
                        PuzzleBoard puzzleBoard = puzzleViewModel.game;
                        // The board flag is written only when it changes, but isHintEnabled is set
                        // on every change of this key, so its observers are notified each time.
                        if (puzzleBoard.hintsEnabled != z) {
                            puzzleBoard.hintsEnabled = z;
                        }
                        puzzleViewModel.isHintEnabled.setValue(Boolean.valueOf(z));
                        break;
                    }
                    case "settings_highlight_area": {
                        PuzzleBoard puzzleBoard = puzzleViewModel.game;
                        // Same sequence as the highlight-number key, driven by relatedHighlight.
                        puzzleBoard.relatedHighlight = sharedPreferences.getBoolean(str, false);
                        Cell selectedCell = puzzleBoard.getSelectedCell();
                        if (selectedCell != null) {
                            puzzleBoard.highlightRelated(selectedCell);
                        }
                        if (!puzzleBoard.relatedHighlight) {
                            puzzleBoard.refreshCells();
                        }
                        break;
                    }
                    case "settings_auto_remove_memo":
                        // Only the flag is stored here, with no refresh of the board.
                        puzzleViewModel.game.autoNoteEnabled = sharedPreferences.getBoolean(str, false);
                        break;
                    case "settings_enable_animation":
                        puzzleViewModel.isAnimationEnabled.setValue(Boolean.valueOf(sharedPreferences.getBoolean(str, false)));
                        break;
                    default:
                        break;
                }
                return;
        }
    }
}
