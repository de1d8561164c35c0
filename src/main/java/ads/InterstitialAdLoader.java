/*
 * Loads and shows one interstitial ad for the configured ad unit. The constructor creates the ad
 * and its listener wrapper once. Each load attaches the wrapper's ad listener, makes the caller's
 * listener its delegate and starts loading, so results reach both the SCAR handler and the caller.
 * show displays the ad only when it reports itself loaded, and otherwise reports a not-loaded
 * error.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adcore.AdConfig;
import adcore.AdLoadListener;

import aderrors.AdErrors;
import aderrors.ErrorHandler;

import adsignals.AdSignals;

public class InterstitialAdLoader extends BaseAdLoader {
    public InterstitialAd interstitialAd;
    public InterstitialListener listener;

    public InterstitialAdLoader(Context context, AdSignals adSignals, AdConfig adConfig, ErrorHandler errorHandler, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        super(context, adConfig, adSignals, errorHandler);
        this.interstitialAd = new InterstitialAd(context);
        this.interstitialAd.setAdUnitId(adConfig.adUnitId);
        this.listener = new InterstitialListener(this.interstitialAd, scarInterstitialAdHandler);
    }

    @Override
    public void show(Activity activity) {
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            this.errorHandler.handleError(AdErrors.notLoadedError(this.config));
        }
    }

    @Override // ads.BaseAdLoader
    public void loadWithRequest(AdLoadListener adLoadListener, AdRequest adRequest) {
        this.interstitialAd.setAdListener(this.listener.adListener);
        // There is a single delegate field, so each load replaces the listener of the previous
        // load.
        this.listener.delegate = adLoadListener;
        this.interstitialAd.loadAd(adRequest);
    }
}
