/*
 * Callback that hides the overlay view once it is called with false; true leaves the overlay as it
 * is.
 */
package app.main.ui;

import app.ui.binding.ColorPaletteScreenBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class HideEffectButtonAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ColorPaletteScreenBinding binding;

    public HideEffectButtonAction(ColorPaletteScreenBinding colorPaletteScreenBinding) {
        super(1);
        this.binding = colorPaletteScreenBinding;
    }

    @Override
    public Unit invoke(Boolean obj) {
        if (!((Boolean) obj).booleanValue()) {
            // 8 removes the overlay from layout, so it no longer covers or takes touches from the
            // views beneath it.
            this.binding.overlay.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
