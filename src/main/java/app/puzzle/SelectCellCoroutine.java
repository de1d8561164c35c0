/*
 * Coroutine body that, when run, sets the view model's isGameOver value to TRUE and does nothing
 * else. It holds only the view model. create makes a fresh instance for each start, and invoke
 * builds one and runs it at once, ignoring its first argument.
 */
package app.puzzle;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleViewModel$selectCell$1", f = "PuzzleViewModel.kt", l = {}, m = "invokeSuspend")
public final class SelectCellCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ PuzzleViewModel this$0;

    public SelectCellCoroutine(PuzzleViewModel puzzleViewModel, kotlin.coroutines.Continuation<? super SelectCellCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = puzzleViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SelectCellCoroutine(this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        return ((SelectCellCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation<?>) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown first, so isGameOver is left unchanged when the coroutine
        // is resumed with an error.
        kotlin.ResultKt.throwOnFailure(obj);
        this.this$0.isGameOver.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
