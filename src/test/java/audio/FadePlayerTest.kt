/*
 * Checks that a new FadePlayer starts playback on its first fadeIn. The shadow media info gives
 * the music resource a length of 1000 ms, so the shadow player can load and play it.
 */
package audio

import com.melvanex.sudoku.kingdom.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class FadePlayerTest {

    @Test
    fun musicStartsOnTheFirstFadeIn() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val player = FadePlayer(RuntimeEnvironment.getApplication(), R.raw.music_set)

        player.fadeIn(0)

        assertTrue(player.mediaPlayer.isPlaying)
        // Cancelling the fade timer stops its thread from running past the test.
        player.fadeTimer?.cancel()
    }
}
