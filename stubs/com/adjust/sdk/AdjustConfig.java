// Stand-in for the Adjust SDK's AdjustConfig (not served here): accepts the settings, uses none.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public AdjustConfig(Context context, String appToken, String environment) {
    }

    public void setLogLevel(LogLevel logLevel) {
    }
}
