/*
 * Sends Runnables to the main looper, a background thread or a publisher-callback thread; both
 * threads start on first use.
 */
package com.ironsource.environment.e

import android.os.Handler
import android.os.Looper

object a_2 {
    private val b = Handler(Looper.getMainLooper())
    private val c = b_2("isadplayer-background").apply {
        start()
        // a() must follow start(), because the Handler needs the thread's looper.
        a()
    }
    private val d = b_2("isadplayer-publisher-callbacks").apply {
        start()
        a()
    }

    fun a(): Looper = c.looper

    fun a(action: Runnable) {
        b.postDelayed(action, 0L)
    }

    fun b(action: Runnable) {
        c.a(action, 0L)
    }

    fun c(action: Runnable) {
        d.a(action, 0L)
    }
}
