/*
 * Plays the reward sequence after a puzzle is finished. A fireworks animation is chosen by
 * difficulty, then each earned crown icon flies along a curved path onto the grade card's crown,
 * with each flight starting 250 ms after the one before. When the last flight ends, the grade card
 * animation plays. After a pause, the code either opens the level-up dialog, if the new stage
 * reaches the grade's maximum, or refreshes the grade display.
 */
package app.home

import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import app.main.ui.ActionOpenLevelUpDialog
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import logging.Logger2.log

suspend fun HomeFragment.runCompletionAnimation(
    afterStage: Int,
    acquiredStages: Int,
    diff: PuzzleLevel,
    targetViews: List<ImageView>
) {
    // This is the stage before the crowns were earned, and each target view advances it by one:
    // with afterStage 7 and 2 acquired stages, it starts at 5 and the flights are for stages 6 and
    // 7.
    var currentStage = afterStage - acquiredStages
    // The grade for the starting stage is fetched once and kept for the whole run, so every
    // maxValue check compares against the grade in effect before the crowns.
    val homeItem = viewModel.getStageItem(currentStage)
    var startDelay = 0L
    val duration = 250L
    val animationView = when (diff) {
        PuzzleLevel.Easy -> binding.firstAnimation
        PuzzleLevel.Normal -> binding.secondAnimation
        PuzzleLevel.Hard -> binding.thirdAnimation
        PuzzleLevel.Extreme -> binding.fourthAnimation
    }
    val frameSpec = when (diff) {
        PuzzleLevel.Easy -> 40
        PuzzleLevel.Normal -> 36
        PuzzleLevel.Hard -> 38
        PuzzleLevel.Extreme -> 42
    }
    val framePlayed = Ref.BooleanRef()
    animationView.addAnimatorUpdateListener(FireworksAnimationListener(animationView, frameSpec, framePlayed, diff))
    animationView.addAnimatorListener(HideOnEndListener(animationView))
    animationView.visibility = View.VISIBLE
    animationView.playAnimation()
    val gradeCard = binding.gradeView
    targetViews.forEach { target ->
        currentStage++
        val stageText = homeItem.maxValue <= currentStage
        log("start animation targetView(${target.x}, ${target.y}) gradeCard(${gradeCard.x}, ${gradeCard.y}) ")

        val targetCrown = gradeCard.crownIcon
        // This ratio sizes the flying icon to the crown's width; for example, a 48 px crown and a
        // 96 px icon give 0.5.
        val scale = targetCrown.measuredWidth / target.measuredWidth.toFloat()
        // The end point centers the icon over the crown: card origin plus crown offset plus half
        // the crown size, minus half the icon size.
        val endX = gradeCard.x + targetCrown.x + targetCrown.measuredWidth * 0.5f - target.measuredWidth * 0.5f
        val endY = gradeCard.y + targetCrown.y + targetCrown.measuredHeight * 0.5f - target.measuredHeight * 0.5f
        val path = Path().apply {
            moveTo(target.x, target.y)
            // Putting the control point at 1.25 times the end point bends the flight outward past
            // the destination instead of moving in a straight line.
            quadTo(endX * 1.25f, endY * 1.25f, endX, endY)
        }
        // The curve is measured as an open path, and the two-float array holds one x, y position
        // per sample.
        val measure = PathMeasure(path, false)
        val array = FloatArray(2)
        val completed = Ref.BooleanRef()
        log("start animation x:$endX y:$endY pathMeasure:${measure.length}")
        ValueAnimator.ofFloat(0f, 1f).also {
            it.duration = duration
            it.startDelay = startDelay
            it.interpolator = DecelerateInterpolator()
            it.addUpdateListener(PathMoveListener(measure, array, target, completed, scale))

            it.addListener(
                CrownProgressAnimationListener(
                    this@runCompletionAnimation,
                    currentStage,
                    stageText,
                    target,
                    50L
                )
            )
            it.start()
            // The growing delay is reused below as the wait before the grade card plays; with 3
            // targets, it ends at 750.
            startDelay += 250
        }
    }
    log("beforeCrown:$currentStage beforeGrade:${homeItem.id},${homeItem.maxValue}")
    // With n targets, this waits n × 250 ms, which is when the last 250 ms flight finishes.
    delay(startDelay)
    binding.gradeView.binding.animation.playAnimation()
    delay(1800)
    // On the level-up path, touches stay blocked and the grade image fades while the dialog for
    // the grade at afterStage opens.
    if (homeItem.maxValue <= afterStage) {
        binding.gradeView.gradeImage.animate().alpha(0f).start()
        mainActivity!!.setTouchBlocked(true)
        val gradeInfo = viewModel.getStageItem(afterStage)
        val controller = findNavController()
        // The dialog is opened only while main_fragment is the current destination.
        if (controller.currentDestination?.id == R.id.main_fragment) {
            controller.navigate(ActionOpenLevelUpDialog(gradeInfo.id))
        }
    } else {
        refreshGrade(false)
    }
}
