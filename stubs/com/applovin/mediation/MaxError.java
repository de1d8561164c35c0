// Stand-in for AppLovin MAX's MaxError (not served here): the app only logs it (toString).
package com.applovin.mediation;

public interface MaxError {
}
