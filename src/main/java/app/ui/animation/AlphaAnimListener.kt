/*
 * Applies each float frame of a ValueAnimator to a target picked by kind: kinds 0 and 1 redraw a
 * CheckToggleView with a new radius, and any other kind fades four views of an
 * ArtifactTileDialogFragment in step.
 */
package app.ui.animation

import android.animation.ValueAnimator
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileDialogFragment

class AlphaAnimListener(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            // Animates CheckToggleView.innerRadius
            0, 1 -> {
                // A kind that doesn't match the target's type makes this cast throw.
                val v = target as CheckToggleView
                v.innerRadius = animator.animatedValue as Float
                v.invalidate()
            }
            // Fades the dialog's card, image, title and scroll views
            else -> {
                val f = target as ArtifactTileDialogFragment
                val value = animator.animatedValue as Float
                f.binding.cardView.alpha = value
                f.binding.dailyChallengeImage.alpha = value
                f.binding.titleView.alpha = value
                f.binding.scrollView.alpha = value
            }
        }
    }
}
