/*
 * Plays the artifact-complete card as a suspended timeline: after a pause both Lottie views start
 * with their sounds, then five seconds later the title is stamped in and the dialog becomes
 * closable.
 */
package app.artifact

import app.settings.SoundViewModel
import app.ui.binding.ArtifactCardBinding
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactCompleteDialogFragment
import kotlinx.coroutines.delay
import android.view.animation.AnimationUtils

internal suspend fun startArtifactCompleteAnimation(
    binding: ArtifactCardBinding,
    fragment: ArtifactCompleteDialogFragment,
) {
    delay(300L)

    val animationOne = binding.animationOne
    animationOne.addAnimatorUpdateListener(FrameSoundListener(animationOne, 0))
    // A repeat count of 1 means two plays in total.
    animationOne.setRepeatCount(1)
    animationOne.playAnimation()

    val animationTwo = binding.animationTwo
    var lastFrame = -1
    animationTwo.addAnimatorUpdateListener {
        val frame = animationTwo.frame
        // Updates can report the same frame repeatedly; tracking lastFrame plays the bonus sound
        // once per pass through frame 20.
        if (frame != lastFrame && frame in listOf(20)) {
            SoundViewModel.playSound(SoundViewModel.INSTANCE, R.raw.bonus_one)
        }
        lastFrame = frame
    }
    animationTwo.playAnimation()
    SoundViewModel.playSound(SoundViewModel.INSTANCE, R.raw.sound_music1)

    delay(5000L)
    val anim = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.anim_stamp)
    binding.titleText.alpha = 1f
    binding.titleText.startAnimation(anim)
    binding.cardOne.setOnClickListener { fragment.dismiss() }
    fragment.isCancelable = true
}
