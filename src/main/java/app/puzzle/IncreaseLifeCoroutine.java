package app.puzzle;

import androidx.lifecycle.MutableLiveData;

@ba.e_2(c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleViewModel$increaseLife$1", f = "PuzzleViewModel.kt", l = {}, m = "invokeSuspend")
public final class IncreaseLifeCoroutine extends ba.j_2 implements ga.p_2 {

  @Override
  public final Object invokeSuspend(Object result) {
    t3.v0.I(result);
    // Lives are replaced, not incremented: life is the new total.
    MutableLiveData<Integer> lives = this.viewModel.lives;
    int life = this.life;
    lives.setValue(new Integer(life));
    // Lives are set before gameOver is cleared, so a gameOver observer already sees the new count.
    this.viewModel.gameOver.setValue(Boolean.FALSE);
    return w9.k_2.a;
  }

  @Override
  public final z9.d_2<w9.k_2> create(Object value, z9.d_2<?> completion) {
    return (z9.d_2<w9.k_2>) (z9.d_2) new IncreaseLifeCoroutine(this.viewModel, this.life, (z9.d_2) completion);
  }

  @Override
  public Object invoke(Object scope, Object completion) {
    IncreaseLifeCoroutine coroutine = new IncreaseLifeCoroutine(this.viewModel, this.life, (z9.d_2) completion);
    w9.k_2 unit = w9.k_2.a;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  public IncreaseLifeCoroutine(PuzzleViewModel viewModel, int life, z9.d_2<? super IncreaseLifeCoroutine> completion) {
    super(2, (z9.d_2) completion);
    this.viewModel = viewModel;
    this.life = life;
  }

  public final PuzzleViewModel viewModel;
  public final int life;
}
