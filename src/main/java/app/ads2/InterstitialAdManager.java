/*
 * Keeps one AppLovin MAX interstitial loaded for an activity and shows it on request. The
 * constructor builds the ad object and starts a load, and MAX then drives the listener methods,
 * which update the loading, showing and loadedAd state, notify the InterstitialListener and log
 * analytics events. showAd hands the placement to a ShowInterstitialJob coroutine on the main
 * thread. That job shows the ad if it is ready, or reports failure and asks for a load. A new load
 * starts after an ad is hidden or fails to display, and after a load failure following a growing
 * delay.
 */
package app.ads2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;


import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.coroutines.EmptyCoroutineContext;


public final class InterstitialAdManager implements MaxAdListener, MaxAdRevenueListener {
    public final Activity activity;
    public final String adUnitId;
    public final InterstitialListener callback;
    public MaxInterstitialAd interstitialAd;
    /**
     * True from the loadAd call until onAdLoaded or onAdLoadFailed; while it is set,
     * loadAdIfNeeded starts no second load.
     */
    public boolean loading;
    /**
     * Last ad reported by onAdLoaded, read only for its network name in analytics; cleared when
     * the ad is hidden, fails to display or the ad object is rebuilt.
     */
    public MaxAd loadedAd;
    /**
     * While true, loadAdIfNeeded only logs and starts no load.
     */
    public boolean paused;
    /**
     * Load failures since the last successful load; it sets the backoff delay in onAdLoadFailed
     * and is reset to 0 by onAdLoaded.
     */
    public double retryAttempt;
    /**
     * True between onAdDisplayed and onAdHidden.
     */
    public boolean showing;
    
    /**
     * callback must be non-null and adUnitId must be non-null; with an empty adUnitId, createAd
     * builds nothing and interstitialAd stays null.
     */
    public InterstitialAdManager(Activity activity, String adUnitId, InterstitialListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = activity;
        this.callback = callback;
        this.adUnitId = adUnitId;
        // Builds the ad and starts the first load at once, so MAX listener events can arrive soon
        // after construction.
        this.createAd();
    }
    
    /**
     * Rebuilds the MAX ad object and starts a load; it runs from the constructor and again after
     * each load failure.
     */
    public final void createAd() {
        boolean hasAdUnit;
        if (this.adUnitId.length() > 0) {
            hasAdUnit = true;
        } else {
            hasAdUnit = false;
        }

        if (hasAdUnit) {
            // Each call destroys the previous ad object, builds a new one and drops the record of
            // any previously loaded ad.
            this.loadedAd = null;
            if (this.interstitialAd != null) {
                this.interstitialAd.destroy();
            }
            MaxInterstitialAd ad = new MaxInterstitialAd(this.adUnitId, this.activity);
            // Both listeners point back at this manager, so MAX events for this ad arrive in the
            // on* methods below.
            ad.setRevenueListener((MaxAdRevenueListener) this);
            ad.setListener((MaxAdListener) this);
            this.interstitialAd = ad;
            // After a load failure, loading is already false when this runs, so the rebuilt ad
            // does start loading unless paused.
            this.loadAdIfNeeded();
        }
    }
    
