package com.ironsource.environment.e

import android.os.Handler
import android.os.Looper

/**
 * Schedules Runnables on the main thread or on one background HandlerThread, with an optional
 * delay; the one-argument overloads post with a delay of 0.
 */
object c_2 {
    private val b = Handler(Looper.getMainLooper())
    private val c = b_2("background").apply {
        start()
        a()
    }

    fun a(action: Runnable, delay: Long) {
        b.postDelayed(action, delay)
    }

    fun b(action: Runnable) {
        a(action, 0L)
    }

    fun b(action: Runnable, delay: Long) {
        c.a(action, delay)
    }

    fun c(action: Runnable) {
        b(action, 0L)
    }

    /**
     * Cancels only pending main-thread posts of this Runnable; posts on the background thread stay
     * queued.
     */
    fun a(action: Runnable) {
        b.removeCallbacks(action)
    }
}
