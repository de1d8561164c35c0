/*
 * Drives the tile's dummy icon along a path: each animator frame turns its fraction into a
 * distance along the path, places the icon at that point, and spins and scales it with the same
 * fraction.
 */
package grade.animation

import android.animation.ValueAnimator
import android.graphics.PathMeasure
import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileView

/**
 * パスに沿ってダミーアイコンを移動・回転・拡大する
 */
internal class IconPathAnimatorListener(
    private val pathMeasure: PathMeasure,
    private val position: FloatArray,
    private val tile: GradeIconTileView,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        pathMeasure.getPosTan(
            pathMeasure.length * value,
            position,
            null,
        )
        tile.binding.dummyIcon.apply {
            x = position[0]
            y = position[1]
            // Six full turns over one run.
            rotation = 360f * 6f * value
            scaleX = 0.0001f + 0.9999f * value
            scaleY = scaleX
        }
    }
}
