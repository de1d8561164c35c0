// Stand-in for SafeDK's injected Logger (not served here): accepts the log line and drops it.
package com.safedk.android.utils;

public class Logger {
    private Logger() {
    }

    public static void d(String message) {
    }
}
