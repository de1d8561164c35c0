package ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import scarad.ScarAdListener;
import scarad.ScarLoadCallback;
import scarconfig.ScarAdConfig;
import scarerror.ScarErrorHandler;
import scarerror.ScarErrors;

/** Interstitial ad built on {@link BaseScarAd}. */
public class ScarInterstitialAd extends BaseScarAd {
    public InterstitialAd interstitialAd;
    public ScarInterstitialListenerHolder listenerHolder;

    /**
     * Constructor.
     *
     * @param context Context required for init.
     * @param config Config for the ad.
     * @param listener Holds the ad unit id of the ad.
     * @param errorHandler Receives load and show errors.
     * @param interstitialAdHandler Handler notified of the ad's events.
     */
    public ScarInterstitialAd(
            Context context,
            ScarAdConfig config,
            ScarAdListener listener,
            ScarErrorHandler errorHandler,
            ScarInterstitialAdHandler interstitialAdHandler) {
        // The superclass takes listener before config, the reverse of this constructor's order.
        super(context, listener, config, errorHandler);
        interstitialAd = new InterstitialAd(this.context);
        // The ad unit id comes from the listener, not from the config.
        interstitialAd.setAdUnitId(this.listener.adUnitId);
        listenerHolder = new ScarInterstitialListenerHolder(interstitialAd, interstitialAdHandler);
    }

    @Override
    public void show(Activity activity) {
        // Shows only a loaded ad; otherwise the not-loaded error goes to the error handler.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            errorHandler.handleError(ScarErrors.notLoadedError(listener));
        }
    }

    @Override
    public void doLoad(ScarLoadCallback callback, AdRequest adRequest) {
        // The listener and callback are set before loadAd starts, so the load result can reach
        // this callback.
        interstitialAd.setAdListener(listenerHolder.adListener);
        // Each load replaces any earlier callback.
        listenerHolder.loadCallback = callback;
        interstitialAd.loadAd(adRequest);
    }
}
