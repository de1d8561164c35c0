/*
 * Relays colour scheme changes to a CompletedPuzzlesFragment. When a new scheme arrives,
 * onColorChanged hands it straight to the fragment's applyColors method, so the fragment repaints.
 */
package app.ui.grade;

import theme.ColorChangeListener;
import theme.ColorSelector;

public final class ColorForwarder implements ColorChangeListener {
   public final CompletedPuzzlesFragment fragment;

   public ColorForwarder(CompletedPuzzlesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onColorChanged(ColorSelector.ColorScheme colors) {
      CompletedPuzzlesFragment fragment = this.fragment;
      int defaultIndex = CompletedPuzzlesFragment.defaultIndex;
      fragment.applyColors(colors);
   }
}
