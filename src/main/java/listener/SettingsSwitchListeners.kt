/*
 * Five listeners, each putting isChecked under a fixed key through prefs.prefs. A write happens on
 * every checked change, so a setChecked call from code that changes a switch's state also writes
 * that state.
 */
package listener

import android.widget.CompoundButton
import app.progress.GamePrefs

// The settings screen's switches: each writes its state to its own settings_* preference.

class HighlightAreaSwitchListener(private val prefs: GamePrefs) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        prefs.prefs.putBoolean("settings_highlight_area", isChecked)
}

/**
 * Nothing batches the writes: quick toggles write each state in turn, and the last one stays.
 */
class HighlightNumberSwitchListener(private val prefs: GamePrefs) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        prefs.prefs.putBoolean("settings_highlight_number", isChecked)
}

class AutoRemoveMemoSwitchListener(private val prefs: GamePrefs) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        prefs.prefs.putBoolean("settings_auto_remove_memo", isChecked)
}

class LifeModeSwitchListener(private val prefs: GamePrefs) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        prefs.prefs.putBoolean("settings_enable_life_mode", isChecked)
}

class AnimationSwitchListener(private val prefs: GamePrefs) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
        prefs.prefs.putBoolean("settings_enable_animation", isChecked)
}
