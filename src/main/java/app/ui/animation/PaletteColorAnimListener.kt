package app.ui.animation

import android.animation.ValueAnimator
import app.theme.palette.ColorScheme
import com.mbridge.msdk.dycreator.baseview.a_2
import com.melvanex.sudoku.kingdom.SudokuApplication

/**
 * animationColor is written in place and then published. fromColor and toColor are only read here,
 * so the same instances can be reused across frames.
 */
class PaletteColorAnimListener(
    val animationColor: ColorScheme,
    val fromColor: ColorScheme,
    val toColor: ColorScheme,
) : ValueAnimator.AnimatorUpdateListener {
    // Blends each color between fromColor and toColor with animationColor's ArgbEvaluator, then publishes the result
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Every color uses the same animatedFraction, so the palette stays consistent
        // mid-animation. The as Int cast throws if the call returns null or a non-Int, which stops
        // the update before colorState is published.
        animationColor.colorB = a_2.b(toColor.colorB, animationColor.evaluator, animator.animatedFraction, fromColor.colorB,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorC = a_2.b(toColor.colorC, animationColor.evaluator, animator.animatedFraction, fromColor.colorC,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorD = a_2.b(toColor.colorD, animationColor.evaluator, animator.animatedFraction, fromColor.colorD,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorE = a_2.b(toColor.colorE, animationColor.evaluator, animator.animatedFraction, fromColor.colorE,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorF = a_2.b(toColor.colorF, animationColor.evaluator, animator.animatedFraction, fromColor.colorF,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorG = a_2.b(toColor.colorG, animationColor.evaluator, animator.animatedFraction, fromColor.colorG,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorH = a_2.b(toColor.colorH, animationColor.evaluator, animator.animatedFraction, fromColor.colorH,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorI = a_2.b(toColor.colorI, animationColor.evaluator, animator.animatedFraction, fromColor.colorI,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorJ = a_2.b(toColor.colorJ, animationColor.evaluator, animator.animatedFraction, fromColor.colorJ,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorK = a_2.b(toColor.colorK, animationColor.evaluator, animator.animatedFraction, fromColor.colorK,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorO = a_2.b(toColor.colorO, animationColor.evaluator, animator.animatedFraction, fromColor.colorO,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorP = a_2.b(toColor.colorP, animationColor.evaluator, animator.animatedFraction, fromColor.colorP,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorQ = a_2.b(toColor.colorQ, animationColor.evaluator, animator.animatedFraction, fromColor.colorQ,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorR = a_2.b(toColor.colorR, animationColor.evaluator, animator.animatedFraction, fromColor.colorR,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorS = a_2.b(toColor.colorS, animationColor.evaluator, animator.animatedFraction, fromColor.colorS,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorT = a_2.b(toColor.colorT, animationColor.evaluator, animator.animatedFraction, fromColor.colorT,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorW = a_2.b(toColor.colorW, animationColor.evaluator, animator.animatedFraction, fromColor.colorW,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorV = a_2.b(toColor.colorV, animationColor.evaluator, animator.animatedFraction, fromColor.colorV,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorX = a_2.b(toColor.colorX, animationColor.evaluator, animator.animatedFraction, fromColor.colorX,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorY = a_2.b(toColor.colorY, animationColor.evaluator, animator.animatedFraction, fromColor.colorY,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorZ = a_2.b(toColor.colorZ, animationColor.evaluator, animator.animatedFraction, fromColor.colorZ,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorA = a_2.b(toColor.colorA, animationColor.evaluator, animator.animatedFraction, fromColor.colorA,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorBb = a_2.b(toColor.colorBb, animationColor.evaluator, animator.animatedFraction, fromColor.colorBb,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorCc = a_2.b(toColor.colorCc, animationColor.evaluator, animator.animatedFraction, fromColor.colorCc,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorDd = a_2.b(toColor.colorDd, animationColor.evaluator, animator.animatedFraction, fromColor.colorDd,
            "null cannot be cast to non-null type kotlin.Int") as Int
        animationColor.colorFf = a_2.b(toColor.colorFf, animationColor.evaluator, animator.animatedFraction, fromColor.colorFf,
            "null cannot be cast to non-null type kotlin.Int") as Int
        // Publishing comes only after every field is assigned, so observers never see a mix of
        // this frame's and the previous frame's colors. It runs once per animation frame.
        SudokuApplication.colorState.update(animationColor)
    }
}
