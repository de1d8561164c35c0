// Stand-in for the Adjust SDK's AdjustAdRevenue (not served here): holds nothing, Adjust tracks nothing.
package com.adjust.sdk;

public class AdjustAdRevenue {
    public AdjustAdRevenue(String source) {
    }

    public void setRevenue(Double revenue, String currency) {
    }

    public void setAdRevenueNetwork(String network) {
    }

    public void setAdRevenuePlacement(String placement) {
    }
}
