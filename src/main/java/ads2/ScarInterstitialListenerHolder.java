/*
 * Forwards interstitial ad events from one AdListener instance to a ScarInterstitialAdHandler. The
 * interstitial ad attaches that listener before each load. On a successful load it also calls the
 * ScarLoadCallback stored in loadCallback, when one has been set. Load failures reach only the
 * handler, as the error code plus the error's text.
 */
package ads2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import scarad.ScarLoadCallback;

/** Interstitial AdListener holder, with hooks to the ScarLoadCallback if needed. */
public class ScarInterstitialListenerHolder {

    /**
     * ScarInterstitialAd.doLoad sets this before each load. While it is null, onAdLoaded notifies
     * only the handler.
     */
    public ScarLoadCallback loadCallback;
    public ScarInterstitialAdHandler handler;

    public AdListener adListener =
            new AdListener() {
                @Override
                public void onAdClicked() {
                    handler.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    handler.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                }

                @Override
                public void onAdLoaded() {
                    handler.onAdLoaded();
                    // Reading the field into a local keeps the null check and the call on the same
                    // callback.
                    ScarLoadCallback callback = loadCallback;
                    if (callback != null) {
                        callback.onAdLoaded();
                    }
                }

                @Override
                public void onAdOpened() {
                    handler.onAdOpened();
                }
            };

    public ScarInterstitialListenerHolder(InterstitialAd ad, ScarInterstitialAdHandler handler) {
        this.handler = handler;
    }
}
