package app.daily

import android.app.Application
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.TooltipCompat
import app.progress.GamePrefs
import com.melvanex.sudoku.kingdom.R

/** Whether the one-time tooltip stored under the key [keyRes] names has not been shown yet. */
fun Context.shouldShowTooltip(@StringRes keyRes: Int): Boolean =
    GamePrefs(this).prefs.getBoolean(getString(keyRes), true)

/** Gives [anchor] the new-artifact tooltip (shown on a long press or hover), once. */
fun Context.sendNewArtifactTooltip(anchor: View) {
    GamePrefs(this).prefs.putBoolean(getString(R.string.key_tooltip_new_artifact_id), false)
    TooltipCompat.setTooltipText(anchor, getString(R.string.tooltip_new_artifact))
}

/** The gallery tips are over: the new-artifact tooltip is not shown any more. */
fun DailyChallengeViewModel.setShowTooltips() {
    preferenceStore.prefs.putBoolean(
        getApplication<Application>().getString(R.string.key_tooltip_new_artifact_id), false
    )
}
