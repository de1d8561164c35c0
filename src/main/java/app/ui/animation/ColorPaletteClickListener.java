/*
 * Handles a tap on one swatch of a color palette. While the palette's color-change animator runs,
 * the tap is only logged. A swatch that is already checked just replays its check animation. An
 * unchecked swatch becomes checked and the others are unchecked. It then starts a 500 ms blend
 * from the current scheme to the chosen one, tells the color observers, and reports the choice to
 * Firebase Analytics. The switch sound plays for every tap that was not ignored.
 */
package app.ui.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.SudokuApplication;
import com.melvanex.sudoku.kingdom.ui.view.ColorPaletteView;

import analytics.Analytics;
import app.settings.SoundViewModel;

import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

import theme.ColorChangeListener;
import theme.ColorSelector;

public final class ColorPaletteClickListener implements View.OnClickListener {
    public final ColorSelector.ColorScheme colors;
    public final ColorPaletteView palette;
    public final CheckToggleView toggleView;

    public ColorPaletteClickListener(ColorPaletteView palette, CheckToggleView toggleView, ColorSelector.ColorScheme colors) {
        this.palette = palette;
        this.toggleView = toggleView;
        this.colors = colors;
    }

    @Override
    public final void onClick(View view) {
        ColorPaletteView palette = this.palette;
        CheckToggleView toggleView = this.toggleView;
        ColorSelector.ColorScheme colors = this.colors;
        boolean interacted = false;
        // Prevents overlapping blends; a blend started here commits its color only when it ends.
        if (palette.colorChangeAnimator.isRunning()) {
            Logger2.log("colorChangeAnimator is running.");
        } else {
            if (toggleView.getChecked()) {
                toggleView.animateToggle();
            } else {
                toggleView.setChecked(true);
                // setChecked(false) on a toggle that is already unchecked does nothing, so only
                // the toggles that change animate.
                for (CheckToggleView other : palette.toggleViews) {
                    if (!Intrinsics.areEqual(other, toggleView)) {
                        other.setChecked(false);
                    }
                }
                int colorIndex = colors.index;
                ColorSelector selector = ColorSelector.colorSelector;
                // colorSelector must be initialized before any tap; otherwise this throws an
                // uninitialized-property exception.
                if (selector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorSelector");
                    throw null;
                }
                // selectedIndex still names the previous scheme here, because this path updates it
                // only in ColorSelectedAnimListener after the blend.
                ColorSelector.ColorScheme fromColors = selector.schemes.get(selector.selectedIndex);
                ColorSelector targetSelector = ColorSelector.colorSelector;
                if (targetSelector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorSelector");
                    throw null;
                }
                ColorSelector.ColorScheme toColors = targetSelector.schemes.get(colorIndex);
                Context context = palette.getContext();
                // A new scheme object, handed to the per-frame listener together with both
                // endpoint schemes.
                ColorSelector.ColorScheme blendedColors = new ColorSelector.ColorScheme(context, 0, -1);
                ValueAnimator animator = new ValueAnimator();
                animator.setDuration(500L);
                animator.setFloatValues(0.0F, 1.0F);
                animator.addUpdateListener(new PaletteColorAnimListener(blendedColors, fromColors, toColors));
                animator.addListener(new ColorSelectedAnimListener(colorIndex));
                animator.start();
                // Stored so that the next tap's isRunning check sees this blend.
                palette.colorChangeAnimator = animator;
                // Observers hear of the transition as it starts; the final notifyColorsChanged
                // comes from ColorSelectedAnimListener.
                for (ColorChangeListener observer : SudokuApplication.colorObservers) {
                    observer.onColorTransition(fromColors, toColors);
                }
                int selectedIndex = toColors.index;
                FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
                firebaseAnalytics.setUserProperty("selected_color", String.valueOf(selectedIndex));
                Bundle bundle = new Bundle();
                bundle.putInt("color_index", selectedIndex);
                firebaseAnalytics.logEvent("color_changed", bundle);
            }
            interacted = true;
        }
        // interacted is false only for the ignored case, so replaying an already checked swatch
        // also plays the sound.
        if (interacted) {
            SoundViewModel soundPlayer = SoundViewModel.INSTANCE;
            if (soundPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
                throw null;
            }
            SoundViewModel.playSound(soundPlayer, R.raw.poly_switch_long);
        }
    }
}
