/*
 * Checks that a show request at the "before_puzzle" placement tells the listener only of a skip
 * and leaves the loaded ad ready. Each listener callback is recorded as a string, so the list
 * shows both which callbacks came and in what order.
 */
package app.ads2

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialAdManagerTest {
    @Test
    fun theAdBeforeAPuzzleIsSkippedEvenWhenOneIsReady() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val heard = mutableListOf<String>()
        val manager = InterstitialAdManager(activity, "interstitial", object : InterstitialListener {
            override fun onAdShown(placement: String) { heard += "shown $placement" }
            override fun onAdSkipped(placement: String) { heard += "skipped $placement" }
            override fun onAdHidden(placement: String) { heard += "hidden $placement" }
            override fun onAdFailedToShow(placement: String) { heard += "failed $placement" }
        })
        // Runs the work the manager posts to the main looper while it starts, before an ad is
        // asked for. The last assert needs the ad to be ready by then.
        shadowOf(Looper.getMainLooper()).idle()

        manager.showAd("before_puzzle")
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one entry is expected: no shown, hidden or failed callback may follow the skip.
        assertEquals(listOf("skipped before_puzzle"), heard)
        assertEquals(true, manager.interstitialAd.isReady)
    }
}
