/*
 * A click listener that ignores every click; one shared instance serves all callers.
 */
package app.ui.animation;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
