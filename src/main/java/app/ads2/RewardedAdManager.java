/*
 * Keeps one AppLovin MAX rewarded ad loaded for an activity, shows it on request and reports
 * whether the user earned the reward. The constructor obtains the MaxRewardedAd for the ad unit
 * through getInstance, registers this manager as its listener and starts a load. showAd launches a
 * main-thread coroutine that shows the ad if it is ready, or reports it not ready and asks for a
 * load. MAX callbacks then run through started, rewarded and hidden. The rewarded flag set by
 * onUserRewarded is passed on by onRewardedHidden, and each hidden or failed display triggers a
 * new load.
 */
package app.ads2;

import kotlinx.coroutines.Dispatchers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;



import kotlin.coroutines.Continuation;

public final class RewardedAdManager implements MaxRewardedAdListener, MaxAdRevenueListener {
    public final Activity activity;
    public final RewardedListener callback;
    /**
     * True from the loadAd call until onAdLoaded or onAdLoadFailed; while it is set,
     * loadAdIfNeeded starts no second load.
     */
    public boolean loading;
    /**
     * Last ad reported by onAdLoaded, read for its network name in analytics; cleared after the ad
     * is hidden or fails to display.
     */
    public MaxAd loadedAd;
    /**
     * While true, loadAdIfNeeded only logs and starts no load.
     */
    public boolean paused;
    public MaxRewardedAd rewardedAd;
    /**
     * Load failures since the last successful load; it sets the retry delay and is reset to 0 by
     * onAdLoaded.
     */
    public double retryAttempt;
    /**
     * Reset to false when a video starts and set by onUserRewarded, so onRewardedHidden can report
     * whether that showing earned the reward.
     */
    public boolean rewarded;
    /**
     * True from onRewardedVideoStarted until onAdHidden.
     */
    public boolean showing;
    
    /**
     * callback must be non-null and adUnitId must be non-null. The ad object is set up only here
     * and is not rebuilt later. With an empty adUnitId, rewardedAd stays null.
     */
    public RewardedAdManager(Activity activity, String adUnitId, RewardedListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = activity;
        this.callback = callback;
        boolean hasAdUnit;
        if (adUnitId.length() > 0) {
            hasAdUnit = true;
        } else {
            hasAdUnit = false;
        }

        if (hasAdUnit) {
            this.loadedAd = null;
            MaxRewardedAd ad = MaxRewardedAd.getInstance(adUnitId, activity);
            ad.setListener((MaxRewardedAdListener) this);
            ad.setRevenueListener((MaxAdRevenueListener) this);
            this.rewardedAd = ad;
            // Starts the first load right away, so onAdLoaded or onAdLoadFailed can follow soon
            // after construction.
            this.loadAdIfNeeded();
        }

    }
    
    /**
     * Returns the loaded ad's network name, or "Undefined" when no ad is loaded or its name is
     * null or empty.
     */
    public final String getNetworkName() {
        String adNetwork;
        if (this.loadedAd != null) {
            adNetwork = this.loadedAd.getNetworkName();
        } else {
            adNetwork = null;
        }

        String name = "Undefined";
        if (adNetwork != null && adNetwork.length() != 0) {
            name = this.loadedAd.getNetworkName();
            Intrinsics.checkNotNullExpressionValue(name, "loadedAd!!.networkName");
        }

        return name;
    }

    /**
     * Logs the flags and readiness, then loads only when no load is in flight and loading is not
     * paused. It throws if rewardedAd was never created, which is the case with an empty ad unit
     * id.
     */
    public final void loadAdIfNeeded() {
        StringBuilder message = new StringBuilder();
        message.append("loading:");
        message.append(this.loading);
        message.append(" paused:");
        message.append(this.paused);
        message.append(" isReady:");
        MaxRewardedAd ad = this.rewardedAd;
        if (ad != null) {
            message.append(ad.isReady());
            Logger.log(message.toString());
            if (!this.loading && !this.paused) {
                MaxRewardedAd adToLoad = this.rewardedAd;
                if (adToLoad != null) {
                    adToLoad.loadAd();
                    // Marks the load as in flight; onAdLoaded or onAdLoadFailed clears it.
                    this.loading = true;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
            throw null;
        }
    }
    
    /**
     * Returns the Job of a coroutine launched in a new main-thread scope; the outcome of the
     * attempt reaches the caller through RewardedListener, not through the Job.
     */
    public final Job showAd(String placement) {
        // Coroutine body for one show attempt; it never suspends, so invokeSuspend runs to
        // completion in a single pass and reads the placement captured from the enclosing call.
        @DebugMetadata(c = "com.puzzlehouse.sudoku.kingdom.ad.RewardedAdManager$show$1", f = "RewardedAdManager.kt", l = {}, m = "invokeSuspend")
        final class ShowRewardedJob extends SuspendLambda implements Function2<Object, Object, Object> {

            ShowRewardedJob(Continuation<? super ShowRewardedJob> continuation) {
                super(2, (Continuation) continuation);
            }
            
            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // Builds a fresh instance for each start; copies share the captured placement and
                // manager.
                return (Continuation<Unit>) (Continuation) new ShowRewardedJob((Continuation) continuation);
            }
            
            @Override
            public Object invoke(Object scope, Object continuation) {
                // Runs the body directly on a new instance and always returns Unit.
                ShowRewardedJob job = new ShowRewardedJob((Continuation) continuation);
                job.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            
            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure result.
                ResultKt.throwOnFailure(result);
                MaxRewardedAd ad = RewardedAdManager.this.rewardedAd;
                if (ad != null) {
                    // Only a ready ad is shown; a null ad object or one still loading falls
                    // through to the not-ready path.
                    if (ad.isReady()) {
                        MaxRewardedAd readyAd = RewardedAdManager.this.rewardedAd;
                        if (readyAd != null) {
                            readyAd.showAd(placement);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
                            throw null;
                        }
                        return Unit.INSTANCE;
                    }
                }

                // Not-ready path: tell the callback, log reward_not_ready with the current network
                // name, then start a load so that a later attempt can find the ad ready.
                StringBuilder message = new StringBuilder();
                message.append("The rewarded ad wasn't ready yet. placement:");
                message.append(placement);
                Logger.log(message.toString());
                RewardedAdManager.this.callback.onRewardNotReady(placement);
                String networkName = RewardedAdManager.this.getNetworkName();
                Analytics.logger.logEvent("reward_not_ready", Analytics.INSTANCE.buildParams(placement, networkName));
                RewardedAdManager.this.loadAdIfNeeded();
                return Unit.INSTANCE;
            }
        }
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowRewardedJob(null));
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

        Logger.log("Ad is clicked. placement:" + placement + " ad: " + ad);
    }

