/*
 * Click callback for a sound-effect button that pauses the puzzle with both flags true; the two
 * navigation actions in this package call the same pause with false, false.
 */
package app.puzzle;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

public final class ReloadPuzzleClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final PuzzleFragment fragment;

  public ReloadPuzzleClickHandler(PuzzleFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object it) {
    // The argument must be a non-null SoundEffectButton, or the callback throws before pausing.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SoundEffectButton) it, "it");
    PuzzleFragment current = this.fragment;
    int defaultValue = PuzzleFragment.DEFAULT_VALUE;
    current.pausePuzzle(true,
        true);
    return kotlin.Unit.INSTANCE;
  }
}
