/*
 * Checks how HintAllowance tops up free hints from the last grant time kept in the game
 * preferences. PrefsStore.instance is set to null before each GamePrefs is built. lastGrant writes
 * the grant timestamp straight into the shared preferences.
 */
package app.progress

import c7.PrefsStore
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HintAllowanceTest {
    private lateinit var prefs: GamePrefs

    @Before
    fun setUp() {
        PrefsStore.instance = null
        prefs = GamePrefs(RuntimeEnvironment.getApplication())
    }

    private fun lastGrant(millis: Long) =
        prefs.prefs.sharedPreferences.edit().putLong("free_hint_added_timestamp", millis).commit()

    @Test
    fun eachResetAtMidnightOrNoonSinceTheLastGrantAddsAHintUpToThree() {
        // With nothing stored, the allowance starts full at 3.
        assertEquals(3, HintAllowance(prefs).freeHints)

        // The most recent noon or midnight that has already passed.
        val latestReset = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, if (get(Calendar.HOUR_OF_DAY) >= 12) 12 else 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }.timeInMillis
        prefs.freeHintCount = 1
        // One reset has passed since a grant a minute before it, so 1 hint becomes 2.
        lastGrant(latestReset - 60_000)
        assertEquals(2, HintAllowance(prefs).freeHints)

        prefs.freeHintCount = 0
        // Three days back spans six resets, but the count stops at 3.
        lastGrant(latestReset - 3 * 24 * 3600_000L)
        assertEquals(3, HintAllowance(prefs).freeHints)
    }

    @Test
    fun resetsThatPassWhileTheHintsAreFullAreNotCountedAfterOneIsSpent() {
        prefs.freeHintCount = 3
        // While the hints are full, three days of resets are not banked, so spending one leaves 2.
        lastGrant(System.currentTimeMillis() - 3 * 24 * 3600_000L)
        assertTrue(HintAllowance(prefs).useHint())
        assertEquals(2, HintAllowance(prefs).freeHints)
    }
}
