/*
 * Starts the tile acquisition: a sound and the supplied animator start first, then after 300 ms
 * the Lottie view is laid out over the tile bounds and played.
 */
package app.artifact

import android.animation.ValueAnimator
import app.settings.SoundViewModel
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileDialogFragment
import kotlinx.coroutines.delay

internal suspend fun acquireArtifactTile(animator: ValueAnimator, fragment: ArtifactTileDialogFragment) {
    delay(50L)
    SoundViewModel.playSound(SoundViewModel.INSTANCE, R.raw.magic_twelve)

    animator.start()

    delay(300L)
    val binding = fragment.binding
    val animationView = binding.animationOne
    val rect = fragment.tileBounds
    // The view is 70% of the tile width and centred: a 100-wide tile at left 0 gives left 15,
    // right 85 and the full tile height.
    val imageScale = rect.width() * 0.7f
    val left = rect.left + ((rect.width() - imageScale) * 0.5f).toInt()
    val right = (left + imageScale).toInt()
    animationView.layout(left, rect.top, right, rect.bottom)

    animationView.addAnimatorUpdateListener(FrameSoundListener(animationView, 1))
    animationView.playAnimation()
}
