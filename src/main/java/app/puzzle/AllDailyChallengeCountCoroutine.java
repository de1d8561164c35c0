/*
 * Suspend block that counts the stored daily-challenge rows for the year and month of the view
 * model's current daily challenge, and returns that count as a boxed Integer. Both invoke and
 * create build a new instance bound to the same view model, and invoke runs the body at once. The
 * body makes no suspending call, so it finishes in one step on whatever dispatcher launched it.
 */
package app.puzzle;

import com.melvanex.sudoku.kingdom.model.table.DailyChallenge;
import puzzle.repository.DailyChallengeRepository;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleViewModel$getAllDailyChallenge$1", f = "PuzzleViewModel.kt", l = {}, m = "invokeSuspend")
public final class AllDailyChallengeCountCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final PuzzleViewModel viewModel;

  public AllDailyChallengeCountCoroutine(PuzzleViewModel viewModel, kotlin.coroutines.Continuation<? super AllDailyChallengeCountCoroutine> completion) {
    super(2, (kotlin.coroutines.Continuation) completion);
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(Object scope, Object completion) {
    return new AllDailyChallengeCountCoroutine(this.viewModel, (kotlin.coroutines.Continuation) completion).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows when the resume result carries a failure, so a failed resume never reaches the
    // query.
    kotlin.ResultKt.throwOnFailure(result);
    PuzzleViewModel model = this.viewModel;
    DailyChallengeRepository repository = model.dailyChallengeRepository;
    // The view model must hold a daily challenge at this point; checkNotNull throws on null before
    // any query runs.
    DailyChallenge challenge = model.getDailyChallenge();
    kotlin.jvm.internal.Intrinsics.checkNotNull(challenge);
    int year = challenge.getYear();
    DailyChallenge currentChallenge = this.viewModel.getDailyChallenge();
    kotlin.jvm.internal.Intrinsics.checkNotNull(currentChallenge);
    int month = currentChallenge.getMonth();
    // The dao receives the two plain ints, so a challenge of year Y and month M counts only the
    // rows stored under that same Y and M.
    int filedDailyChallenge = repository.dao.countByYearMonth(year, month);
    return new Integer(filedDailyChallenge);
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AllDailyChallengeCountCoroutine(this.viewModel, (kotlin.coroutines.Continuation) completion);
  }
}
