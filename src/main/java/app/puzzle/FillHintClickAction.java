/*
 * Click handler for the fill-hint button that decides which dialog to show. It acts only when the
 * view model reports the puzzle as operable, and then it pauses the puzzle first. If the hint is
 * enabled and the selected cell is empty, it shows a confirmation dialog. If the hint is enabled
 * and the cell is filled, it shows a notice. If the hint is disabled, it shows the hint dialog.
 * Each dialog it shows is stored in the fragment's currentDialog.
 */
package app.puzzle;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

import dialog.ConfirmDialogFragment;
import dialog.HintDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FillHintClickAction extends Lambda implements Function1 {
    public final PuzzleFragment fragment;

    public FillHintClickAction(PuzzleFragment puzzleFragment) {
        super(1);
        this.fragment = puzzleFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((SoundEffectButton) obj, "it");
        int defaultValue = PuzzleFragment.DEFAULT_VALUE;
        PuzzleFragment puzzleFragment = this.fragment;
        // An inoperable puzzle ignores the click entirely, with no pause and no dialog.
        if (puzzleFragment.getViewModel().isOperable()) {
            puzzleFragment.pausePuzzle(false, false);
            // A null LiveData value counts as disabled, because areEqual compares it against TRUE.
            if (Intrinsics.areEqual((Object) puzzleFragment.getViewModel().isHintEnabledLive.getValue(), (Object) Boolean.TRUE)) {
                if (puzzleFragment.getViewModel().isSelectedCellEmpty()) {
                    int messageId;
                    int iconId;
                    // A running daily challenge swaps in its own message and passes icon id 0 for
                    // the positive button. Otherwise the standard message is used with the 16x16
                    // ad icon.
                    if (puzzleFragment.getViewModel().hasActiveDailyChallenge()) {
                        messageId = R.string.puzzle_daily_challenge_fill_screen_dialog_message;
                        iconId = 0;
                    } else {
                        messageId = R.string.puzzle_fill_hint_dialog_message;
                        iconId = R.drawable.ic_ad_16x16;
                    }
                    FragmentManager parentFragmentManager = puzzleFragment.getParentFragmentManager();
                    String puzzleString = PuzzleStringsKt.getPuzzleString(parentFragmentManager, "parentFragmentManager", puzzleFragment, messageId, "getString(messageId)");
                    String yesText = puzzleFragment.getString(R.string.puzzle_fill_hint_dialog_yes);
                    Intrinsics.checkNotNullExpressionValue(yesText, "getString(R.string.puzzle_fill_hint_dialog_yes)");
                    String noText = puzzleFragment.getString(R.string.puzzle_fill_hint_dialog_no);
                    Intrinsics.checkNotNullExpressionValue(noText, "getString(R.string.puzzle_fill_hint_dialog_no)");
                    // Arguments use the dialog_args_ keys. The request key tags this dialog as
                    // fill_hint_confirmation_dialog, and the negative button is switched on beside
                    // the positive one.
                    Bundle bundle = new Bundle();
                    bundle.putString("dialog_args_request_key", "fill_hint_confirmation_dialog");
                    bundle.putString("dialog_args_message", puzzleString);
                    bundle.putString("dialog_args_positive", yesText);
                    bundle.putString("dialog_args_negative", noText);
                    bundle.putBoolean("dialog_args_visible_negative", true);
                    bundle.putInt("dialog_args_positive_icon", iconId);
                    ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                    confirmDialogFragment.setArguments(bundle);
                    // showNow commits synchronously, so the dialog is already added when it is
                    // stored in currentDialog on the next line.
                    confirmDialogFragment.showNow(parentFragmentManager, (String) null);
                    puzzleFragment.currentDialog = confirmDialogFragment;
                } else {
                    ConfirmDialogFragment.Companion companion = ConfirmDialogFragment.Companion;
                    FragmentManager parentFragmentManager2 = puzzleFragment.getParentFragmentManager();
                    String puzzleString2 = PuzzleStringsKt.getPuzzleString(parentFragmentManager2, "parentFragmentManager", puzzleFragment, R.string.puzzle_fill_hint_select_not_empty, "getString(R.string.puzzl\u2026ll_hint_select_not_empty)");
                    // The selected cell already holds a value, so instead of a confirmation the
                    // puzzle_fill_hint_select_not_empty message is shown under the key
                    // cannot_use_fill_hint_dialog, with both button labels empty.
                    puzzleFragment.currentDialog = companion.show(parentFragmentManager2, "cannot_use_fill_hint_dialog", puzzleString2, "", "", true, 0);
                }
            } else {
                FragmentManager parentFragmentManager3 = puzzleFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager3, "parentFragmentManager");
                Integer num = (Integer) puzzleFragment.getViewModel().hintCountLive.getValue();
                // The ad icon shows only when the hint count is known and exactly 0. For example,
                // a count of 0 gives true, while a count of 3 or a null count gives false.
                boolean showAdIcon = num != null && num.intValue() == 0;
                HintDialogFragment hintDialogFragment = new HintDialogFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("should_show_ad_icon", showAdIcon);
                hintDialogFragment.setArguments(bundle2);
                hintDialogFragment.showNow(parentFragmentManager3, (String) null);
                puzzleFragment.currentDialog = hintDialogFragment;
            }
        }
        return Unit.INSTANCE;
    }
}
