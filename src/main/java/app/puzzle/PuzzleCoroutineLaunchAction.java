package app.puzzle;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;

import async.AppDispatchers;
import async.CoroutineLauncher;
import async.Dispatcher;
import dispatch.IoDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the initial tutorial coroutine on each call. Each call builds a fresh scope on the IO
 * dispatcher, so repeated calls start independent coroutines.
 */
public final class PuzzleCoroutineLaunchAction extends Lambda implements Function0 {
    public final PuzzleFragment fragment;

    public PuzzleCoroutineLaunchAction(PuzzleFragment puzzleFragment) {
        super(0);
        this.fragment = puzzleFragment;
    }

    @Override
    public Object invoke() {
        Dispatcher mainDispatcher = AppDispatchers.MAIN;
        CoroutineLauncher.launch(LangSupport.CoroutineScope(IoDispatcher.INSTANCE), null, 0, new InitialTutorialCoroutine(this.fragment, null), 3, null);
        return Unit.INSTANCE;
    }
}
