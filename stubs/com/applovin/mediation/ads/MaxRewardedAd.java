// Stand-in for AppLovin MAX's MaxRewardedAd (not served here). Every callback is posted on the
// main looper, never made inside the call: loadAd posts onAdLoaded and the ad stays ready until
// shown; showAd posts, for the placement shown, onAdDisplayed, onRewardedVideoStarted,
// onUserRewarded, onRewardedVideoCompleted and onAdHidden, or onAdDisplayFailed when nothing is
// ready. A load never fails, so the app's retry never starts. getInstance gives a new ad each call.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.function.Consumer;

public class MaxRewardedAd {
    private static final MaxReward REWARD = new MaxReward() {
        @Override
        public String toString() {
            return "MaxReward{amount=0, label=}";
        }
    };

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxRewardedAdListener listener;
    private boolean ready;
    private boolean destroyed;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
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
        post(l -> l.onRewardedVideoStarted(ad));
        post(l -> l.onUserRewarded(ad, REWARD));
        post(l -> l.onRewardedVideoCompleted(ad));
        post(l -> l.onAdHidden(ad));
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void post(Consumer<MaxRewardedAdListener> callback) {
        handler.post(() -> {
            if (listener != null) callback.accept(listener);
        });
    }
}
