/*
 * Runs the puzzle screen's visual effects through one binding. It tints the Lottie views once at
 * construction, plays the win burst at a point, fades the root's child views in, pops crowns in a
 * stagger with confetti, and runs the board's final animation. fadeInViews, startCrownAnimation
 * and hideWithCallback set animating when they begin. The last two clear it themselves just before
 * their callback, so callers can tell whether one of those effects is in progress. childViews is
 * filled only at construction, so root children added later are never faded.
 */
package app.puzzle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import app.ui.binding.PuzzleScreenBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2 as Logger

/**
 * PuzzleFragment의 Lottie 애니메이션 재생, 크라운 애니메이션, 보드 등장/퇴장 로직을 담당합니다.
 */
class PuzzleAnimationManager(
    @JvmField val context: Context,
    @JvmField val binding: PuzzleScreenBinding
) {
    /**
     * Volatile, so a read from another thread sees the latest value written by these effects.
     */
    @JvmField
    @Volatile
    var animating = false
    /**
     * Direct children of the root that fadeInChildViews animates. The red radial gradient
     * background is left out so its alpha is not changed.
     */
    @JvmField
    val childViews = mutableListOf<View>()

    /**
     * The "**" key path matches every layer, so each Lottie view is drawn in one flat colour. Win
     * and sparkle hide themselves when they end, so they must be made visible again before each
     * play. Loading and fail get no end listener and stay visible.
     */
    init {
        for (child in binding.rootView.children) {
            if (child.id == R.id.red_radial_gradient_background_image_view) continue
            childViews.add(child)
        }

        // 애니메이션 styling 설정
        val winAnimation = binding.winAnimation
        val winColor = ContextCompat.getColor(winAnimation.context, R.color.puzzle_hint_gold)
        winAnimation.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
            SimpleColorFilter(winColor)
        }
        winAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                winAnimation.isVisible = false
            }
        })
        val sparkleAnimation = binding.sparkleAnimation
        val sparkleColor = ContextCompat.getColor(sparkleAnimation.context, R.color.puzzle_sparkle)
        sparkleAnimation.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
            SimpleColorFilter(sparkleColor)
        }
        sparkleAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                sparkleAnimation.isVisible = false
            }
        })
        val loadingAnimation = binding.loadingAnimation
        val loadingColor = ContextCompat.getColor(loadingAnimation.context, R.color.puzzle_life_red)
        loadingAnimation.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
            SimpleColorFilter(loadingColor)
        }
        val failAnimation = binding.failAnimation
        val failColor = ContextCompat.getColor(failAnimation.context, R.color.puzzle_life_red)
        failAnimation.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
            SimpleColorFilter(failColor)
        }
    }

    /**
     * x and y name the centre of the burst. Half the measured size is subtracted to place the
     * top-left corner, so width 200 at x=500 gives a left edge of 400. Before layout the measured
     * size is 0, and the corner lands on the point instead.
     */
    fun showLottieAt(
        x: Float, y: Float,
        size: Float,
    ) {
        binding.winAnimation.apply {
            this.x = x - measuredWidth / 2
            this.y = y - measuredHeight / 2
            alpha = 1f
            visibility = View.VISIBLE
            scaleX = size
            scaleY = size
            playAnimation()
        }
    }

    /**
     * All fades start together and last 400 ms. Each end action gets the child's index along with
     * the callback. An empty childViews starts no animation, so no end action runs.
     */
    fun fadeInChildViews(onFadeInComplete: (() -> Unit)?) {
        childViews.forEachIndexed { idx, child ->
            child.animate().alpha(1f)
                .setDuration(400)
                .withEndAction(ConditionalRunnable(idx, onFadeInComplete))
                .start()
        }
    }

    /**
     * Brings the paused board back: the Resume button goes, the board's cells return, then the
     * child views fade in, and the animating flag is cleared before the callback runs.
     */
    fun fadeInViews(onCompletion: () -> Unit) {
        animating = true
        binding.resumeButton.isVisible = false
        binding.puzzleBoard.startResetAnimation(PuzzleRemoveThenRunAction(this, onCompletion)::invoke)
    }

    /**
     * Suspends about 2250 ms, then clears animating and calls onCompletion. The crown pop-ins
     * start from layout callbacks and are not awaited.
     */
    suspend fun startCrownAnimation(
        puzzleLevel: PuzzleLevel,
        onCompletion: () -> Unit
    ) {
        animating = true

        // Easy shows 1 crown, Normal 2, Hard 3, and any other level 5.
        val targetViewList: List<View> = when (puzzleLevel) {
            PuzzleLevel.Easy -> {
                listOf(
                    binding.acquiredCrown1
                )
            }
            PuzzleLevel.Normal -> {
                listOf(
                    binding.acquiredCrown1,
                    binding.acquiredCrown2
                )
            }
            PuzzleLevel.Hard -> {
                listOf(
                    binding.acquiredCrown1,
                    binding.acquiredCrown2,
                    binding.acquiredCrown3
                )
            }
            else -> {
                listOf(
                    binding.acquiredCrown1,
                    binding.acquiredCrown2,
                    binding.acquiredCrown3,
                    binding.acquiredCrown4,
                    binding.acquiredCrown5
                )
            }
        }

        // Shared by every crown's listener. Each crown takes the current value when its layout
        // callback fires, then adds 150. So crowns start at 150, 300, 450 ms and so on, in the
        // order their callbacks run.
        var delayUnit = 150L

        for (targetView in targetViewList) {
            // Made visible while fully transparent, so the view gets measured and laid out without
            // being seen yet.
            targetView.alpha = 0f
            targetView.visibility = View.VISIBLE
            targetView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes before the view has a non-zero size keep the listener
                    // attached, so the animation starts only once, with a real size.
                    if (targetView.measuredWidth > 0 && targetView.measuredHeight > 0) {
                        targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val tmpDelayUnit = delayUnit

                        Logger.debug("start animation targetView(${targetView.x}, ${targetView.y}) ")
                        val jumpAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                            duration = 250
                            startDelay = tmpDelayUnit
                            // A tension of 3 carries the value past 1 before it settles back,
                            // which gives the crown a jump.
                            interpolator = OvershootInterpolator(3f)

                            addUpdateListener(ViewAppearListener(targetView, 200))
                            addListener(SoundOnAnimationStartListener())
                        }

                        jumpAnimator.start()

                        delayUnit += 150
                    }
                }
            })
        }

        // Launched in a new Main scope not tied to the caller, so cancelling startCrownAnimation
        // does not stop the confetti. Confetti starts at about 50 ms, and its fade begins 2000 ms
        // later and lasts 200 ms.
        CoroutineScope(Dispatchers.Main).launch {
            delay(50)

            binding.confettiAnimation.apply {
                alpha = 1f
                playAnimation()
                animate().alpha(0f)
                    .setStartDelay(2000)
                    .setDuration(200)
                    .start()
            }
        }

        // Matches the confetti timeline, 50 + 2000 + 200 ms. With five crowns the last one starts
        // at 750 ms and ends by 1000 ms, well inside this wait.
        delay(2250)

        animating = false
        onCompletion()
    }

    /**
     * The redo fade and the board's final animation run at the same time. animating is cleared
     * only in the board's callback, whether or not the redo fade has ended.
     */
    fun hideWithCallback(onCompletion: (() -> Unit)? = null) {
        animating = true

        // A view's property animator keeps its settings between uses, so the start delay is reset
        // to 0 here in case an earlier use left one set.
        binding.redoButton.animate()
            .alpha(0f)
            .setStartDelay(0)
            .withEndAction { binding.redoButton.isVisible = false }
            .start()

        binding.puzzleBoard.startFinalAnimation {
            animating = false
            onCompletion?.invoke()
        }
    }
}
