/*
 * Suspend block that sets the view model's lives LiveData to a given value and clears its
 * game-over flag. Both create and invoke build a new instance that carries the same view model and
 * life value, and invoke runs the body directly.
 */
package app.puzzle;

import androidx.lifecycle.MutableLiveData;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleViewModel$increaseLife$1", f = "PuzzleViewModel.kt", l = {}, m = "invokeSuspend")
public final class IncreaseLifeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
    MutableLiveData<Integer> lives = this.viewModel.lives;
    int life = this.life;
    // The count is replaced, not increased: passing 3 makes lives read 3 whatever it held before.
    // MutableLiveData.setValue must be called on the main thread, so this block has to run on a
    // main dispatcher.
    lives.setValue(new Integer(life));
    // Game over is cleared after lives are set, so observers of lives see the new count before the
    // flag changes.
    this.viewModel.isGameOver.setValue(Boolean.FALSE);
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new IncreaseLifeCoroutine(this.viewModel, this.life, (kotlin.coroutines.Continuation) completion);
  }

  @Override
  public Object invoke(Object scope, Object completion) {
    IncreaseLifeCoroutine coroutine = new IncreaseLifeCoroutine(this.viewModel, this.life, (kotlin.coroutines.Continuation) completion);
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    // invoke discards the body's result and always returns Unit.
    coroutine.invokeSuspend(unit);
    return unit;
  }

  public IncreaseLifeCoroutine(PuzzleViewModel viewModel, int life, kotlin.coroutines.Continuation<? super IncreaseLifeCoroutine> completion) {
    super(2, (kotlin.coroutines.Continuation) completion);
    this.viewModel = viewModel;
    this.life = life;
  }

  public final PuzzleViewModel viewModel;
  public final int life;
}
