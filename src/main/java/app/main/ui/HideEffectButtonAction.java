package app.main.ui;

import app.ui.binding.ColorPaletteScreenBinding;

import functions.Function1;

import lambdas.Lambda;

import units.Unit;

/**
 * Hides the overlay (8 is View.GONE) when invoked with false. True leaves it unchanged, and a
 * non-Boolean argument fails the cast.
 */
public final class HideEffectButtonAction extends Lambda implements Function1 {
    public final ColorPaletteScreenBinding binding;

    public HideEffectButtonAction(ColorPaletteScreenBinding colorPaletteScreenBinding) {
        super(1);
        this.binding = colorPaletteScreenBinding;
    }

    @Override
    public Object invoke(Object obj) {
        if (!((Boolean) obj).booleanValue()) {
            this.binding.overlay.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
