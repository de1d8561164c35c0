/*
 * Prepares the home screen for the completion animation. It shows the new current item without
 * highlight and blocks touches. It places one flag image per difficulty step at the current item's
 * position. It then hands the crowns, the level and the flags to the adapter's animation. The
 * touch blocking set here is not undone in this function.
 */
package app.home

import android.view.View
import logging.Logger2
import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleResult
import kotlinx.coroutines.delay

suspend fun InitialLayoutLambda(
        self: HomeFragment,
        newItem: HomeItem,
        result: PuzzleResult.CompletePuzzle
) {

    val adapter = self.binding.secondList.adapter as HomeListAdapter

    adapter.setCurrentItem(newItem, highlight = false)

    delay(500L)

    val currentCrown = self.viewModel.crown
    val acquiredCrown = result.acquiredCrown

    Logger2.log("start completion animation -> currentCrown:$currentCrown acquiredCrown:$acquiredCrown")

    self.mainActivity!!.setTouchBlocked(true)

    self.hideProgressIndicator()

    // level によって appear 待ちのアイコンの数を変える
    val currentAdapter = self.binding.secondList.adapter as HomeListAdapter
    // A null current item or a null level throws here.
    val level = currentAdapter.currentItem?.level!!
    // Easy uses one flag, Normal two, Hard three and Extreme five; any other level throws.
    val flagList = when(level) {
        PuzzleLevel.Easy -> listOf(self.binding.firstImage)
        PuzzleLevel.Normal -> listOf(self.binding.firstImage, self.binding.secondImage)
        PuzzleLevel.Hard -> listOf(self.binding.firstImage, self.binding.secondImage, self.binding.thirdImage)
        PuzzleLevel.Extreme -> listOf(self.binding.firstImage, self.binding.secondImage, self.binding.thirdImage, self.binding.fourthImage, self.binding.fifthImage)
        else -> throw NoWhenBranchMatchedException()
    }

    val margin = self.getCurrentItemLeft()

    flagList.forEach {

        it.visibility = View.VISIBLE
        it.alpha = 1F
        it.x = margin.toFloat()
        // Flags start at the current item's left edge, vertically centred on the first list, and
        // scaled almost to zero so they can grow into view.
        it.y = self.binding.firstList.y + self.binding.firstList.measuredHeight * 0.5F
        it.scaleX = 0.0001F;
        it.scaleY = 0.0001F;

    }

    currentAdapter.startCompletionAnimation(
        LaunchPuzzleCoroutineFunction(

            currentCrown,
            acquiredCrown,
            self,
            level,
            flagList

        )
    )

}
