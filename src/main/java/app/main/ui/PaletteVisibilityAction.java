/*
 * Opens the color palette when its button is clicked and the palette is not already visible. It
 * first bounds the palette's width from the current layout: no narrower than the button and no
 * wider than the root minus the button's left offset on both sides. The overlay is shown only when
 * the palette's own transition reports that it started. Every access after the first visibility
 * check goes through the fragment's binding, which throws if that binding is not yet set.
 */
package app.main.ui;

import com.melvanex.sudoku.kingdom.ui.screen.main.MainFragment;
import com.melvanex.sudoku.kingdom.ui.view.ColorPaletteView;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

import app.ui.binding.ColorPaletteScreenBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PaletteVisibilityAction extends Lambda<Unit> implements Function1<SoundEffectButton, Unit> {
    public final ColorPaletteScreenBinding binding;
    public final MainFragment fragment;

    public PaletteVisibilityAction(ColorPaletteScreenBinding colorPaletteScreenBinding, MainFragment mainFragment) {
        super(1);
        this.binding = colorPaletteScreenBinding;
        this.fragment = mainFragment;
    }

    @Override
    public Unit invoke(SoundEffectButton obj) {
        // The clicked button is only checked for null; the views touched below come from the
        // bindings.
        Intrinsics.checkNotNullParameter((SoundEffectButton) obj, "it");
        // 0 is VISIBLE; an open palette makes a second click do nothing, so the sizes and the
        // overlay are not set again.
        if (this.binding.palette.getVisibility() != 0) {
            MainFragment mainFragment = this.fragment;
            ColorPaletteScreenBinding colorPaletteScreenBinding = mainFragment.binding;
            if (colorPaletteScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Measured sizes are read at click time, so they reflect the last layout pass rather
            // than values fixed when the fragment started.
            colorPaletteScreenBinding.palette.setMinWidth(colorPaletteScreenBinding.button.getMeasuredWidth());
            MainFragment mainFragment2 = this.fragment;
            ColorPaletteScreenBinding colorPaletteScreenBinding2 = mainFragment2.binding;
            if (colorPaletteScreenBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ColorPaletteView palette = colorPaletteScreenBinding2.palette;
            int measuredWidth = colorPaletteScreenBinding2.getRoot().getMeasuredWidth();
            ColorPaletteScreenBinding leftBinding = mainFragment2.binding;
            if (leftBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Keeps the same gap on both sides: a root 1080 px wide with the button 40 px from the
            // left gives a maximum of 1080 - 80 = 1000 px.
            palette.setMaxWidth(measuredWidth - (leftBinding.button.getLeft() * 2));
            MainFragment mainFragment3 = this.fragment;
            ColorPaletteScreenBinding colorPaletteScreenBinding3 = mainFragment3.binding;
            if (colorPaletteScreenBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (colorPaletteScreenBinding3.palette.animateTransition(true)) {
                MainFragment mainFragment4 = this.fragment;
                ColorPaletteScreenBinding colorPaletteScreenBinding4 = mainFragment4.binding;
                if (colorPaletteScreenBinding4 != null) {
                    colorPaletteScreenBinding4.overlay.setVisibility(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
