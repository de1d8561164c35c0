// Part of the AppLovin MAX stand-in (not in the real SDK's API): the MaxAd and MaxError values the
// stand-in ads report. No revenue is paid, so getRevenue is 0.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

final class StubAd implements MaxAd {
    static final MaxError NOT_READY = new MaxError() {
        @Override
        public String toString() {
            return "MaxError{code=-24, message=Ad is not ready}";
        }
    };

    private final String adUnitId;
    private final String placement;

    StubAd(String adUnitId, String placement) {
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    @Override
    public String getNetworkName() {
        return "Stub";
    }

    @Override
    public double getRevenue() {
        return 0.0;
    }

    @Override
    public String toString() {
        return "MaxAd{adUnitId=" + adUnitId + ", placement=" + placement + ", network=Stub}";
    }
}
