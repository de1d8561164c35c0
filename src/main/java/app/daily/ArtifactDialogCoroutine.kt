package app.daily

import androidx.navigation.fragment.findNavController
import app.main.ui.ArtifactTileDialogDirections
import calendar.month
import calendar.year
import com.melvanex.sudoku.kingdom.R
import kotlinx.coroutines.delay

// Opens the artifact tile dialog for the shown month, then refreshes the tile image
suspend fun MonthlyFragment.runArtifactDialogCoroutine() {
    // Waits before opening the dialog.
    delay(700L)
    findNavController().run {
        // Opens the dialog only from the main screen. The tile is refreshed after the same delay
        // either way.
        if (currentDestination?.id == R.id.main_fragment) {
            navigate(
                ArtifactTileDialogDirections(
                    yearMonth.year,
                    yearMonth.month,
                    true
                )
            )
            delay(1000L)
            binding!!.challengeImage.setImage(viewModel.currentImageIndex)
        } else {
            delay(1000L)
            binding!!.challengeImage.setImage(viewModel.currentImageIndex)
        }
    }
}
