/*
 * Opens the toolbar popup anchored under the back button. It passes the current music and sound
 * settings and a flag that is true only when the puzzle is not a daily challenge.
 */
package app.puzzle;

import android.graphics.Rect;
import android.widget.Button;
import app.popup.menu.ToolbarPopup;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

public final class ShowPopupAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final /* synthetic */ PuzzleFragment this$0;

    public ShowPopupAction(PuzzleFragment puzzleFragment) {
        super(1);
        this.this$0 = puzzleFragment;
    }

    @Override
    public Object invoke(Object obj) {
        onClick((SoundEffectButton) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void onClick(SoundEffectButton soundEffectButton) {
        PuzzleFragment puzzleFragment = this.this$0;
        Button button = puzzleFragment.binding.backButton;
        // The x anchor is the button's horizontal center within its parent; e.g. left 24 and
        // measured width 48 give 24 + 24 = 48.
        int left = (int) ((button.getMeasuredWidth() * 0.5f) + button.getLeft());
        Rect rect = new Rect();
        puzzleFragment.getMainActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The y anchor adds the toolbar's y, the top of the window's visible display frame and the
        // button's bottom. For example, 0 + 63 + 120 gives 183.
        puzzleFragment.getToolbarPopup().showAt(left, (int) (puzzleFragment.binding.toolbar.getY() + rect.top + button.getBottom()), puzzleFragment.getViewModel().isMusicEnabled(), puzzleFragment.getViewModel().isSoundEnabled(), !puzzleFragment.getViewModel().isDailyChallenge());
    }
}
