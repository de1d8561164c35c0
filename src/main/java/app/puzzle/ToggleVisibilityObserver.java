/*
 * One-argument callback that hides the overlay background when given false; true leaves the
 * overlay as it is, so this callback never shows it.
 */
package app.puzzle;

import android.view.View;

import app.ui.binding.PuzzleScreenBinding;

public final class ToggleVisibilityObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

  public ToggleVisibilityObserver(PuzzleScreenBinding binding) {
    super(1);
    this.binding = binding;
  }

  @Override
  public Object invoke(Object it) {
    // The argument must be a non-null Boolean; unboxing a null throws NullPointerException.
    if (!(Boolean) it) {
      this.binding.overlayBackground.setVisibility(View.GONE);
    }
    return kotlin.Unit.INSTANCE;
  }

  public final PuzzleScreenBinding binding;
}
