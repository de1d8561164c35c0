/*
 * Click handler that plays the click sound through the shared sound player. It keeps no state, so
 * the one static INSTANCE can be attached to any number of views.
 */
package app.main.ui;

import android.view.View;

import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.screen.main.MainFragment;

import kotlin.jvm.internal.Intrinsics;
import app.settings.SoundViewModel;

public final class SoundClickListener implements View.OnClickListener {
    public static final SoundClickListener INSTANCE = new SoundClickListener();

    @Override
    public void onClick(View view) {
        // This value is read but not used by the click.
        int startPage = MainFragment.START_PAGE;
        SoundViewModel soundViewModel = SoundViewModel.INSTANCE;
        // The shared player must be set before any click; a null player throws the
        // uninitialized-property error rather than skipping the sound.
        if (soundViewModel != null) {
            SoundViewModel.playSound(soundViewModel, R.raw.click);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
            throw null;
        }
    }
}
