package app.puzzle;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

/**
 * Click handler that finishes the puzzle through finishPuzzleAction. The button is only checked,
 * not used.
 */
public final class FragmentClickHandler extends ha.j_2 implements ga.l_2 {

  public final PuzzleFragment fragment;

  public FragmentClickHandler(PuzzleFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object button) {
    y1.c_2.k((SoundEffectButton) button, "it");
    PuzzleFragment.finishPuzzleAction(fragment);
    return w9.k_2.a;
  }
}
