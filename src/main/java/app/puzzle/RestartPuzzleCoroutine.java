package app.puzzle;

import puzzle.repository.HistoryRepository;

@ba.e_2(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleViewModel$restartPuzzle$1", f = "PuzzleViewModel.kt", l = {}, m = "invokeSuspend")
public final class RestartPuzzleCoroutine extends ba.j_2 implements ga.p_2 {
  public RestartPuzzleCoroutine(PuzzleViewModel viewModel, z9.d_2<? super RestartPuzzleCoroutine> completion) {
    super(2, (z9.d_2) completion);
    this.viewModel = viewModel;
  }

  public final PuzzleViewModel viewModel;

  @Override
  public Object invoke(Object scope, Object completion) {
    return new RestartPuzzleCoroutine(this.viewModel, (z9.d_2) completion).invokeSuspend(w9.k_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    t3.v0.I(result);
    PuzzleViewModel model = this.viewModel;
    HistoryRepository historyRepository = model.historyRepository;
    // puzzleId is read when the body runs, not when the coroutine is created.
    int puzzleId = model.puzzleId;
    historyRepository.dao.resetHistory(puzzleId);
    return w9.k_2.a;
  }

  @Override
  public final z9.d_2<w9.k_2> create(Object value, z9.d_2<?> completion) {
    return (z9.d_2<w9.k_2>) (z9.d_2) new RestartPuzzleCoroutine(this.viewModel, (z9.d_2) completion);
  }
}
