// Stand-in for AppLovin MAX's MaxAdRevenueListener (not served here); the stand-in ads pay no revenue.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
