// Stand-in for the Adjust SDK's Adjust (not served here): accepts the calls and tracks nothing.
package com.adjust.sdk;

import android.content.Context;

public class Adjust {
    private Adjust() {
    }

    public static void onCreate(AdjustConfig config) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void setPushToken(String token, Context context) {
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
    }
}
