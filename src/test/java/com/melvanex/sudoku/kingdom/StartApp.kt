package com.melvanex.sudoku.kingdom

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app (README, "Start the app"): Robolectric creates the application the manifest
 * names and launches its launcher activity, as a device would, and the screen is written to
 * target/app-start.png. Not among the tests: it runs when named, `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w392dp-h820dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val activity = AppScreen.launch().get()
        AppScreen.capture(activity, File("target/app-start.png"))
    }
}
