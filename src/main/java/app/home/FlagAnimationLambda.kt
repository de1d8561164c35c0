/*
 * Runs the home list's step after a puzzle is completed. It scrolls the current item toward the
 * list centre and moves that item into the completed items. If asked, it then opens the review
 * request. Finally it reloads the look-ahead items from preferences. The delays space these steps
 * so that each scroll and item change can play before the next one begins. Touch blocking is
 * released here only on the showReview path.
 */
package app.home

import androidx.navigation.fragment.findNavController
import app.progress.GamePrefs
import logging.Logger2.log as logi
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import kotlinx.coroutines.delay
import java.util.Calendar

internal suspend fun FlagAnimationLambda(self: HomeFragment, showReview: Boolean, adapter: HomeListAdapter) {

    val duration = self.mainActivity!!.resources.getDimensionPixelSize(R.dimen.puzzle_flag_icon_radius)
    val currentItemLeft = self.getCurrentItemLeft()
    val listCenter = self.binding.secondList.measuredWidth / 2
    // The offset brings the item's left edge plus the flag icon radius to the list centre; for
    // example, left 100, radius 20 and centre 540 give -420, a scroll to the left.
    val offset = currentItemLeft + duration - listCenter

    logi("currentItemLeft:$currentItemLeft listCenter:$listCenter offset:$offset")

    self.binding.secondList.smoothScrollBy(
        offset,
        0
    )

    delay(300L)

    self.viewModel.currentPuzzleId = self.viewModel.preferences.getCurrentPuzzleId()
    self.viewModel.currentHomeItem?.let {

        // Nothing is moved or notified when the adapter has no current item.
        val currentItem = adapter.currentItem ?: return@let

        adapter.nextItem = it
        adapter.completedItems.add(HomeItem(currentItem.puzzleId, currentItem.displayNumber, currentItem.type, currentItem.level, PuzzleStatus.Completed))
        adapter.aheadItems.removeAt(0)
        adapter.currentItem = null

        adapter.notifyItemRangeInserted(adapter.getCurrentPosition() + 1, 1)
        adapter.notifyItemRangeChanged(adapter.completedItems.size + 1, adapter.itemCount - adapter.completedItems.size + 1)

    }

    delay(1_500L)

    // レビュー訴求を出す場合 delay を追加する
    if (showReview) {
        delay(500)

        // レビュー訴求の表示条件を満たしていればレビュー画面へ遷移する
        val preferences = GamePrefs(self.requireContext())
        // All three flags must agree: ready is set, while never and rate are both unset.
        val shouldShowReviewRequest = if (preferences.prefs.sharedPreferences.getBoolean("review_request_is_ready", false)
                && !preferences.prefs.sharedPreferences.getBoolean("review_request_never", false)
                && !preferences.prefs.sharedPreferences.getBoolean("review_request_rate", false)) {
            val interval = Calendar.getInstance().timeInMillis - preferences.prefs.sharedPreferences.getLong("review_request_displayed_timestamp", 0L)
            logi("shouldShowReviewRequest interval:$interval DISPLAY_INTERVAL_MILLISECOND:86400000")
            // The request shows again only after more than 86400000 ms since the stored display
            // time; with no stored time the default 0 makes the interval the whole current time,
            // so the check passes.
            interval > 86400000L
        } else {
            false
        }

        if (shouldShowReviewRequest) {
            val controller = self.findNavController()
            // Navigation happens only from the main fragment destination, so a call made while
            // another screen is showing does nothing.
            if (controller.currentDestination?.id == R.id.main_fragment) {
                controller.navigate(R.id.action_home_fragment_to_rate_feedback_fragment)
            }
        }

        self.mainActivity!!.setTouchBlocked(false)
    }

    // consume puzzle result
    self.puzzleResult = null

    // 先読みリストを更新する
    val listAdapter = self.binding.secondList.adapter as HomeListAdapter
    val aheadItems = self.viewModel.preferences.getAheadStages()
    listAdapter.aheadItems.clear()
    // Each stored stage is copied with copy() before the adapter keeps it.
    listAdapter.aheadItems.addAll(aheadItems.map { it.copy() })
    listAdapter.notifyItemRangeChanged(listAdapter.getCurrentPosition() + 1, listAdapter.itemCount - listAdapter.getCurrentPosition())

    logi("aheadItems:${listAdapter.aheadItems}")

}
