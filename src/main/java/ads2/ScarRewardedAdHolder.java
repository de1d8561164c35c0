/*
 * Holds a rewarded-ad load callback and a show callback, each an anonymous subclass that overrides
 * nothing, so every event gets the library base class's default behaviour.
 */
package ads2;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/** Holder for empty rewarded ad load and show callbacks. */
public class ScarRewardedAdHolder {

    public RewardedAdLoadCallback loadCallback =
            new RewardedAdLoadCallback() {
            };

    public RewardedAdCallback callback =
            new RewardedAdCallback() {
            };

    public ScarRewardedAdHolder(RewardedAd ad, ScarRewardedAdHandler handler) {
    }
}
