/*
 * Creates rewarded and interstitial ads on request. Each call looks up ad data in scarConfig.d by
 * request.a and builds the ad from the context, that data, the request, the inherited field d and
 * the caller's handler. It then passes a load task to g_2.x, and that task later puts the loaded
 * ad into field b under the same key.
 */
package app.ads;

import a4.g_2;

import android.content.Context;

import c2.l4_2;

import c8.d_2;
import c8.i_2;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;

public class ScarAdManager extends i_2 {

    public l4_2 scarConfig;

    public ScarAdManager(d_2 adSettings) {
        super(adSettings);
        scarConfig = new l4_2();
        // The same scarConfig instance goes into the n8.c_2 in field a, so both read the same
        // scarConfig.d entries.
        this.a = new n8.c_2(scarConfig);
    }

    @Override
    public void a(Context context, d8.c_2 request, ScarRewardedAdHandler scarRewardedAdHandler) {
        // If request.a is not in scarConfig.d, adData is null and is passed on unchecked.
        final n8.b_2 adData = (n8.b_2) ((Map) scarConfig.d).get(request.a);
        final m8.d_2 gmaScarRewardedAd = new m8.d_2(context, adData, request, d, scarRewardedAdHandler);
        g_2.x(new RewardedLoadTask(this, gmaScarRewardedAd, request));
    }

    @Override
    public void b(Context context, d8.c_2 request, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        final n8.b_2 adData = (n8.b_2) ((Map) scarConfig.d).get(request.a);
        final m8.b_2 gmaScarInterstitialAd = new m8.b_2(context, adData, request, d, scarInterstitialAdHandler);
        g_2.x(new InterstitialLoadTask(this, gmaScarInterstitialAd, request));
    }
}
