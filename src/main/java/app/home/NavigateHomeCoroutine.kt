/*
 * After a 300 ms pause, opens the grade tile dialog for the crown's stage item, but only while the
 * main fragment is the current destination; from any other destination nothing happens.
 */
package app.home

import androidx.navigation.fragment.findNavController
import app.main.ui.ActionOpenGradeTileDialog
import com.melvanex.sudoku.kingdom.R
import kotlinx.coroutines.delay

suspend fun HomeFragment.navigateHome() {
    delay(300L)
    val tileContent = viewModel.getStageItem(viewModel.crown)
    findNavController().apply {
        if (currentDestination?.id == R.id.main_fragment) {
            navigate(
                ActionOpenGradeTileDialog(
                    tileContent.id,
                    true
                )
            )
        }
    }
}
