package logging

import timber.log.Timber

/**
 * The app's log, written through Timber: nothing is printed until a tree is planted
 * (SudokuApplication plants Timber's debug tree). Messages are format strings when arguments
 * follow, e.g. log("%d puzzles imported.", 12).
 */
object Logger2 {
    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun i(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun logError(t: Throwable) = Timber.e(t)
}
