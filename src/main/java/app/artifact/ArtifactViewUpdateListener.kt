/*
 * Dispatches animator updates to one of five view-specific handlers chosen by kind, each casting
 * the stored view to the type it expects and applying the animated value.
 */
package app.artifact

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import app.settings.SoundViewModel
import app.ui.animation.CheckToggleView
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton
import com.melvanex.sudoku.kingdom.ui.view.ColorPaletteView
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton

class ArtifactViewUpdateListener(
    view: View,
    private val kind: Int,
): ValueAnimator.AnimatorUpdateListener {

    private val target = view

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Kind must match the view's type, because a mismatched pair fails the cast with
        // ClassCastException on the first update; any kind outside 0 to 3 goes to the
        // stroke-colour handler.
        when (kind) {
            0 -> onLottieAnimationViewUpdate(animator)
            1 -> onNumberButtonAnimationUpdate(animator)
            2 -> onCheckToggleViewAnimationUpdate(animator)
            3 -> onColorPaletteViewAnimationUpdate(animator)
            else -> onTileFrameViewAnimationUpdate(animator)
        }
    }

    private fun onLottieAnimationViewUpdate(animator: ValueAnimator) {
        val animationView = target as LottieAnimationView
        // Only frames 5 and 20 produce the open sound; every other frame returns early.
        val resource = if (animationView.frame in setOf(5, 20)) {
            R.raw.open_one
        } else {
            return
        }
        SoundViewModel.playSound(SoundViewModel.INSTANCE, resource)
    }

    private fun onNumberButtonAnimationUpdate(animator: ValueAnimator) {
        val view = target as NumberButton
        view.progress = animator.animatedValue as Float
        view.invalidate()
    }

    private fun onCheckToggleViewAnimationUpdate(animator: ValueAnimator) {
        val view = target as CheckToggleView
        view.checkPath.rewind()
        view.checkPath.moveTo(view.tickX1, view.tickY1)
        view.checkPath.lineTo(view.tickX2, view.tickY2)
        // The tick is rebuilt from scratch on each update: the first stroke is drawn whole and the
        // second is extended by the fraction, so 0.5 ends halfway from point 2 to point 3.
        val x = view.tickX2 + (view.tickX3 - view.tickX2) * (animator.animatedValue as Float)
        val y = view.tickY2 + (view.tickY3 - view.tickY2) * (animator.animatedValue as Float)
        view.checkPath.lineTo(x, y)
        view.invalidate()
    }

    private fun onColorPaletteViewAnimationUpdate(animator: ValueAnimator) {
        val view = target as ColorPaletteView
        val layoutParams = view.layoutParams
        // Here the animator must produce Int values, which are used directly as the width in
        // pixels; assigning layoutParams again makes the view lay out with the new width.
        layoutParams.width = animator.animatedValue as Int
        view.layoutParams = layoutParams
    }

    private fun onTileFrameViewAnimationUpdate(animator: ValueAnimator) {
        val view = target as SoundEffectButton
        val colorInt = animator.animatedValue as Int
        view.setStrokeColor(ColorStateList.valueOf(colorInt))
    }

}
