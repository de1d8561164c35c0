/*
 * On each frame, moves the rotating image along a path and spins it, with both driven by the
 * animator's fraction.
 */
package app.puzzle

import android.animation.ValueAnimator
import android.graphics.PathMeasure

class PathRotationListener(private val pathMeasure: PathMeasure, private val coordinates: FloatArray, private val owner: PuzzleAnimationManager )
    : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val listener = this@PathRotationListener
        val value = (animation.animatedValue as Float)
        // The fraction becomes a distance along the path, so 0.5 puts the view at the midpoint.
        // getPosTan writes x and y into the reused coordinates array.
        val length = listener.pathMeasure.length * value
        listener.pathMeasure.getPosTan(length, listener.coordinates, null)

        val binding = owner.binding

        val cheongchak = binding.rotatingImage
        cheongchak.x = listener.coordinates[0]
        cheongchak.y = listener.coordinates[1]
        // This gives three full turns over the run, so 0.5 gives 540 degrees.
        cheongchak.rotation = 1080f * value
    }
}
