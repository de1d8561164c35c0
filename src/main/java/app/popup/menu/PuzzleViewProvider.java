/*
 * A zero-argument function object that, each time it is invoked, builds a new GridRenderer from
 * the stored context and the puzzle view's view model as read at that moment.
 */
package app.popup.menu;

import android.content.Context;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ui.grid.GridRenderer;

public final class PuzzleViewProvider extends Lambda implements Function0 {

    public final Context context;
    public final PuzzleView puzzleView;

    @Override
    public Object invoke() {
        return new GridRenderer(this.context, this.puzzleView.getViewModel());
    }

    public PuzzleViewProvider(Context context, PuzzleView puzzleView) {
        // Passing 0 sets the lambda's arity to zero, matching Function0.
        super(0);
        this.context = context;
        this.puzzleView = puzzleView;
    }
}
