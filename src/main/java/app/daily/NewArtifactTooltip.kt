package app.daily

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import app.progress.GamePrefs
import com.melvanex.sudoku.kingdom.R
import theme.ColorSelector

/** Whether the one-time tooltip stored under the key [keyRes] names has not been shown yet. */
fun Context.shouldShowTooltip(@StringRes keyRes: Int): Boolean =
    GamePrefs(this).prefs.getBoolean(getString(keyRes), true)

/** Shows the new-artifact tooltip under [anchor], once: a tap closes it. */
fun Context.sendNewArtifactTooltip(anchor: View) {
    GamePrefs(this).prefs.putBoolean(getString(R.string.key_tooltip_new_artifact_id), false)
    val scheme = ColorSelector.colorSelector.run { schemes[selectedIndex] }
    val text = TextView(this).apply {
        setText(R.string.tooltip_new_artifact)
        setTextColor(scheme.buttonTextColor)
        setBackgroundColor(scheme.accentColor)
        val padding = resources.getDimensionPixelSize(R.dimen.daily_tooltip_padding)
        setPadding(padding, padding, padding, padding)
    }
    val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    popup.isOutsideTouchable = true
    text.setOnClickListener { popup.dismiss() }
    popup.showAsDropDown(anchor)
}

/** The gallery tips are over: the new-artifact tooltip is not shown any more. */
fun DailyChallengeViewModel.setShowTooltips() {
    preferenceStore.prefs.putBoolean(
        getApplication<Application>().getString(R.string.key_tooltip_new_artifact_id), false
    )
}
