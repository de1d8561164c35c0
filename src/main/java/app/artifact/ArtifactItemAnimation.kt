/*
 * Reveals an artifact item card in timed steps: the check fades in and the Lottie view plays with
 * a pop sound, then a second later the title is stamped and tap or back dismissal is enabled.
 */
package app.artifact

import android.view.animation.AnimationUtils
import app.settings.SoundViewModel
import app.ui.binding.YearMonthCardBinding
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactItemDialogFragment
import kotlinx.coroutines.delay

internal suspend fun startArtifactItemAnimation(
    binding: YearMonthCardBinding,
    fragment: ArtifactItemDialogFragment,
) {
    delay(400L)
    binding.checkView.animate().alpha(1f).setDuration(200L).start()
    val animationView = binding.animationView
    // Kind 0 makes the listener play the open sound when the Lottie frame is 5 or 20.
    animationView.addAnimatorUpdateListener(ArtifactViewUpdateListener(animationView, 0))
    animationView.playAnimation()
    SoundViewModel.playSound(SoundViewModel.INSTANCE, R.raw.pop_four)

    delay(1000L)
    val anim = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.anim_stamp)
    binding.titleText.alpha = 1f
    binding.titleText.startAnimation(anim)
    binding.cardView.setOnClickListener { fragment.dismiss() }
    fragment.isCancelable = true
}
