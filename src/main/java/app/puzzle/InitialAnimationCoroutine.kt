/*
 * After 250 ms, fades in the puzzle fragment's child views, then unblocks touch and loads the ad
 * banner if the fragment is still added.
 */
package app.puzzle

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment
import kotlinx.coroutines.delay

internal suspend fun initialAnimation(fragment: PuzzleFragment) {
    delay(250)

    if (!fragment.isAdded) return

    val animationManager = fragment.animationManager ?: return

    animationManager.fadeInChildViews {
        fragment.mainActivity.setTouchBlocked(false)

        if (fragment.isAdded) {
            fragment.binding!!.adBanner.loadBanner()
        }
    }
}
