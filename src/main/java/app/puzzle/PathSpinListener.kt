/*
 * On each frame, moves the wand image along a path while it spins two full turns and shrinks to a
 * thousandth of its size, all driven by the same animator fraction.
 */
package app.puzzle

import android.animation.ValueAnimator
import android.graphics.PathMeasure

class PathSpinListener(private val pathMeasure: PathMeasure, private val coordinates: FloatArray, private val owner: PuzzleAnimationManager, scaleYEnd: Float, scaleYStart: Float)
    : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        val listener = this
        val value = (animation.animatedValue as Float)
        // Fraction times path length gives the distance travelled. For example, 0.5 on a 400 px
        // path is 200 px in.
        val length = listener.pathMeasure.length * value
        listener.pathMeasure.getPosTan(length, listener.coordinates, null)

        val binding = owner.binding
        val cheongchak = binding.wandImage
        cheongchak.x = listener.coordinates[0]
        cheongchak.y = listener.coordinates[1]
        // 720 degrees is two full turns, so value 0.25 gives 180.
        cheongchak.rotation = 720f * value

        val scaleStart = 1f.toFloat()
        val scaleEnd = 0.001f.toFloat()
        // Works out to 1 - 0.999 * value. Value 0 gives 1, and value 1 gives 0.001.
        val newScale = scaleStart + (scaleEnd - scaleStart) * value

        cheongchak.scaleX = newScale
        // Both axes share one scale so the wand shrinks evenly.
        cheongchak.scaleY = cheongchak.scaleX
    }
}
