// Stand-in for AppLovin MAX's MaxAd (not served here): the ad a callback reports, with the
// placement it was shown for.
package com.applovin.mediation;

public interface MaxAd {
    String getPlacement();

    String getNetworkName();

    double getRevenue();
}
