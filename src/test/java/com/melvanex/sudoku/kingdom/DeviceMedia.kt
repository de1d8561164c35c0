package com.melvanex.sudoku.kingdom

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Before Robolectric creates the application of each test, every media source plays as on a
 * device (a second long), so that MediaPlayer.create gives the app's music player a prepared
 * player instead of null. Registered in META-INF/services.
 */
class DeviceMedia : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }
}
