/*
 * Moves a view along a measured path as the animated fraction rises, shrinking it toward endScale
 * and playing a clock sound once past 0.90. The shared flag must start false and stays true
 * afterward, blocking replays.
 */
package app.home

import android.animation.ValueAnimator
import android.graphics.PathMeasure
import android.view.View
import app.settings.SoundViewModel
import com.melvanex.sudoku.kingdom.R
import kotlin.jvm.internal.Ref

class PathMoveListener(val pathMeasure: PathMeasure, val coordinates: FloatArray, val targetView: View, val isPlayedSound: Ref.BooleanRef, val endScale: Float) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val curValue = animation.animatedValue as Float
        // Fraction times path length gives the distance along the path: 0.25 on a 400 px path
        // reads the point 100 px in.
        pathMeasure.getPosTan(curValue * pathMeasure.length, coordinates, null)
        targetView.x = coordinates[0]
        targetView.y = coordinates[1]
        // Scale shrinks linearly from 1 to endScale. Example: endScale 0.5 at curValue 0.5 gives
        // 0.75.
        val scale = 1f - (1f - endScale) * curValue
        targetView.scaleX = scale
        targetView.scaleY = scale
        if (!isPlayedSound.element && curValue > 0.90)
        {
            isPlayedSound.element = true
            SoundViewModel.INSTANCE.playSound(R.raw.clock)
        }
    }
}
