/*
 * Cross-fades a whole color palette: on every animator frame, each color slot written here in
 * animationColor becomes the ARGB blend of the matching slots in fromColor and toColor. The
 * refreshed scheme is then passed to SudokuApplication.notifyColorsChanged. animationColor is the
 * one mutable scheme shared with whatever reads it, while the two endpoint schemes are only read.
 */
package app.ui.animation

import android.animation.ValueAnimator
import theme.ColorSelector.ColorScheme
import com.melvanex.sudoku.kingdom.SudokuApplication

/**
 * If animationColor were the same object as fromColor or toColor, each frame would blend from
 * values already overwritten by earlier frames instead of from a fixed endpoint.
 */
class PaletteColorAnimListener(
    val animationColor: ColorScheme,
    val fromColor: ColorScheme,
    val toColor: ColorScheme,
) : ValueAnimator.AnimatorUpdateListener {
    // Blends each color between fromColor and toColor with animationColor's ArgbEvaluator, then publishes the result
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The blend uses animatedFraction, the interpolated progress, rather than animatedValue,
        // so the animator's own value range doesn't matter. A fraction of 0 gives fromColor's slot
        // and 1 gives toColor's. evaluate returns Object, hence the cast to Int.
        animationColor.colorB = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorB, toColor.colorB) as Int
        animationColor.colorC = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorC, toColor.colorC) as Int
        animationColor.colorD = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorD, toColor.colorD) as Int
        animationColor.colorE = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorE, toColor.colorE) as Int
        animationColor.colorF = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorF, toColor.colorF) as Int
        animationColor.colorG = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorG, toColor.colorG) as Int
        animationColor.colorH = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorH, toColor.colorH) as Int
        animationColor.colorI = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorI, toColor.colorI) as Int
        animationColor.colorJ = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorJ, toColor.colorJ) as Int
        animationColor.colorK = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorK, toColor.colorK) as Int
        animationColor.colorO = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorO, toColor.colorO) as Int
        animationColor.colorP = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorP, toColor.colorP) as Int
        animationColor.colorQ = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorQ, toColor.colorQ) as Int
        animationColor.colorR = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorR, toColor.colorR) as Int
        animationColor.colorS = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorS, toColor.colorS) as Int
        animationColor.colorT = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorT, toColor.colorT) as Int
        animationColor.colorW = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorW, toColor.colorW) as Int
        animationColor.colorV = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorV, toColor.colorV) as Int
        animationColor.colorX = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorX, toColor.colorX) as Int
        animationColor.colorY = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorY, toColor.colorY) as Int
        animationColor.colorZ = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorZ, toColor.colorZ) as Int
        // colorA is blended after colorZ rather than first. The order of these assignments has no
        // effect, because each slot reads only from fromColor and toColor.
        animationColor.colorA = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorA, toColor.colorA) as Int
        animationColor.colorBb = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorBb, toColor.colorBb) as Int
        animationColor.colorCc = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorCc, toColor.colorCc) as Int
        animationColor.colorDd = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorDd, toColor.colorDd) as Int
        animationColor.colorFf = animationColor.evaluator.evaluate(animator.animatedFraction, fromColor.colorFf, toColor.colorFf) as Int
        // This is called once, after every slot has been written, so receivers see a palette taken
        // from a single fraction rather than a mix of two frames.
        SudokuApplication.notifyColorsChanged(animationColor)
    }
}
