/*
 * Waits 400 ms and, if the fragment's UI is still available, makes sure the animation bounds are
 * visible before fading out the artifact tile on the main dispatcher. If the bounds reach below
 * the scroll view's bottom, the scroll view is animated first and the fade-out waits for that
 * animator's listener. Otherwise the fade-out starts at once.
 */
package app.artifact

import android.animation.ObjectAnimator
import logging.Logger2 as Logger
import util.isUiAvailable as isAlive
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

suspend fun openItemDialogAnimationCoroutine(artifactFragment: ArtifactTileDialogFragment) {
    delay(400L)
    if (!artifactFragment.isAlive()) {
        return
    }
    // Start the item animation only after the dialog has finished scrolling.
    val startAction: () -> Unit = {
        val onItemOpened = FragmentLaunchAction(artifactFragment)
        CoroutineScope(Dispatchers.Main).launch {
            fadeOutArtifactTile(artifactFragment, onItemOpened)
        }
    }
    val viewCenter = artifactFragment.animationBounds

    Logger.debug("viewCenter:${viewCenter.toShortString()}")

    if (viewCenter.bottom > artifactFragment.binding.scrollView.bottom) {
        // The target is the overflow below the scroll view plus one bounds height. For example, a
        // bottom of 1200, a scroll view bottom of 1000 and a height of 100 give 300.
        val scrollPath = (viewCenter.bottom - artifactFragment.binding.scrollView.bottom) + viewCenter.height()

        // With a single value, ofInt animates scrollY from its current value up to scrollPath.
        val animator =
            ObjectAnimator.ofInt(artifactFragment.binding.scrollView, "scrollY", scrollPath)
        animator.duration = 500
        animator.addListener(AnimationEndCallbackListener(startAction))
        animator.start()
        Logger.debug("scrollY -> $scrollPath")
    } else {
        Logger.debug("no need scroll")
        startAction()
    }
}
