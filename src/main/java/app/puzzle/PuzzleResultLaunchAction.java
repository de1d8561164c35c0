/*
 * Holds a fragment and a result until it is invoked, then turns them into the closing coroutine.
 */
package app.puzzle;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleResult;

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
 * Launches the close coroutine with the stored result on a fresh main-dispatcher scope.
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
        // CoroutineStart.DEFAULT on the plain main dispatcher schedules the coroutine instead of
        // running it in place, so invoke returns Unit first. The scope's Job is not kept, so
        // nothing here can cancel it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClosePuzzleContinuation(this.fragment, this.result, null));
        return Unit.INSTANCE;
    }
}
