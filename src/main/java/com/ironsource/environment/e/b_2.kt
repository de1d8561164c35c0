package com.ironsource.environment.e

import android.os.Handler
import android.os.HandlerThread

/**
 * A HandlerThread whose Handler exists only after a(); tasks posted earlier are dropped.
 */
class b_2(name: String) : HandlerThread(name) {

    private var a: Handler? = null

    fun a() {
        a = Handler(looper)
    }

    fun a(task: Runnable, delay: Long) {
        a?.postDelayed(task, delay)
    }

}
