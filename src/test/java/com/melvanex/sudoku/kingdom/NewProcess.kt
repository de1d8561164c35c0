package com.melvanex.sudoku.kingdom

import c7.PrefsStore
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Before Robolectric creates the application of each test, the app starts as in a new process on
 * a device: every media source plays (a second long), so that MediaPlayer.create gives the music
 * player a prepared player instead of null, and the statics that keep the preferences store and
 * the database of an earlier test's application start empty. Registered in META-INF/services.
 */
class NewProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        PrefsStore.instance = null
        runCatching { Class.forName("com.melvanex.sudoku.kingdom.database.AppDatabase") }.getOrNull()
            ?.getDeclaredField("instance")?.apply { isAccessible = true }?.set(null, null)
    }
}
