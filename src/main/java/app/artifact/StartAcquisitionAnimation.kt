/*
 * Plays the acquisition sequence for the current artifact tile. An icon tinted with the tile
 * background colour pops up at the animation bounds, follows a quadratic curve toward the tile,
 * and is then handed on through PositionResetListener and an action that launches
 * acquireArtifactTile with the reveal animator. The reveal animator's listeners spin and slide the
 * icon as the day's picture is uncovered left to right, then shrink it and dismiss the dialog. A
 * separate animation view is centred on the bounds and the open_tile sound plays as the path phase
 * begins.
 */
package app.artifact

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import calendar.CalendarUtils
import logging.Logger2 as Logger
import util.isUiAvailable as isAlive
import app.settings.SoundViewModel
import storage.FileStorage
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

suspend fun ArtifactTileDialogFragment.startAcquisitionAnimation() {
    // begin second icon to part screen
    val collectedByDay = FileStorage.getFile(
        requireContext(),
        "daily_challenge/" + CalendarUtils.formatYearMonth(today) + "/pictures",
        viewModel.currentImageIndex.toString().padStart(2, '0') + ".webp"
    )
    val twoDrawable = ClipDrawable(BitmapDrawable(resources, collectedByDay.absolutePath), Gravity.START, ClipDrawable.HORIZONTAL)
    // Level 0 clips the whole bitmap away. The reveal later drives the level toward 10000, which
    // ClipDrawable treats as fully shown, uncovering the bitmap from the start edge.
    twoDrawable.level = 0
    binding.imageTwo.setImageDrawable(twoDrawable)
    binding.imageTwo.alpha = 1f
    delay(400)
    val twoAnimation = ValueAnimator.ofFloat(0f, 1f)
    twoAnimation.duration = 600
    twoAnimation.interpolator = AccelerateInterpolator(1.5f)
    twoAnimation.addUpdateListener(ClipLevelUpdateListener(twoDrawable,10000))
    twoAnimation.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            // The slide shares the reveal's duration and interpolator so the icon keeps pace with
            // the clip edge. It moves by the tile width minus the icon size.
            binding.imageOne.animate().rotationBy(360 * 3f).setDuration(800).start()

            binding.imageOne.animate()
                .translationXBy((tileBounds.width() - (resources.getDimensionPixelSize(R.dimen.artifact_icon_size).toFloat())))
                .setDuration(twoAnimation.duration)
                .setInterpolator(twoAnimation.interpolator)
                .start()
        }

        override fun onAnimationEnd(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    })
    // A second listener handles the end phase: after the reveal, the icon shrinks to nothing over
    // 150 ms and is then made transparent.
    twoAnimation.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            binding.imageOne.animate()
                .setStartDelay(50)
                .scaleX(0f).scaleY(0f).setDuration(150)
                .withEndAction { binding.imageOne.alpha = 0f }
                .start()
            // Dismissal waits 1.5 s and happens only if the UI is still available and the fragment
            // is still added.
            CoroutineScope(Dispatchers.Main).launch {
                delay(1_500)
                if (!this@startAcquisitionAnimation.isAlive()) {
                    return@launch
                }
                if(isAdded) {
                    dismiss()
                }
            }
        }
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    })
    val action: () -> Unit = {
        CoroutineScope(Dispatchers.Main).launch {
            acquireArtifactTile(twoAnimation, this@startAcquisitionAnimation)
        }
    }
    val parentViewCenter = animationBounds
    val screenViewCenter = tileBounds
    val tileBackgroundColor = ContextCompat.getColor(requireContext(), R.color.tile_background)
    val animationSize = resources.getDimensionPixelSize(R.dimen.artifact_icon_size).toFloat()
    val imagePositionX = parentViewCenter.centerX() - (animationSize * 0.5f)
    // Subtracting scrollY turns the bounds' content y into its position in the visible, possibly
    // scrolled, frame.
    val imagePositionY = parentViewCenter.centerY() - (animationSize * 0.5f) - binding.scrollView.scrollY

    val targetX = screenViewCenter.left.toFloat()
    // The target vertically centres the icon on the tile, aligned to the tile's left edge.
    val targetY = screenViewCenter.centerY() - (animationSize * 0.5f)

    val path = Path()
    // The control point sits 70% of the way from the start to the target; for example, a start y
    // of 100 and a target y of 600 give 450.
    val controlY = (targetY - imagePositionY) * 0.7f + imagePositionY
    // The curve bows randomly: two bounds widths to the left (clamped at 0), straight through the
    // centre, or two widths to the right (clamped to the root width). For example, a left of 300
    // and a width of 100 give 100 for the first choice.
    val controlX = listOf(
        max(0, (parentViewCenter.left) - 2 * parentViewCenter.width()),
        parentViewCenter.centerX(),
        min(binding.rootFrame.measuredWidth, (parentViewCenter.right) + 2 * parentViewCenter.width())
    ).random().toFloat()

    path.moveTo(imagePositionX, imagePositionY - animationSize)
    path.quadTo(
        controlX, controlY,
        targetX, targetY
    )
    // The path is left open. Its measure and the reusable two-element position buffer are shared
    // with ArtifactPathUpdateListener.
    val pathMeasure = PathMeasure(path, false)
    val position = FloatArray(2)

    Logger.debug("start animation x:$targetX y:$targetY pathMeasure:${pathMeasure.length}")

    binding.imageOne.run {
        visibility = View.VISIBLE
        alpha = 1.0f
        imageTintList = ColorStateList.valueOf(tileBackgroundColor)
        // Laying the icon out directly places it at the start point, and the 0.3 scale lets the
        // pop-up grow it to full size.
        layout(
            imagePositionX.toInt(), imagePositionY.toInt(),
            (imagePositionX + animationSize).toInt(),
            (imagePositionY + animationSize).toInt()
        )
        scaleX = 0.3f
        scaleY = 0.3f
        rotation = 0.0f
    }


    val animator = ValueAnimator.ofFloat(0f, 1f)
    animator.duration = 800
    animator.startDelay = 0
    animator.interpolator = DecelerateInterpolator()
    animator.addUpdateListener(ArtifactPathUpdateListener(pathMeasure, position, this@startAcquisitionAnimation))
    animator.addListener(PositionResetListener(this@startAcquisitionAnimation, action, targetX, targetY))

    // The pop-up raises the icon by two icon sizes and grows it in 200 ms. TranslateRunnable then
    // receives the path animator.
    binding.imageOne.animate()
        .setInterpolator(DecelerateInterpolator()).setDuration(200L)
        .translationYBy(-animationSize * 2)
        .scaleX(1.0f).scaleY(1.0f)
        .withEndAction(TranslateRunnable(this@startAcquisitionAnimation, animationSize, animator)
        ).start()
    binding.imageOne.animate()
        .setDuration(400L).rotationBy(360 * 3f)

    val three = binding.animationThree
    // The centre y is adjusted for scrolling, and the measured height is used for both axes, so
    // the laid-out box is square around the bounds' centre.
    val l = parentViewCenter.centerY() - binding.scrollView.scrollY
    val t= l - three.measuredHeight.div(2)
    val b = l + three.measuredHeight.div(2)
    val l1 = parentViewCenter.centerX() - three.measuredHeight.div(2)
    val r1 = parentViewCenter.centerX() + three.measuredHeight.div(2)
    three.layout(l1, t, r1, b)
    three.playAnimation()

    SoundViewModel.playSound(SoundViewModel.INSTANCE, R.raw.open_tile)
}
