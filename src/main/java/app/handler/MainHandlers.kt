/*
 * Creates Handlers on a given Looper, where async ones post messages that synchronization barriers
 * do not hold back. Loading the object eagerly builds one such async Handler for the main looper
 * and passes it to HandlerHolder.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import androidx.annotation.VisibleForTesting

object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // runCatching keeps any failure here from breaking object initialization, and the result
        // is discarded.
        runCatching { HandlerHolder(createHandler(Looper.getMainLooper(), true), null, false) }.getOrNull()
    }

    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and up, the static createAsync factory is looked up by reflection.
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            } else {
                try {
                    // Older releases use the three-argument constructor whose boolean marks the
                    // handler async. Only NoSuchMethodException falls back to a plain synchronous
                    // Handler; other reflection errors propagate.
                    val constructor = Handler::class.java.getDeclaredConstructor(
                                    Looper::class.java,
                                    Handler.Callback::class.java,
                                    Boolean::class.java
                            )
                    constructor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else Handler(looper)
    }
}
