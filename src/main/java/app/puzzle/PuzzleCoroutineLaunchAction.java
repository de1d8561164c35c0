package app.puzzle;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the initial tutorial coroutine on each call. Each call builds a fresh scope on the main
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
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialTutorialCoroutine(this.fragment, null));
        return Unit.INSTANCE;
    }
}
