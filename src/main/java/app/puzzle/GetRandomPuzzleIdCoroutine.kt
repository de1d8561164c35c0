/*
 * Swaps the current puzzle for a random one from the same stage. The playing puzzle is cancelled
 * and marked skipped, then a new id is picked and saved as current in prefs.
 */
package app.puzzle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun getRandomPuzzleId(viewModel: PuzzleViewModel): Int? {
    val repository = viewModel.puzzleRepository
    repository.cancelPlayingPuzzle(viewModel.puzzleId)

    val stage = viewModel.currentStage
    val currentPuzzleId = viewModel.puzzleId

    repository.dao.markSkipped(currentPuzzleId)
    // A null result means no puzzle was found. Prefs then keep the old id, which is already marked
    // skipped.
    return repository.getRandomPuzzle(stage)?.also { newId ->
        viewModel.puzzlePrefs.setCurrentPuzzleId(newId)
    }
}

/** The coroutine PuzzleResultListener runs for the change dialog. */
class GetRandomPuzzleIdCoroutine(private val viewModel: PuzzleViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Int? {
    override suspend fun invoke(scope: CoroutineScope) = getRandomPuzzleId(viewModel)
}
