package app.puzzle;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleResult;

import async.AppDispatchers;
import async.CoroutineLauncher;
import async.Dispatcher;
import dispatch.IoDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Launches the close coroutine with the stored result on a fresh IO-dispatcher scope.
 */
public final class PuzzleResultLaunchAction extends Lambda implements Function0 {
    public final PuzzleFragment fragment;
    public final PuzzleResult result;

    public PuzzleResultLaunchAction(PuzzleFragment puzzleFragment, PuzzleResult puzzleResult) {
        super(0);
        this.fragment = puzzleFragment;
        this.result = puzzleResult;
    }

    @Override
    public Object invoke() {
        Dispatcher mainDispatcher = AppDispatchers.MAIN;
        CoroutineLauncher.launch(LangSupport.CoroutineScope(IoDispatcher.INSTANCE), null, 0, new ClosePuzzleContinuation(this.fragment, this.result, null), 3, null);
        return Unit.INSTANCE;
    }
}
