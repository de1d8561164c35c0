/*
 * On each frame, moves the shrinking image along a path and scales it down linearly from full size
 * to 80%, keeping both axes equal.
 */
package app.puzzle

import android.animation.ValueAnimator
import android.graphics.PathMeasure

class PathScaleListener(private val pathMeasure: PathMeasure, private val coordinates: FloatArray, private val owner: PuzzleAnimationManager, scaleXEnd: Float, scaleXStart: Float)
    : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        val listener = this
        val value = animation.animatedValue as Float
        val length = listener.pathMeasure.length * value
        // Only the position is written into coordinates, because the tangent array is null. The
        // animator must produce Float values, or the cast above throws.
        listener.pathMeasure.getPosTan(length, listener.coordinates, null)

        val binding = owner.binding

        val cheongchak = binding.shrinkingImage
        cheongchak.x = listener.coordinates[0]
        cheongchak.y = listener.coordinates[1]

        val scaleStart = 1f.toFloat()
        val scaleEnd = 0.8f.toFloat()
        // This is linear interpolation: value 0 gives 1, 0.5 gives 0.9, and 1 gives 0.8.
        val newScale = value * (scaleEnd - scaleStart) + scaleStart
        cheongchak.scaleX = newScale
        // scaleY copies scaleX so the view shrinks without stretching.
        cheongchak.scaleY = cheongchak.scaleX
    }
}
