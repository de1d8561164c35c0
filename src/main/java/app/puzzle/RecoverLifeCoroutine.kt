/*
 * Plays the life-recovery animation. After 300 ms a Lottie view appears at the screen centre and
 * grows in. It then plays while a path animator moves it along a curve to the lock icon. When
 * playback ends, the puzzle's life rises by one, capped at 5. The new life is then saved and
 * logged to analytics, play pauses, and a confirm dialog opens. The manager's animating flag is
 * set to true before setup.
 */
package app.puzzle

import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import analytics.Analytics
import logging.Logger2 as Logger
import app.settings.SoundViewModel
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment
import dialog.ConfirmDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun recoverLife(fragment: PuzzleFragment) {
    delay(300)

    val animationManager = fragment.animationManager ?: return

    animationManager.animating = true

    val dimens = animationManager.context.resources.getDimensionPixelSize(R.dimen.lottie_life_animation_size)
    val binding = animationManager.binding
    // Each position is a top-left corner that centres the dimens-sized view, e.g. a 1080 px wide
    // root and a 200 px view give startX = 540 - 100 = 440.
    val startX = binding.root.measuredWidth * .5f - dimens * .5f
    val startY = binding.root.measuredHeight * .5f - dimens * .5f
    val endX = binding.lockIcon.x + binding.lockIcon.measuredWidth * .5f - dimens * .5f
    val endY = binding.lockIcon.y + binding.lockIcon.measuredHeight * .5f - dimens * .5f
    val controlX = (startX + endX) * .5f
    // A negative y puts the control point above the top edge, so the curve arcs upward; e.g. a 200
    // px header gives -20.
    val controlY = -binding.header.measuredHeight * .1f

    val path = Path()
    path.moveTo(startX, startY)
    path.quadTo(controlX, controlY, endX, endY)
    val pathMeasure = PathMeasure(path, false)

    val coords = FloatArray(2)

    val animatorSet = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 400
        startDelay = 200
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener(PathScaleListener(pathMeasure, coords, animationManager, 1f, .8f))
        addListener(LottieEndListener(animationManager) {
            val puzzle = fragment.viewModel.game.puzzle
            val currentLife = puzzle.life
            // Life is capped at 5: 3 becomes 4, and 5 stays 5.
            val newLife = minOf(currentLife + 1, 5)
            puzzle.life = newLife
            Logger.log("increase user life. life:$newLife")
            fragment.viewModel.saveLife(newLife)
            // The same value also goes to increaseLife on an IO coroutine that is not tied to the
            // fragment, so this listener does not wait for it.
            CoroutineScope(Dispatchers.IO).launch {
                fragment.viewModel.increaseLife(newLife)
            }

            val from = fragment.viewModel.game.puzzle.level
            val type = fragment.viewModel.game.puzzle.type
            Analytics.firebaseAnalytics.logEvent(
                "increase_life", Analytics.puzzleParams(fragment.viewModel.puzzleId, from, type, fragment.viewModel.isDailyChallenge())
            )

            // Play pauses without stopping the music before the dialog is shown.
            fragment.pausePuzzle(isRetry = false, isStopMusic = false)

            val noText = fragment.getString(R.string.puzzle_life_recovered_dialog_no)
            fragment.currentDialog = ConfirmDialogFragment.showSimple(
                fragment.parentFragmentManager,
                "recovered_life_dialog",
                noText
            )
        })
    }

    binding.loadingAnimation.apply {
        visibility = View.VISIBLE
        alpha = 0f
        x = startX
        y = startY
        scaleX = .1f
        scaleY = .1f
        // Clearing first stops listeners from an earlier run on this view from firing again.
        removeAllAnimatorListeners()
        removeAllUpdateListeners()
        // Each Lottie frame seeks the path animator to the same fraction; e.g. progress 0.5 with
        // duration 400 gives play time 200 ms.
        addAnimatorUpdateListener { animatorSet.setCurrentPlayTime((animatorSet.duration * progress).toLong()) }
        // The path animator is never started, so it ends when the Lottie playback ends: its end listener goes there.
        animatorSet.listeners.forEach { addAnimatorListener(it) }
        // x and y keep their start values, so only alpha and scale change during the 150 ms
        // grow-in, and Lottie playback starts only after it.
        animate().setDuration(150).alpha(1f).scaleX(1f).scaleY(1f).x(startX).y(startY).withEndAction {
            playAnimation()
        }
    }

    // The sound plays as soon as setup finishes, without waiting for any of the animations.
    SoundViewModel.INSTANCE.playSound(R.raw.increase_life)
}
