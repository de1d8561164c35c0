/*
 * Coroutine body that stores a playtime for the view model's puzzle through the repository DAO.
 * The playtime is fixed when the instance is built, but the puzzle id is read from the view model
 * only when the body runs. create makes a fresh instance for each start, and invoke creates one
 * and runs it at once, ignoring its first argument.
 */
package app.puzzle;

import puzzle.repository.PuzzleRepository;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleViewModel$savePlaytime$1", f = "PuzzleViewModel.kt", l = {}, m = "invokeSuspend")
public final class SavePlaytimeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ PuzzleViewModel this$0;
    public final /* synthetic */ int $playtime;

    public SavePlaytimeCoroutine(PuzzleViewModel puzzleViewModel, int playtime, kotlin.coroutines.Continuation<? super SavePlaytimeCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = puzzleViewModel;
        this.$playtime = playtime;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SavePlaytimeCoroutine(this.this$0, this.$playtime, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        return ((SavePlaytimeCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation<?>) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before the DAO is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        PuzzleRepository puzzleRepository = this.this$0.puzzleRepository;
        int puzzleId = this.this$0.puzzleId;
        int playtime = this.$playtime;
        // If puzzleId changes between launch and execution, the time is written under the newer
        // id. The call has no suspension point, so it runs on the launching dispatcher.
        puzzleRepository.dao.updatePlaytime(puzzleId, playtime);
        return kotlin.Unit.INSTANCE;
    }
}
