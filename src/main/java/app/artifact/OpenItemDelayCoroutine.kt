package app.artifact

import app.result.isAlive
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileDialogFragment
import kotlinx.coroutines.delay

suspend fun openItemDelayCoroutine(artifactFragment: ArtifactTileDialogFragment) {
    // Waits 200 ms, then navigates only if the fragment is still alive.
    delay(200)
    if (!artifactFragment.isAlive()) {
        return
    }

    ArtifactTileDialogFragment.navigateToTile(artifactFragment, artifactFragment.viewModel.id, true)
}
