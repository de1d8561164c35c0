// Stand-in for AppLovin MAX's MaxAdView (not served here): an empty layout the app adds and sizes
// (RelativeLayout, as the real one, so setGravity works). loadAd posts onAdLoaded on the main
// looper for the placement set; refresh calls are accepted; destroy drops what is pending.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends RelativeLayout {
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;
    private String placement;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** No revenue is ever paid, so the listener is never called. */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
        if (destroyed) return;
        StubAd ad = new StubAd(adUnitId, placement);
        handler.post(() -> {
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
