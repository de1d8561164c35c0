package app.artifact

import android.animation.ValueAnimator
import android.graphics.PathMeasure
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileDialogFragment

/**
 * Moves imageOne along a path as the animator runs: the Float value is scaled by the path length,
 * getPosTan writes that point into coordinates, which needs at least two slots, and x and y follow
 * it; 0.5 on a 400-long path puts the image at distance 200.
 */
class ArtifactPathUpdateListener(
    private val pathMeasure: PathMeasure,
    private val coordinates: FloatArray,
    private val fragment: ArtifactTileDialogFragment,
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fraction = animator.animatedValue as Float * pathMeasure.length

        pathMeasure.getPosTan(fraction, coordinates, null)

        val binding = fragment.binding
        with(binding.imageOne) {
            x = coordinates[0]
            y = coordinates[1]
        }
    }

}
