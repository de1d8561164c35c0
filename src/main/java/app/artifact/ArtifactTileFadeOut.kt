/*
 * Runs the tile fade-out: the second Lottie view is laid out over the animation bounds and played,
 * then after a sound a flash animation runs on the tile's animation view, whose end listener
 * collapses it and calls onEnd.
 */
package app.artifact

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.settings.SoundViewModel
import listener.AnimationEndListener
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileDialogFragment
import kotlinx.coroutines.delay

internal suspend fun fadeOutArtifactTile(
    fragment: ArtifactTileDialogFragment,
    onEnd: () -> Unit,
) {
    val rect = fragment.animationBounds
    val binding = fragment.binding
    val imageView = binding.animationTwo
    // Centre the animation on the tile, corrected for the current scroll offset
    val top = rect.centerY() - binding.scrollView.scrollY - imageView.measuredHeight / 2
    val bottom = rect.centerY() - binding.scrollView.scrollY + imageView.measuredHeight / 2
    // The horizontal extent also uses measuredHeight, so the laid-out box is square around the
    // centre.
    val left = rect.centerX() - imageView.measuredHeight / 2
    val right = rect.centerX() + imageView.measuredHeight / 2
    imageView.layout(left, top, right, bottom)
    imageView.playAnimation()

    delay(200L)
    SoundViewModel.playSound(SoundViewModel.INSTANCE, R.raw.magic_two)

    val anim = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.anim_flash_three)
    val animationView = fragment.binding.tileView.animationView
    anim.setAnimationListener(FadeOutAnimationListener(animationView, onEnd))
    animationView.startAnimation(anim)
}

/**
 * Ends the fade-out: the scale is set once the flash finishes, so the view stays collapsed after
 * the view animation is over, and onEnd runs only after that.
 */
private class FadeOutAnimationListener(
    private val animationView: ArtifactTileView2,
    private val onEnd: () -> Unit,
) : AnimationEndListener() {

    override fun onAnimationEnd(animation: Animation) {
        animationView.scaleX = 1e-5f
        animationView.scaleY = 1e-5f
        onEnd.invoke()
    }
}