    /**
     * Launches the show attempt (ShowInterstitialJob) on the main thread and returns its Job. The
     * outcome arrives through the listener, not through the Job.
     */
    public final Job showAd(String placement) {
        // A new scope on Dispatchers.Main is created per call, so the attempt runs on the main
        // thread as a dispatched task rather than inline in the caller.
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowInterstitialJob(this, placement, null));
    }

    /**
     * Prefixes log lines with the hosting activity's simple class name; for an activity class
     * GameActivity the prefix is [GameActivity].
     */
    public final String getLogTag() {
        return this.activity.getClass().getSimpleName();
    }

    /**
     * Returns the loaded ad's network name, or "Undefined" when no ad is loaded or its name is
     * null or empty; callers that clear loadedAd read it first so their event still names the
     * network.
     */
    public final String getNetworkName() {
        MaxAd ad = this.loadedAd;
        String name = "Undefined";
        if (ad != null) {
            String adNetwork = ad.getNetworkName();
            if (adNetwork != null && adNetwork.length() != 0) {
                name = this.loadedAd.getNetworkName();
                Intrinsics.checkNotNullExpressionValue(name, "loadedAd!!.networkName");
            }
        }
        return name;
    }

    /**
     * Logs the current flags and readiness, then starts a load only when none is in flight and
     * loading is not paused. It throws if interstitialAd was never created, which is the case
     * after construction with an empty ad unit id.
     */
    public final void loadAdIfNeeded() {
        StringBuilder message = new StringBuilder();
        message.append('[');
        message.append(this.getLogTag());
        message.append("] loading:");
        message.append(this.loading);
        message.append(" paused:");
        message.append(this.paused);
        message.append(" isReady:");
        MaxInterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            message.append(ad.isReady());
            Logger.log(message.toString());
            if (!this.loading && !this.paused) {
                MaxInterstitialAd adToLoad = this.interstitialAd;
                if (adToLoad != null) {
                    adToLoad.loadAd();
                    // Marks the load as in flight; onAdLoaded or onAdLoadFailed clears it again.
                    this.loading = true;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
    }
    
    /**
     * Only logs; a null ad or a null placement is logged as Unknown.
     */
    @Override
    public void onAdClicked(MaxAd ad) {
        String adPlacement;
        if (ad != null) {
            adPlacement = ad.getPlacement();
        } else {
            adPlacement = null;
        }

        String placement;
        if (adPlacement == null) {
            placement = "Unknown";
        } else {
            placement = adPlacement;
        }

        StringBuilder message = new StringBuilder();
        message.append('[');
        message.append(this.getLogTag());
        message.append("] ");
        message.append("Applovin interstitial ad is clicked. placement:");
        message.append(placement);
        message.append(" ad: ");
        message.append(ad);
        Logger.log(message.toString());
    }

    /**
     * Tells the callback that display failed, then drops the loaded ad and asks for a new load.
     * The network name is read before loadedAd is cleared, so the interstitial_fail event still
     * carries it.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        String adPlacement;
        if (ad != null) {
            adPlacement = ad.getPlacement();
        } else {
            adPlacement = null;
        }

        String placement = "Unknown";
        if (adPlacement != null) {
            placement = adPlacement;
        }

        StringBuilder message = new StringBuilder();
        message.append('[');
        message.append(this.getLogTag());
        message.append("] ");
        message.append("onAdDisplayFailed. placement:");
        message.append(placement);
        message.append(" ad: ");
        message.append(ad);
        message.append(" error: ");
        message.append(error);
        Logger.log(message.toString());
        this.callback.onAdFailedToShow(placement);
        String networkName = this.getNetworkName();
        this.loadedAd = null;
        this.loadAdIfNeeded();
        Analytics.logger.logEvent("interstitial_fail", Analytics.INSTANCE.buildParams(placement, networkName));
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        String adPlacement;
        if (ad != null) {
            adPlacement = ad.getPlacement();
        } else {
            adPlacement = null;
        }

        String placement = "Unknown";
        if (adPlacement != null) {
            placement = adPlacement;
        }

        StringBuilder message = new StringBuilder();
        message.append('[');
        message.append(this.getLogTag());
        message.append("] ");
        message.append("onAdDisplayed. placement:");
        message.append(placement);
        message.append(" ad: ");
        message.append(ad);
        Logger.log(message.toString());
        // Marks the ad as on screen; onAdHidden clears the flag.
        this.showing = true;
        this.callback.onAdShown(placement);
        String networkName = this.getNetworkName();
        Analytics.logger.logEvent("interstitial_showed", Analytics.INSTANCE.buildParams(placement, networkName));
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        String adPlacement;
        if (ad != null) {
            adPlacement = ad.getPlacement();
        } else {
            adPlacement = null;
        }

        String placement = "Unknown";
        if (adPlacement != null) {
            placement = adPlacement;
        }

        StringBuilder message = new StringBuilder();
        message.append('[');
        message.append(this.getLogTag());
        message.append("] ");
        message.append("Applovin interstitial ad is hidden. placement:");
        message.append(placement);
        message.append(" ad: ");
        message.append(ad);
        Logger.log(message.toString());
        this.showing = false;
        // A shown ad is used up, so after the callback, loadedAd is cleared and the next load
        // starts at once.
        this.callback.onAdHidden(placement);
        this.loadedAd = null;
        this.loadAdIfNeeded();
    }

    /**
     * A load failure rebuilds the whole ad object through createAd, posted on the main looper
     * after the backoff delay.
     */
    @Override
    public void onAdLoadFailed(String adUnit, MaxError error) {
        StringBuilder message = new StringBuilder();
        message.append('[');
        message.append(this.getLogTag());
        message.append("] ");
        message.append("Applovin interstitial ad fail to load. error -> ");
        message.append(error);
        Logger.log(message.toString());
        this.loading = false;
        // Incremented before the delay is computed, so the first failure waits 2^1 = 2 s, the
        // third waits 2^3 = 8 s, and the sixth and later wait 2^6 = 64 s.
        ++this.retryAttempt;
        // exponential backoff, capped at 64 seconds
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0D, Math.min(6.0D, this.retryAttempt)));
        (new Handler(Looper.getMainLooper())).postDelayed(() -> createAd(), delayMillis);
    }

    /**
     * Stores the ad, resets the backoff counter and clears loading; no callback is notified here.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        StringBuilder message = new StringBuilder();
        message.append('[');
        message.append(this.getLogTag());
        message.append("] ");
        message.append("Applovin interstitial ad is loaded. ad:");
        message.append(ad);
        Logger.log(message.toString());
        this.loadedAd = ad;
        this.retryAttempt = 0.0D;
        this.loading = false;
    }

    /**
     * Forwards each paid impression's revenue to Analytics under the interstitial type; the checks
     * require MAX to supply a non-null placement and network name.
     */
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        String placement = ad.getPlacement();
        Intrinsics.checkNotNullExpressionValue(placement, "ad.placement");
        String networkName = ad.getNetworkName();
        Intrinsics.checkNotNullExpressionValue(networkName, "ad.networkName");
        Analytics.INSTANCE.trackRevenue("interstitial", placement, networkName, ad.getRevenue());
    }
}
