/*
 * Holds a load callback and a show callback for a rewarded ad. Both are anonymous subclasses that
 * override nothing, so each keeps the library's base behaviour.
 */
package ads;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public class RewardedListeners {
    public RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
    };
    public RewardedAdCallback adCallback = new RewardedAdCallback() {
    };

    public RewardedListeners(RewardedAd rewardedAd, ScarRewardedAdHandler scarRewardedAdHandler) {
    }
}
