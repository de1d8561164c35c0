/*
 * Debounces a button, plays its click sound, then passes the button to an optional callback. The
 * last accepted time is kept on the button, so every listener on that button shares it.
 */
package app.ui.animation;

import android.os.SystemClock;
import android.view.View;

import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

import kotlin.jvm.functions.Function1;

public final class SoundEffectClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final SoundEffectButton button;

    public SoundEffectClickListener(SoundEffectButton button, Function1 callback) {
        this.button = button;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        SoundEffectButton button = this.button;
        Function1 callback = this.callback;
        // Ignore clicks that follow the previous one within 200 ms.
        if (SystemClock.elapsedRealtime() - button.lastClickTime >= 200L) {
            button.playClickSound();
            // Only accepted clicks update the time, so clicks at 1000, 1150 and 1250 ms run the
            // first and the third.
            button.lastClickTime = SystemClock.elapsedRealtime();
            if (callback != null) {
                callback.invoke(button);
            }
        }
    }
}
