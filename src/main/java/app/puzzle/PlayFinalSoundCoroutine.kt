/*
 * Waits 200 ms, then plays one sound through the shared SoundViewModel instance.
 * PlayFinalSoundCoroutine wraps this as a coroutine body that takes a scope.
 */
package app.puzzle

import app.settings.SoundViewModel
import com.melvanex.sudoku.kingdom.R
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun playFinalSound() {
    delay(200L)
    SoundViewModel.INSTANCE.playSound(R.raw.pemp5_000118)
}

/** The coroutine CompletePuzzleAnimation launches. */
class PlayFinalSoundCoroutine(completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = playFinalSound()
}
