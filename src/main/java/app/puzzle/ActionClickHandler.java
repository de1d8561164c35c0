package app.puzzle;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

/**
 * Click handler that resumes the puzzle through resumePuzzleAction. The button argument is only
 * checked.
 */
public final class ActionClickHandler extends ha.j_2 implements ga.l_2 {

  public final PuzzleFragment fragment;

  public ActionClickHandler(PuzzleFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object it) {
    y1.c_2.k((SoundEffectButton) it, "it");
    PuzzleFragment current = this.fragment;
    int defaultValue = PuzzleFragment.DEFAULT_VALUE;
    current.resumePuzzleAction();
    return w9.k_2.a;
  }
}
