package app.puzzle

import app.settings.SoundViewModel
import com.melvanex.sudoku.kingdom.R
import kotlinx.coroutines.delay

suspend fun playFinalSound() {
    // Waits 200 ms before the sound plays.
    delay(200L)
    SoundViewModel.soundPlayer.playSound(R.raw.pemp5_000118)
}
