/*
 * Starts loading one rewarded ad when run and, from the load callback, puts that ad into manager.b
 * under request.a, the same key ScarAdManager used to look up the ad's data.
 */
package app.ads;

import m8.d_2;

public class RewardedLoadTask implements Runnable {

    public final m8.d_2 rewardedAd;
    public final d8.c_2 request;

    public final ScarAdManager manager;

    public RewardedLoadTask(ScarAdManager manager, d_2 rewardedAd, d8.c_2 request) {
        this.manager = manager;
        this.rewardedAd = rewardedAd;
        this.request = request;
    }

    @Override
    public void run() {

        rewardedAd.b(new d8.b_2() {

            // Caches the ad once it has loaded
            @Override
            public void onAdLoaded() {
                manager.b.put(request.a, rewardedAd);
            }
        });
    }
}
