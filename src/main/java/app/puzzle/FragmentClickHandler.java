/*
 * Click callback for a sound-effect button that finishes the puzzle on the fragment it holds and
 * returns Unit.
 */
package app.puzzle;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

public final class FragmentClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

  public final PuzzleFragment fragment;

  public FragmentClickHandler(PuzzleFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object button) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SoundEffectButton) button, "it");
    // finishPuzzle is static and receives the fragment as an argument.
    PuzzleFragment.finishPuzzle(fragment);
    return kotlin.Unit.INSTANCE;
  }
}
