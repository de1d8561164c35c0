package app.artifact;

import android.animation.Animator;
import android.widget.ImageView;

import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileDialogFragment;

import app.ui.binding.ArtifactGalleryBinding;

/**
 * When the animation ends, puts imageOne back at the x and y captured at construction, then runs
 * onEnd.
 */
public final class PositionResetListener implements Animator.AnimatorListener {
    public final ArtifactTileDialogFragment fragment;

    public final ga.a_2 onEnd;

    public final float x;

    public final float y;

    public PositionResetListener(ArtifactTileDialogFragment fragment, ga.a_2 onEnd, float x, float y) {
        this.fragment = fragment;
        this.onEnd = onEnd;
        this.x = x;
        this.y = y;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        y1.c_2.k(animator, "animator");
        ArtifactGalleryBinding binding = this.fragment.binding;
        if (binding == null) {
            y1.c_2.I("binding");
            throw null;
        }
        ImageView image = binding.imageOne;
        // setX and setY place the view absolutely, which undoes any translation the animation
        // applied.
        image.setX(this.x);
        image.setY(this.y);
        this.onEnd.invoke();
    }

    /**
     * Nothing happens here on cancel. Animator still calls onAnimationEnd after a cancel, so the
     * reset and onEnd run either way.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        y1.c_2.k(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        y1.c_2.k(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        y1.c_2.k(animator, "animator");
    }
}
