/*
 * Coroutine body for one interstitial show attempt, launched by InterstitialAdManager.showAd. It
 * skips the before_puzzle placement through onAdSkipped and shows the ad when the manager's ad
 * object is ready. Otherwise it reports onAdFailedToShow, logs interstitial_not_ready and asks the
 * manager to load. It reads and drives the manager's fields directly and never suspends, so each
 * attempt completes in one pass on the main thread.
 */
package app.ads2;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.applovin.mediation.ads.MaxInterstitialAd;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;



import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.puzzlehouse.sudoku.kingdom.ad.InterstitialAdManager$showWithFrequency$1", f = "InterstitialAdManager.kt", l = {}, m = "invokeSuspend")
public final class ShowInterstitialJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InterstitialAdManager manager;
    public final String placement;
    
    public ShowInterstitialJob(InterstitialAdManager manager, String placement, Continuation<? super ShowInterstitialJob> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
        this.placement = placement;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies the manager and placement into a new instance for each start.
        return (Continuation<Unit>) (Continuation) new ShowInterstitialJob(this.manager, this.placement, (Continuation) continuation);
    }
    
    @Override
    public Object invoke(Object scope, Object continuation) {
        // Runs the body directly on a new instance and always returns Unit.
        ShowInterstitialJob job = new ShowInterstitialJob(this.manager, this.placement, (Continuation) continuation);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        // the before_puzzle placement is skipped
        if (Intrinsics.areEqual(this.placement, "before_puzzle")) {
            StringBuilder skipMessage = new StringBuilder();
            skipMessage.append('[');
            skipMessage.append(this.manager.getLogTag());
            skipMessage.append("] Not need to show ad this time. adType:");
            skipMessage.append(this.placement);
            Logger.log(skipMessage.toString());
            // A skip is only logged and reported to the callback; no load starts and no analytics
            // event is logged.
            this.manager.callback.onAdSkipped(this.placement);
        } else {
            MaxInterstitialAd ad = this.manager.interstitialAd;
            // A null ad object and one not yet loaded both take the not-ready path below.
            if (ad != null && ad.isReady()) {
                MaxInterstitialAd readyAd = this.manager.interstitialAd;
                if (readyAd != null) {
                    readyAd.showAd(this.placement);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
                    throw null;
                }
            } else {
                StringBuilder notReadyMessage = new StringBuilder();
                notReadyMessage.append('[');
                notReadyMessage.append(this.manager.getLogTag());
                notReadyMessage.append("] The interstitial ad wasn't ready yet. adType:");
                notReadyMessage.append(this.placement);
                Logger.log(notReadyMessage.toString());
                // Not ready is reported through onAdFailedToShow, the same callback the manager
                // uses when a display fails.
                this.manager.callback.onAdFailedToShow(this.placement);
                String networkName = this.manager.getNetworkName();
                Analytics.logger.logEvent("interstitial_not_ready", Analytics.INSTANCE.buildParams(this.placement, networkName));
                // Starts a load unless one is in flight or loading is paused, so a later attempt
                // can find the ad ready.
                this.manager.loadAdIfNeeded();
            }
        }

        return Unit.INSTANCE;
    }
}
