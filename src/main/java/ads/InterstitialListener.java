/*
 * Forwards the Google ad callbacks of an interstitial to the SCAR interstitial handler, covering
 * clicks, closes, opens, loads and load failures. A successful load is also passed to the
 * delegate. A failure reaches the handler alone, as its error code and the error's string form.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adcore.AdLoadListener;

public class InterstitialListener {
    /**
     * Stays null until a loader sets it, and onAdLoaded skips it while it is null.
     */
    public AdLoadListener delegate;
    public ScarInterstitialAdHandler handler;
    public AdListener adListener = new AdListener() {
        @Override // com.google.android.gms.ads.AdListener
        public void onAdClicked() {
            InterstitialListener.this.handler.onAdClicked();
        }

        @Override // com.google.android.gms.ads.AdListener
        public void onAdClosed() {
            InterstitialListener.this.handler.onAdClosed();
        }

        @Override // com.google.android.gms.ads.AdListener
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            InterstitialListener.this.handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }

        @Override // com.google.android.gms.ads.AdListener
        public void onAdLoaded() {
            // The handler hears of the load before the delegate does.
            InterstitialListener.this.handler.onAdLoaded();
            AdLoadListener adLoadListener = InterstitialListener.this.delegate;
            if (adLoadListener != null) {
                adLoadListener.onAdLoaded();
            }
        }

        @Override // com.google.android.gms.ads.AdListener
        public void onAdOpened() {
            InterstitialListener.this.handler.onAdOpened();
        }
    };

    public InterstitialListener(InterstitialAd interstitialAd, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        this.handler = scarInterstitialAdHandler;
    }
}
