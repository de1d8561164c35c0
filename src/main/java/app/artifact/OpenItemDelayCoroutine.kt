/*
 * Waits 200 ms and then, if the fragment's UI is still available, navigates it to the view model's
 * current image index, passing true.
 */
package app.artifact

import util.isUiAvailable as isAlive
import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileDialogFragment
import kotlinx.coroutines.delay

suspend fun openItemDelayCoroutine(artifactFragment: ArtifactTileDialogFragment) {
    delay(200)
    if (!artifactFragment.isAlive()) {
        return
    }

    artifactFragment.navigateToTile(artifactFragment.viewModel.currentImageIndex, true)
}
