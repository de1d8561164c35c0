package com.ironsource.mediationsdk.c

import com.ironsource.mediationsdk.logger.IronLog

object a_2 {

    /**
     * If [a] is not `null`, return [a]; otherwise, return [b].
     */
    fun <T> a(a: T?, b: T): T {
        return a ?: b
    }

    /**
     * Validate that an object is not `null` and log an error using IronLog.API if it is.
     */
    fun Any?.a(errorMessage: String): Boolean {
        // Logs and returns false on null, so callers can guard with one call.
        if (null == this) {
            IronLog.API.error(errorMessage)
            return false
        }
        return true
    }
}
