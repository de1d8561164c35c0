package com.melvanex.sudoku.kingdom

import c7.PrefsStore
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowMediaPlayer
import android.view.WindowManagerGlobal
import org.robolectric.util.ReflectionHelpers

/**
 * Before Robolectric creates the application of each test, the app starts as in a new process on
 * a device: every media source plays (an hour long), so that MediaPlayer.create gives the music
 * player a prepared player instead of null (a short looping source would never end: the shadow
 * schedules each loop twice, so its events double at every loop), and the statics that keep the
 * preferences store, the database and the colour observers of an earlier test's application start
 * empty: otherwise the views of an earlier test's screens, which no test destroys, would be
 * recoloured and drawn again on canvases that no longer exist. The pool of recording canvases is
 * emptied too, as its canvases belong to an earlier test's drawing, and the windows of an earlier
 * test are taken off the screen (their app's timers and threads still post updates to them).
 * Registered in META-INF/services.
 */
class NewProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        PrefsStore.instance = null
        earlierWindows?.let { old -> old.viewRootNames.forEach { ReflectionHelpers.setField(old.getRootView(it).parent, "mAdded", false) } }
        earlierWindows = WindowManagerGlobal.getInstance()
        SudokuApplication.colorObservers.clear()
        val canvases = ReflectionHelpers.getStaticField<android.util.Pools.SynchronizedPool<*>>(android.graphics.RecordingCanvas::class.java, "sPool")
        while (canvases.acquire() != null) continue
        runCatching { Class.forName("com.melvanex.sudoku.kingdom.database.AppDatabase") }.getOrNull()
            ?.getDeclaredField("instance")?.apply { isAccessible = true }?.set(null, null)
    }

    private companion object {
        var earlierWindows: WindowManagerGlobal? = null
    }
}
