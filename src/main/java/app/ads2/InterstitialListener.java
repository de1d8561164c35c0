/*
 * Callbacks fired by the interstitial manager and its show job, each carrying the placement.
 */
package app.ads2;

public interface InterstitialListener {

    void onAdShown(String placement);

    void onAdSkipped(String placement);

    void onAdHidden(String placement);

    void onAdFailedToShow(String placement);
}
