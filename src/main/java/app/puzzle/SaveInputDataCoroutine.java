/*
 * Coroutine body that writes a puzzle's in-progress input to storage through the view model's
 * repository. It captures the view model and one Puzzle instance. create builds a fresh instance
 * bound to the given continuation, and invoke creates one and runs it at once. The fields are read
 * when the body runs, not when it is built, so later edits to the same Puzzle before then are
 * included in the write.
 */
package app.puzzle;

import app.database.entity.Puzzle;
import puzzle.repository.PuzzleRepository;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleViewModel$saveInputData$1", f = "PuzzleViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveInputDataCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ PuzzleViewModel this$0;
    public final /* synthetic */ Puzzle $puzzle;

    public SaveInputDataCoroutine(PuzzleViewModel puzzleViewModel, Puzzle puzzle, kotlin.coroutines.Continuation<? super SaveInputDataCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = puzzleViewModel;
        this.$puzzle = puzzle;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SaveInputDataCoroutine(this.this$0, this.$puzzle, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        return ((SaveInputDataCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation<?>) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any write is attempted.
        kotlin.ResultKt.throwOnFailure(obj);
        PuzzleRepository puzzleRepository = this.this$0.puzzleRepository;
        Puzzle puzzle = this.$puzzle;
        // One update writes the id with editing, memo, ngCells and filledCells. Playtime and life
        // are not part of this write. There is no suspension point, so the call runs on whatever
        // dispatcher launched the coroutine.
        puzzleRepository.dao.updateProgress(puzzle.puzzleId, puzzle.editing, puzzle.memo, puzzle.ngCells, puzzle.filledCells);
        return kotlin.Unit.INSTANCE;
    }
}
