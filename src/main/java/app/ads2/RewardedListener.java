/*
 * Callbacks fired by RewardedAdManager across a rewarded show; onRewardedHidden also says whether
 * the reward was earned.
 */
package app.ads2;

public interface RewardedListener {

    void onRewardedStarted(String placement);

    void onRewardEarned(String placement);

    void onRewardNotReady(String placement);

    void onRewardedHidden(String placement, boolean rewarded);

    void onAdLoaded();

    void onAdFailedToShow(String placement);
}
