package app.daily

import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// After the first completed puzzle, turn on the daily challenge tool tips and turn off the gallery ones
suspend fun DailyChallengeViewModel2.onClearDailyPuzzle() {
    // Returns at once; the work runs in its own scope, not tied to the view model.
    CoroutineScope(Dispatchers.Default).launch {
        val completedCount = progressRepository.observeCompletedCount().first()
        // Only the very first completion flips the tips; later counts skip this.
        if (completedCount == 1) {
            preferences.prefs.sharedPreferences.edit {
                putBoolean("need_to_show_daily_challenge_tool_tips", true)
            }
            preferences.prefs.sharedPreferences.edit {
                putBoolean("need_to_show_gallery_tool_tips", false)
            }
            // LiveData value must be set on the main thread.
            CoroutineScope(Dispatchers.Main).launch { puzzleCleared.value = true }
        }
    }
}
