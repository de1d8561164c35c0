package app.puzzle;

import android.view.View;

import app.ui.binding.PuzzleScreenBinding;

/**
 * Hides the overlay background when the value is false. True leaves its visibility unchanged.
 */
public final class ToggleVisibilityObserver extends ha.j_2 implements ga.l_2 {

  public ToggleVisibilityObserver(PuzzleScreenBinding binding) {
    super(1);
    this.binding = binding;
  }

  @Override
  public Object invoke(Object it) {
    if (!(Boolean) it) {
      this.binding.overlayBackground.setVisibility(View.GONE);
    }
    return w9.k_2.a;
  }

  public final PuzzleScreenBinding binding;
}
