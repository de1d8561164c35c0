package app.puzzle;

import app.database.entity.Puzzle;
import puzzle.repository.PuzzleRepository;

/**
 * Writes the puzzle's input state in a single DAO call. The body never suspends, so the write runs
 * whole on whatever dispatcher launched it.
 */
@ba.e_2(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleViewModel$saveInputData$1", f = "PuzzleViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveInputDataCoroutine extends ba.j_2 implements ga.p_2 {
    public final /* synthetic */ PuzzleViewModel this$0;
    public final /* synthetic */ Puzzle $puzzle;

    public SaveInputDataCoroutine(PuzzleViewModel puzzleViewModel, Puzzle puzzle, z9.d_2<? super SaveInputDataCoroutine> continuation) {
        super(2, (z9.d_2) continuation);
        this.this$0 = puzzleViewModel;
        this.$puzzle = puzzle;
    }

    @Override
    public final z9.d_2<w9.k_2> create(Object obj, z9.d_2<?> continuation) {
        return (z9.d_2<w9.k_2>) (z9.d_2) new SaveInputDataCoroutine(this.this$0, this.$puzzle, (z9.d_2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        return ((SaveInputDataCoroutine) create(obj, (z9.d_2<?>) continuation)).invokeSuspend(w9.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.v0.I(obj);
        PuzzleRepository puzzleRepository = this.this$0.puzzleRepository;
        Puzzle puzzle = this.$puzzle;
        // Only editing, memo, ngCells and filledCells are written. They are read from the captured
        // puzzle when this runs, not when the coroutine was built.
        puzzleRepository.dao.updatePuzzleState(puzzle.puzzleId, puzzle.editing, puzzle.memo, puzzle.ngCells, puzzle.filledCells);
        return w9.k_2.a;
    }
}
