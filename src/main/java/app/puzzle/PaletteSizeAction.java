/*
 * Click handler that opens the color palette sized to fit the tool row. It acts only when the
 * palette view is not VISIBLE and its visible flag is false. It then sets the palette's minimum
 * width to the erase button's measured width and its maximum width to the span from the erase
 * button's left edge to the hint button's right edge, and starts the open transition. The overlay
 * background is shown only when animateTransition(true) returns true. Each step re-reads the
 * fragment binding, which must be non-null while the click is handled.
 */
package app.puzzle;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.view.ColorPaletteView;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

import app.ui.binding.PuzzleScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaletteSizeAction extends Lambda implements Function1 {
    public final PuzzleFragment fragment;

    public PaletteSizeAction(PuzzleFragment puzzleFragment) {
        super(1);
        this.fragment = puzzleFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((SoundEffectButton) obj, "it");
        PuzzleFragment puzzleFragment = this.fragment;
        PuzzleScreenBinding binding = puzzleFragment.binding;
        Intrinsics.checkNotNull(binding);
        // 0 is View.VISIBLE. Checking both the view's visibility and the palette's own visible
        // flag stops a tap from re-running the open when either one says the palette is already
        // shown.
        if (binding.colorPalette.getVisibility() != 0) {
            PuzzleFragment puzzleFragment2 = this.fragment;
            PuzzleScreenBinding binding2 = puzzleFragment2.binding;
            Intrinsics.checkNotNull(binding2);
            if (!binding2.colorPalette.visible) {
                PuzzleScreenBinding binding3 = puzzleFragment2.binding;
                Intrinsics.checkNotNull(binding3);
                ColorPaletteView colorPaletteView = binding3.colorPalette;
                PuzzleScreenBinding binding4 = puzzleFragment2.binding;
                Intrinsics.checkNotNull(binding4);
                colorPaletteView.setMinWidth(binding4.eraseButton.getMeasuredWidth());
                PuzzleScreenBinding binding5 = puzzleFragment2.binding;
                Intrinsics.checkNotNull(binding5);
                ColorPaletteView colorPaletteView2 = binding5.colorPalette;
                PuzzleScreenBinding binding6 = puzzleFragment2.binding;
                Intrinsics.checkNotNull(binding6);
                int right = binding6.hintButton.getRight();
                PuzzleScreenBinding binding7 = puzzleFragment2.binding;
                Intrinsics.checkNotNull(binding7);
                // Example: an erase button left edge at 40 px and a hint button right edge at 680
                // px give a maximum width of 640 px. That lets the palette stretch across every
                // button from erase to hint.
                colorPaletteView2.setMaxWidth(right - binding7.eraseButton.getLeft());
                PuzzleScreenBinding binding8 = puzzleFragment2.binding;
                Intrinsics.checkNotNull(binding8);
                if (binding8.colorPalette.animateTransition(true)) {
                    PuzzleScreenBinding binding9 = puzzleFragment2.binding;
                    Intrinsics.checkNotNull(binding9);
                    binding9.overlayBackground.setVisibility(0);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
