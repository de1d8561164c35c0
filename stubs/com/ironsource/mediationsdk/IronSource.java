// Stand-in for the IronSource SDK's IronSource (not served here): the lifecycle calls are accepted
// and do nothing.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
    private IronSource() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
