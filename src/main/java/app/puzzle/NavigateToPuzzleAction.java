/*
 * Pauses the puzzle and reads a crown count by blocking on an IO-dispatched coroutine. The count
 * is mapped to a grade through the view model's grade table, and while navigation still sits on
 * the puzzle destination the grade tile dialog opens for that grade's id with a false flag. Any
 * throwable from these steps reaches the caller unchanged through sneakyThrow.
 */
package app.puzzle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import app.model.GradeInfo;
import app.progress.GradeTable;
import com.melvanex.sudoku.kingdom.R;
import kotlinx.coroutines.BuildersKt;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;

public final class NavigateToPuzzleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PuzzleFragment fragment;

    public NavigateToPuzzleAction(PuzzleFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        try {
            PuzzleFragment current = this.fragment;
            int defaultValue = PuzzleFragment.DEFAULT_VALUE;
            current.pausePuzzle(false, false);
            PuzzleViewModel viewModel = current.getViewModel();
            // runBlocking holds the calling thread until the count query returns; when this runs
            // on the main thread, the UI waits for it.
            PuzzleViewModel countViewModel = current.getViewModel();
            // Reads the crown count synchronously before picking the grade.
            int crownCount = ((Number) BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getIO(),
                    new CrownCountCoroutine(countViewModel, null))).intValue();
            GradeTable db = viewModel.appSettings;
            // gradeIndex turns the crown count into a position in grades; an index outside the
            // list makes get throw.
            GradeInfo crown = db.grades.get(db.gradeIndex(crownCount));
            NavController nav = FragmentKt.findNavController(current);
            NavDestination dest = nav.getCurrentDestination();
            // Navigation happens only while the current destination is the puzzle fragment; from
            // any other destination the pause and the count query still run.
            if (dest != null && dest.getId() == R.id.puzzleFragment) {
                int gradeLevel = crown.id;
                nav.navigate(new ActionOpenGradeTileDialogDirections(gradeLevel, false));
            }

            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement is never reached. It only ends
            // the method for Java's flow rules, and the original throwable propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions of the blocking call without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
