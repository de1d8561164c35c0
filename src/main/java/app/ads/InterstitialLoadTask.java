/*
 * Starts loading one interstitial ad when run and, from the load callback, puts that ad into
 * manager.b under request.a, the same key ScarAdManager used to look up the ad's data.
 */
package app.ads;

public class InterstitialLoadTask implements Runnable {


    public final m8.b_2 interstitialAd;
    public final d8.c_2 request;

    public final ScarAdManager manager;

    public InterstitialLoadTask(ScarAdManager manager, m8.b_2 interstitialAd, d8.c_2 request) {
        this.manager = manager;
        this.interstitialAd = interstitialAd;
        this.request = request;
    }

    @Override
    public void run() {

        interstitialAd.b(new d8.b_2() {

            // Caches the ad once it has loaded
            @Override
            public void onAdLoaded() {
                manager.b.put(request.a, interstitialAd);
            }
        });
    }
}
