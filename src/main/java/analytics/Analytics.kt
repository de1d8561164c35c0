/*
 * Turns game and ad events into Firebase Analytics events and user properties, and builds their
 * parameter bundles in layers. puzzleParams makes the common puzzle keys, and regularPuzzleParams
 * and dailyPuzzleParams add their own keys onto that bundle. Every method goes through
 * firebaseAnalytics, so it must be assigned before the first call; reading a lateinit property
 * before that throws UninitializedPropertyAccessException. trackRevenue reports one impression to
 * both Firebase and Adjust with the same USD amount.
 */
package analytics

import android.os.Bundle
import app.progress.GamePrefs
import calendar.CalendarUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.firebase.analytics.FirebaseAnalytics
import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import com.melvanex.sudoku.kingdom.database.PuzzleType
import java.util.Calendar

/** Events, their parameters and user properties, sent to Firebase Analytics; ad revenue also to Adjust. */
object Analytics {
    /** Assigned once at application start: FirebaseAnalytics.getInstance(application). */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @JvmStatic
    fun logSoundSetting(enabled: Boolean, screen: String) = logSetting("sound", enabled, screen)

    @JvmStatic
    fun logMusicSetting(enabled: Boolean, screen: String) = logSetting("music", enabled, screen)

    private fun logSetting(name: String, enabled: Boolean, screen: String) {
        // A user property takes a string, so the flag goes as "true" or "false". For example,
        // logSoundSetting(false, "home") sets enable_sound to "false" and logs
        // change_sound_setting with enabled=false and screen="home".
        firebaseAnalytics.setUserProperty("enable_$name", enabled.toString())
        firebaseAnalytics.logEvent("change_${name}_setting", Bundle().apply {
            putBoolean("enabled", enabled)
            putString("screen", screen)
        })
    }

    /** The five puzzle settings as user properties, sent at start and on leaving the settings screen. */
    @JvmStatic
    fun reportSettings(prefs: GamePrefs) {
        // Each flag is set as its own property from its Boolean's toString, so the property holds
        // "true" or "false".
        firebaseAnalytics.setUserProperty("enable_highlight_area", prefs.isHighlightArea.toString())
        firebaseAnalytics.setUserProperty("enable_highlight_number", prefs.isHighlightNumber.toString())
        firebaseAnalytics.setUserProperty("enable_auto_remove_memo", prefs.isAutoRemoveMemo.toString())
        firebaseAnalytics.setUserProperty("enable_life_mode", prefs.isLifeModeEnabled.toString())
        firebaseAnalytics.setUserProperty("enable_animation", prefs.isAnimationEnabled.toString())
    }

    @JvmStatic
    fun puzzleParams(puzzleId: Int, level: PuzzleLevel, type: PuzzleType, isDailyChallenge: Boolean) = Bundle().apply {
        putInt("puzzle_id", puzzleId)
        putString("level", level.level)
        putString("type", type.type)
        putBoolean("daily_challenge", isDailyChallenge)
    }

    @JvmStatic
    @JvmOverloads
    fun regularPuzzleParams(puzzleId: Int, level: PuzzleLevel, type: PuzzleType, stage: Int, playtime: Int = 0) =
        puzzleParams(puzzleId, level, type, false).apply {
            // These keys go onto the common bundle. For example, regularPuzzleParams(12, level,
            // type, 3) holds puzzle_id 12, daily_challenge false, stage 3 and playtime 0.
            putInt("stage", stage)
            putInt("playtime", playtime)
        }

    @JvmStatic
    fun dailyPuzzleParams(puzzleId: Int, level: PuzzleLevel, type: PuzzleType, date: Calendar, imageIndex: Int, playtime: Int) =
        puzzleParams(puzzleId, level, type, true).apply {
            // The date goes as a locale-free "yyyy-MM-dd" string, so it reads the same on every
            // device.
            putString("date", CalendarUtils.formatDate(date))
            putInt("image_index", imageIndex)
            putInt("playtime", playtime)
        }

    /** Parameters of an ad event: where it was to show and the network that served it. */
    @JvmStatic
    fun paramsFor(placement: String?, networkName: String?) = Bundle().apply {
        // Bundle keeps a null placement or network as a null value under its key rather than
        // dropping the key.
        putString("placement", placement)
        putString("network", networkName)
    }

    /** An ad's paid revenue in USD, as Firebase's ad_impression event and as Adjust ad revenue. */
    @JvmStatic
    fun trackRevenue(format: String, placement: String?, network: String?, revenue: Double) {
        firebaseAnalytics.logEvent("ad_impression", Bundle().apply {
            putString("ad_platform", "appLovin")
            putString("ad_source", network)
            putString("ad_format", format)
            putString("ad_unit_name", placement)
            putString("currency", "USD")
            putDouble("value", revenue)
        })
        // Adjust gets the same amount and currency as the Firebase event, and network and
        // placement are passed through unchanged, null included.
        val adRevenue = AdjustAdRevenue("applovin_max_sdk")
        adRevenue.setRevenue(revenue, "USD")
        adRevenue.setAdRevenueNetwork(network)
        adRevenue.setAdRevenuePlacement(placement)
        Adjust.trackAdRevenue(adRevenue)
    }
}
