/*
 * Click callback for a sound-effect button that resumes the puzzle on the fragment it holds and
 * returns Unit.
 */
package app.puzzle;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

public final class ActionClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

  public final PuzzleFragment fragment;

  public ActionClickHandler(PuzzleFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object it) {
    // The cast fails on an argument that is not a SoundEffectButton, and the null check throws
    // before the puzzle is resumed.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SoundEffectButton) it, "it");
    PuzzleFragment current = this.fragment;
    int defaultValue = PuzzleFragment.DEFAULT_VALUE;
    current.resumePuzzle();
    return kotlin.Unit.INSTANCE;
  }
}
