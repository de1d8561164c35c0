/*
 * Decides how to open a puzzle from the home list. It loads the list returned by completedPuzzles
 * and opens the puzzle at once if its id is in that list or exactly one unsolved puzzle remains.
 * Otherwise it asks the fragment to run its pre-puzzle step first, passing an
 * AdapterUpdateFunction that navigates afterwards.
 */
package app.home;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FindAndAnimateFunction extends Lambda<Unit> implements Function0<Unit> {
    public final HomeFragment owner;
    public final Integer puzzleId;
    public final int position;

    public FindAndAnimateFunction(HomeFragment homeFragment, Integer num, int i) {
        super(0);
        this.owner = homeFragment;
        this.puzzleId = num;
        this.position = i;
    }

    @Override
    public Unit invoke() {
        try {
            HomeViewModel viewModel = this.owner.getViewModel();
            Objects.requireNonNull(viewModel);
            // runBlocking holds the calling thread until the IO-dispatched query returns, so the
            // list is complete before the search below.
            List items = (List) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> CompletedPuzzlesCoroutineKt.completedPuzzles(viewModel, continuation));
            Object homeItem = null;
            Integer num = this.puzzleId;
            for (Object item : items) {
                HomeItem it2 = (HomeItem) item;
                // A null puzzleId never matches, so it always falls through to the unsolved-count
                // check.
                if (num != null && it2.puzzleId == num.intValue()) {
                    homeItem = item;
                    break;
                }
            }
            if (homeItem != null || this.owner.getViewModel().unsolvedPuzzleCount() == 1) {
                HomeFragment.navigateToPuzzle(this.puzzleId, this.owner, this.position);
            } else {
                HomeFragment homeFragment = this.owner;
                homeFragment.runBeforePuzzle(new AdapterUpdateFunction(this.puzzleId, homeFragment, this.position));
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions from the blocking call without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
