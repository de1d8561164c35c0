/*
 * A callback that receives the clicked button and starts the palette's hide transition with
 * animateTransition(false), but only if the palette is visible. It returns Unit, so it fits the
 * Function1 that SoundEffectClickListener takes.
 */
package app.ui.animation;

import android.view.View;

import com.melvanex.sudoku.kingdom.ui.view.ColorPaletteView;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HidePaletteOnClick extends Lambda<Unit> implements Function1<SoundEffectButton, Unit> {
    public final ColorPaletteView palette;

    public HidePaletteOnClick(ColorPaletteView palette) {
        super(1);
        this.palette = palette;
    }

    @Override
    public Unit invoke(SoundEffectButton button) {
        if (this.palette.getVisibility() == View.VISIBLE) {
            this.palette.animateTransition(false);
        }
        return Unit.INSTANCE;
    }
}
