package app.artifact;

import android.view.animation.Animation;

import anim.AnimationEndListener;

public final class ScaleResetAnimationListener extends AnimationEndListener {
    public final ArtifactTileView2 view;

    public final ga.a_2<w9.k_2> onEnd;

    public ScaleResetAnimationListener(ArtifactTileView2 view, ga.a_2<w9.k_2> onEnd) {
        this.view = view;
        this.onEnd = onEnd;
    }

    /**
     * Full scale is restored before onEnd runs, so the callback always sees the view at its normal
     * size.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
                view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        onEnd.invoke();
    }
}
