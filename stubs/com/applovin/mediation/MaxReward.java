// Stand-in for AppLovin MAX's MaxReward (not served here): the app only logs it (toString).
package com.applovin.mediation;

public interface MaxReward {
}
