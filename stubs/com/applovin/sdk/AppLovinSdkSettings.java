// Stand-in for the AppLovin SDK's AppLovinSdkSettings (not served here): accepts the settings, does nothing.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    public void setVerboseLogging(boolean enabled) {
    }

    public void setMuted(boolean muted) {
    }
}
