package app.ads2;

import android.os.Bundle;

/**
 * The analytics calls the ad managers make, under the names they use, sent through the app's
 * analytics.Analytics: logger.logEvent to Firebase, buildParams as its paramsFor, trackRevenue.
 */
final class Analytics {
    static final Analytics INSTANCE = new Analytics();
    static final Analytics logger = INSTANCE;

    private Analytics() {
    }

    void logEvent(String name, Bundle params) {
        analytics.Analytics.firebaseAnalytics.logEvent(name, params);
    }

    Bundle buildParams(String placement, String networkName) {
        return analytics.Analytics.paramsFor(placement, networkName);
    }

    void trackRevenue(String format, String placement, String networkName, double revenue) {
        analytics.Analytics.trackRevenue(format, placement, networkName, revenue);
    }
}
