/*
 * View animation listener that restores a tile's scale to 1 on both axes when the animation ends,
 * then runs a follow-up callback.
 */
package app.artifact;

import android.view.animation.Animation;

import listener.AnimationEndListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScaleResetAnimationListener extends AnimationEndListener {
    public final ArtifactTileView2 view;

    public final Function0<Unit> onEnd;

    public ScaleResetAnimationListener(ArtifactTileView2 view, Function0<Unit> onEnd) {
        this.view = view;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
                view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        // Called after the scale reset, so the callback sees the tile at normal size.
        onEnd.invoke();
    }
}
