package app.daily

import androidx.navigation.fragment.findNavController
import app.main.ui.ArtifactTileDialogDirections
import app.util.month
import app.util.year
import com.melvanex.sudoku.kingdom.R
import kotlinx.coroutines.delay

// Opens the artifact tile dialog for the shown month, then refreshes the tile image
suspend fun MonthlyFragment.runArtifactDialogCoroutine() {
    // Waits before opening the dialog.
    delay(700L)
    findNavController().run {
        // Opens the dialog only from DailyChallenge. The tile is refreshed after the same delay
        // either way.
        if (currentDestination?.id == R.id.DailyChallenge) {
            navigate(
                ArtifactTileDialogDirections(
                    resultYear = yearMonth.year,
                    resultMonth = yearMonth.month,
                    setHiding = true
                )
            )
            delay(1000L)
            binding!!.artifactTile.setImage(viewModel.artifactImage())
        } else {
            delay(1000L)
            binding!!.artifactTile.setImage(viewModel.artifactImage())
        }
    }
}
