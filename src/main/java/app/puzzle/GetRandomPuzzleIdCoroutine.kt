package app.puzzle

suspend fun getRandomPuzzleId(viewModel: PuzzleViewModel): Int? {
    val repository = viewModel.puzzleRepository
    // The current puzzle is cancelled and reset before a new one is picked.
    repository.cancelPlayingPuzzle(viewModel.puzzleId)

    val stage = viewModel.getCurrentStage()
    val currentPuzzleId = viewModel.puzzleId

    repository.dao.resetPuzzle(currentPuzzleId)
    // The stored id changes only when a puzzle is found. A null result leaves it as it was.
    return repository.getRandomPuzzle(stage)?.also { newId ->
        viewModel.puzzlePrefs.setPuzzleId(newId)
    }
}