    /**
     * Tells the callback that display failed, drops the loaded ad and starts a new load, then logs
     * reward_fail.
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

        Logger.log("onAdDisplayFailed. placement:" + placement + " ad: " + ad + " error: " + error);
        this.callback.onAdFailedToShow(placement);
        this.loadedAd = null;
        this.loadAdIfNeeded();
        String networkName = this.getNetworkName();
        Analytics.logger.logEvent("reward_fail", Analytics.INSTANCE.buildParams(placement, networkName));
    }

    /**
     * Only logs; for rewarded ads, the showing flag and the started callback come from
     * onRewardedVideoStarted instead.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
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

        Logger.log("onAdDisplayed. placement:" + placement + " ad: " + ad);
    }

    /**
     * Passes the callback the rewarded flag for the showing that just ended, which is true only if
     * onUserRewarded ran after onRewardedVideoStarted. It then clears the ad and starts the next
     * load.
     */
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

        Logger.log("Ad is hidden. placement:" + placement + " ad: " + ad);
        this.showing = false;
        this.callback.onRewardedHidden(placement, this.rewarded);
        this.loadedAd = null;
        this.loadAdIfNeeded();
    }

    /**
     * Retries on the same ad object by calling loadAdIfNeeded after the delay, posted on the main
     * looper. loading is cleared first so that this later call is not blocked.
     */
    @Override
    public void onAdLoadFailed(String adUnit, MaxError error) {
        Logger.log("Ad fail to load. error -> " + error);
        this.loading = false;
        // Incremented before the delay is computed: the first failure waits 2 s, the second 4 s,
        // the fifth 32 s, and from the sixth on 64 s.
        ++this.retryAttempt;
        // exponential backoff, capped at 64 seconds
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0D, Math.min(6.0D, this.retryAttempt)));
        (new Handler(Looper.getMainLooper())).postDelayed(() -> loadAdIfNeeded(), delayMillis);
    }

    /**
     * Stores the ad, resets the backoff counter, clears loading and tells the callback that an ad
     * is available.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        Logger.log("Ad is loaded. ad:" + ad);
        this.loadedAd = ad;
        this.retryAttempt = 0.0D;
        this.loading = false;
        this.callback.onAdLoaded();
    }

    /**
     * Forwards each paid impression's revenue to Analytics under the rewarded type; the checks
     * require a non-null placement and network name.
     */
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        String placement = ad.getPlacement();
        Intrinsics.checkNotNullExpressionValue(placement, "ad.placement");
        String networkName = ad.getNetworkName();
        Intrinsics.checkNotNullExpressionValue(networkName, "ad.networkName");
        Analytics.INSTANCE.trackRevenue("rewarded", placement, networkName, ad.getRevenue());
    }

    /**
     * Only logs; whether a reward is granted is decided by onUserRewarded.
     */
    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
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

        Logger.log("onRewardedVideoCompleted -> " + placement + " - " + ad);
    }

    /**
     * Start of a showing. rewarded is reset before showing is set and the callback runs, so a
     * reward from an earlier showing does not carry over into this one.
     */
    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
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

        Logger.log("onRewardedVideoStarted -> " + placement + " - " + ad);
        this.rewarded = false;
        this.showing = true;
        this.callback.onRewardedStarted(placement);
        String networkName = this.getNetworkName();
        Analytics.logger.logEvent("reward_showed", Analytics.INSTANCE.buildParams(placement, networkName));
    }

    /**
     * The reward itself is only logged. The callback and analytics receive the placement, and the
     * flag set here is what onRewardedHidden later passes on.
     */
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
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

        Logger.log("User earned reward. ad:" + ad + " reward:" + reward);
        this.rewarded = true;
        this.callback.onRewardEarned(placement);
        String networkName = this.getNetworkName();
        Analytics.logger.logEvent("reward_earned", Analytics.INSTANCE.buildParams(placement, networkName));
    }
}
