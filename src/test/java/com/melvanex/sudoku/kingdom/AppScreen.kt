package com.melvanex.sudoku.kingdom

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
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

    /**
     * The app's windows drawn into one picture where the window manager places them: the
     * activity, its popups, then its dialogs, whatever order they were added in.
     */
    fun capture(activity: Activity, file: File) {
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        val windows = WindowManagerGlobal.getInstance()
        val others = windows.viewRootNames.map { windows.getRootView(it) }.filter { it !== screen && it.isShown }
        val isPopup = { view: View -> (view.layoutParams as WindowManager.LayoutParams).type in
            WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW }
        for (root in others.filter(isPopup) + others.filterNot(isPopup)) {
            val params = root.layoutParams as WindowManager.LayoutParams
            val frame = Rect()
            val gravity = if (params.gravity == 0) Gravity.TOP or Gravity.START else params.gravity
            val display = Rect(0, 0, screen.width, screen.height)
            Gravity.apply(gravity, root.width, root.height, display, params.x, params.y, frame)
            // as the window manager does, a window that may not go past the screen's edges is moved within them
            if (params.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS == 0) Gravity.applyDisplay(gravity, display, frame)
            val saved = canvas.save()
            canvas.translate(frame.left.toFloat(), frame.top.toFloat())
            root.draw(canvas)
            canvas.restoreToCount(saved)
        }
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
