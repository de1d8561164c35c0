// Stand-in for AppLovin MAX's MaxInterstitialAd (not served here). Every callback is posted on the
// main looper, never made inside the call: loadAd posts onAdLoaded and the ad stays ready until
// shown; showAd posts onAdDisplayed then onAdHidden for the placement shown, or onAdDisplayFailed
// when nothing is ready. A load never fails, so the app's retry never starts.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

import java.util.function.Consumer;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** No revenue is ever paid, so the listener is never called. */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void loadAd() {
        if (destroyed) return;
        handler.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(new StubAd(adUnitId, null));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String placement) {
        if (destroyed) return;
        MaxAd ad = new StubAd(adUnitId, placement);
        if (!ready) {
            post(l -> l.onAdDisplayFailed(ad, StubAd.NOT_READY));
            return;
        }
        ready = false;
        post(l -> l.onAdDisplayed(ad));
        post(l -> l.onAdHidden(ad));
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void post(Consumer<MaxAdListener> callback) {
        handler.post(() -> {
            if (listener != null) callback.accept(listener);
        });
    }
}
