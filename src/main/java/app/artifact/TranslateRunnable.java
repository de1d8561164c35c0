/*
 * Posted task that moves the fragment's imageOne vertically by offsetY over 200 ms on an
 * accelerating curve and, when that move finishes, starts the given ValueAnimator.
 */
package app.artifact;

import android.animation.ValueAnimator;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileDialogFragment;

import app.ui.binding.ArtifactGalleryBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TranslateRunnable implements Runnable {
    public final ArtifactTileDialogFragment fragment;

    public final float offsetY;

    public final ValueAnimator animator;

    public TranslateRunnable(ArtifactTileDialogFragment fragment, float offsetY, ValueAnimator animator) {
        this.fragment = fragment;
        this.offsetY = offsetY;
        this.animator = animator;
    }

    @Override
    public final void run() {
        ArtifactTileDialogFragment fragment = this.fragment;
        float offsetY = this.offsetY;
        ValueAnimator animator = this.animator;
        // The fragment must be non-null and its binding set; if either is missing, this throws
        // before any animation starts.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        
        ArtifactGalleryBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPropertyAnimator animate = binding.imageOne.animate();
        animate.setInterpolator(new AccelerateInterpolator());
        animate.setDuration(200L);
        // translationYBy is relative: it adds offsetY to the current translation, so a negative
        // value moves the image up.
        animate.translationYBy(offsetY);
        
        // The path animation starts once the icon has dropped back.
        animate.withEndAction(() -> animator.start());
    }
}
