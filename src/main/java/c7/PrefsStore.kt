package c7

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preferences file with typed reads and writes. GamePrefs shares a single
 * [instance]; writes are applied asynchronously.
 */
class PrefsStore(context: Context) {
    /** The application context, so the store never holds an activity. */
    val context: Context = context.applicationContext

    @JvmField
    val sharedPreferences: SharedPreferences =
        this.context.getSharedPreferences(this.context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defaultValue)
    fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()
    fun getInt(key: String, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)
    fun putInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    companion object {
        /** Set once by the first GamePrefs, under a lock on this companion. */
        @JvmField
        var instance: PrefsStore? = null
    }
}
