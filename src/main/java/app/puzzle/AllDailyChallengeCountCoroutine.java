package app.puzzle;

import com.melvanex.sudoku.kingdom.model.table.DailyChallenge;
import puzzle.repository.DailyChallengeRepository;

@ba.e_2(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleViewModel$getAllDailyChallenge$1", f = "PuzzleViewModel.kt", l = {}, m = "invokeSuspend")
public final class AllDailyChallengeCountCoroutine extends ba.j_2 implements ga.p_2 {
  public final PuzzleViewModel viewModel;

  public AllDailyChallengeCountCoroutine(PuzzleViewModel viewModel, z9.d_2<? super AllDailyChallengeCountCoroutine> completion) {
    super(2, (z9.d_2) completion);
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(Object scope, Object completion) {
    return new AllDailyChallengeCountCoroutine(this.viewModel, (z9.d_2) completion).invokeSuspend(w9.k_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    t3.v0.I(result);
    PuzzleViewModel model = this.viewModel;
    DailyChallengeRepository repository = model.dailyChallengeRepository;
    DailyChallenge challenge = model.getDailyChallenge();
    y1.c_2.h(challenge);
    int year = challenge.getYear();
    // The challenge is fetched a second time for the month, so a change between reads could mix
    // year and month from different challenges.
    DailyChallenge currentChallenge = this.viewModel.getDailyChallenge();
    y1.c_2.h(currentChallenge);
    int month = currentChallenge.getMonth();
    // The count comes from the DAO query run directly in this body and is returned boxed.
    int filedDailyChallenge = repository.dao.countAll(year, month);
    return new Integer(filedDailyChallenge);
  }

  @Override
  public final z9.d_2<w9.k_2> create(Object value, z9.d_2<?> completion) {
    return (z9.d_2<w9.k_2>) (z9.d_2) new AllDailyChallengeCountCoroutine(this.viewModel, (z9.d_2) completion);
  }
}
