package app.ads2;

import logging.Logger2;

/** The log call the ad managers make (Logger.log), written to the app's log. */
final class Logger {
    private Logger() {
    }

    static void log(String message) {
        Logger2.log(message);
    }
}
