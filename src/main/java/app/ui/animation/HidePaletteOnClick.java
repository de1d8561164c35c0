package app.ui.animation;

import android.view.View;

import com.melvanex.sudoku.kingdom.ui.view.ColorPaletteView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Button callback that hides the palette only when it is visible. The button argument is ignored.
 */
public final class HidePaletteOnClick extends Lambda implements Function1 {
    public final ColorPaletteView palette;

    public HidePaletteOnClick(ColorPaletteView palette) {
        super(1);
        this.palette = palette;
    }

    @Override
    public Object invoke(Object button) {
        if (this.palette.getVisibility() == View.VISIBLE) {
            this.palette.setPaletteShown(false);
        }
        return Unit.INSTANCE;
    }
}
