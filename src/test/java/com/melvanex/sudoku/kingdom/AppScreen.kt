package com.melvanex.sudoku.kingdom

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.WindowManagerGlobal
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** Starts the app as a device does, lets its time run, and draws what its windows show. */
object AppScreen {
    /** Launches the activity the package manager names for the app's launcher intent. */
    fun launch(): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        idle()
        return controller
    }

    /** Runs what the main thread has to do over the next [millis] of the clock. */
    fun idle(millis: Long = 3000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** The app's windows (the activity, then its dialogs, centred) drawn into one picture. */
    fun capture(activity: Activity, file: File) {
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val windows = WindowManagerGlobal.getInstance()
        // The activity's window lies below its dialogs, whatever order they were added in.
        val roots = listOf(screen) + windows.viewRootNames.map { windows.getRootView(it) }.filter { it !== screen }
        for (root in roots) {
            if (root.width == 0 || root.height == 0 || !root.isShown) continue
            val saved = canvas.save()
            canvas.translate(maxOf(0, screen.width - root.width) / 2f, maxOf(0, screen.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restoreToCount(saved)
        }
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
