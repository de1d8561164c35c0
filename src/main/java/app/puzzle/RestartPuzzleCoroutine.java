/*
 * Suspend block that asks the history dao to cancel unfinished entries for the view model's puzzle
 * id, and returns Unit. Both create and invoke build a new instance bound to the same view model,
 * and invoke runs the body at once. The body never suspends, so the dao call runs on the thread of
 * the dispatcher that launched the block.
 */
package app.puzzle;

import puzzle.repository.HistoryRepository;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleViewModel$restartPuzzle$1", f = "PuzzleViewModel.kt", l = {}, m = "invokeSuspend")
public final class RestartPuzzleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public RestartPuzzleCoroutine(PuzzleViewModel viewModel, kotlin.coroutines.Continuation<? super RestartPuzzleCoroutine> completion) {
    super(2, (kotlin.coroutines.Continuation) completion);
    this.viewModel = viewModel;
  }

  public final PuzzleViewModel viewModel;

  @Override
  public Object invoke(Object scope, Object completion) {
    return new RestartPuzzleCoroutine(this.viewModel, (kotlin.coroutines.Continuation) completion).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
    PuzzleViewModel model = this.viewModel;
    HistoryRepository historyRepository = model.historyRepository;
    // puzzleId is read when the block runs, not when it is created, so a change to the view
    // model's id before then is picked up.
    int puzzleId = model.puzzleId;
    // Only the puzzle id is passed; the dao alone decides which history rows count as unfinished.
    historyRepository.dao.cancelUnfinished(puzzleId);
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RestartPuzzleCoroutine(this.viewModel, (kotlin.coroutines.Continuation) completion);
  }
}
