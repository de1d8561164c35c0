package channel

import android.app.Activity
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

/** Colours the status bar, with dark icons on a light colour and light icons on a dark one. */
fun applyStatusBarColor(activity: Activity, color: Int) {
    activity.window.statusBarColor = color
    WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        .isAppearanceLightStatusBars = ColorUtils.calculateLuminance(color) >= 0.5
}
