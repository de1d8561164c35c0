/*
 * Animator listener that, when the animation ends, moves the fragment's imageOne back to a stored
 * x and y and then runs a follow-up callback. The start, repeat and cancel callbacks only
 * null-check their argument.
 */
package app.artifact;

import android.animation.Animator;
import android.widget.ImageView;

import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileDialogFragment;

import app.ui.binding.ArtifactGalleryBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PositionResetListener implements Animator.AnimatorListener {
    public final ArtifactTileDialogFragment fragment;

    public final Function0 onEnd;

    /**
     * Absolute view coordinates applied with setX and setY, not translation offsets.
     */
    public final float x;

    public final float y;

    public PositionResetListener(ArtifactTileDialogFragment fragment, Function0 onEnd, float x, float y) {
        this.fragment = fragment;
        this.onEnd = onEnd;
        this.x = x;
        this.y = y;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        ArtifactGalleryBinding binding = this.fragment.binding;
        // The binding must be set before the animation ends; otherwise this throws
        // UninitializedPropertyAccessException and onEnd does not run.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView image = binding.imageOne;
        image.setX(this.x);
        image.setY(this.y);
        // Runs after the reset, so the callback sees the image back at its stored position.
        this.onEnd.invoke();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
