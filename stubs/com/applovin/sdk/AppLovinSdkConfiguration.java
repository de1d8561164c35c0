// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration (not served here): handed to
// SdkInitializationListener; the app reads nothing from it.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
