package app.puzzle

import kotlinx.coroutines.delay

suspend fun fadeOutView(owner: PuzzleAnimationManager, onEnd: () -> Unit) {
    delay(1000L)

    // The fade starts one second after the call. animating clears only after the fade ends, and
    // then onEnd runs.
    owner.binding.wandImage.animate().alpha(0f).withEndAction {
        owner.animating = false
        onEnd()
    }
}
