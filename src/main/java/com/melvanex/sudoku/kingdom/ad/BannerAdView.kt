/*
 * Hosts an AppLovin MAX banner inside a FrameLayout declared in XML. It reads the ad unit id from
 * its styled attributes, creates and loads the MaxAdView in loadBanner, and sizes itself to the
 * banner height in onMeasure. Screens call loadBanner, then pause, resumeBanner and destroy along
 * with their own lifecycle. Before loadBanner those three calls do nothing, because adView starts
 * null. Display failures go to Firebase as a banner_fail event, and paid revenue goes to
 * Analytics.trackRevenue.
 */
package com.melvanex.sudoku.kingdom.ad

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.google.firebase.analytics.FirebaseAnalytics
import android.os.Bundle
import com.melvanex.sudoku.kingdom.R
import timber.log.Timber
import analytics.Analytics

class BannerAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0),
    MaxAdViewAdListener, MaxAdRevenueListener {
    private var adUnitId: String
    /**
     * Computed once during construction and reused by every onMeasure call.
     */
    private val bannerHeight: Int = getBannerHeight()

    var adView: MaxAdView? = null

    /** The view the screens hide while paused: the ad view itself, as resumeBanner shows it again. */
    val container: MaxAdView? get() = adView

    private val placement = "puzzle"

    init {
        // A missing ad_unit_id attribute becomes an empty string; the TypedArray is recycled right
        // after reading because it is a pooled object.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerAdView, 0, 0)
        this.adUnitId = typedArray.getString(R.styleable.BannerAdView_ad_unit_id).orEmpty()
        typedArray.recycle()

        setBackgroundColor(Color.TRANSPARENT)
        foregroundGravity = Gravity.CENTER
    }

    /**
     * With the adaptive flag on, MAX's adaptive banner height in dp is converted to pixels and
     * truncated; for example, 50 dp at density 2.75 gives 137.5, so 137 px. Otherwise the fixed
     * dimension resource is used. The Activity cast throws if the view was inflated with another
     * kind of context.
     */
    private fun getBannerHeight(): Int {
        return if (context.resources.getBoolean(R.bool.sudoku_unified_adaptive_banner_aspect_ratio_enabled)) {
            val heightDp = MaxAdFormat.BANNER.getAdaptiveSize(context as Activity).height
            val heightPx = (heightDp * context.resources.displayMetrics.density).toInt()
            Timber.d(
                "getBannerHeight() heightDp:$heightDp" +
                    " height:$heightPx"
            )
            heightPx
        } else {
            context.resources.getDimensionPixelSize(R.dimen.sudoku_unified_banner_height)
        }
    }

    fun loadBanner() {
        // Returns early in the layout editor so previews never construct the SDK view.
        if (this.isInEditMode) return
        this.adView = MaxAdView(this.adUnitId, context as Activity)
        this.adView!!.setListener(this)
        this.adView!!.setRevenueListener(this)
        this.adView!!.setPlacement(this.placement)
        this.adView!!.setGravity(Gravity.CENTER)
        val height = this.getBannerHeight()
        // Full width at the computed banner height; onMeasure later keeps the child at this same
        // height.
        this.adView!!.setLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, height))

        // Set extra parameters for adaptive ads.
        this.adView!!.setExtraParameter("adaptive_banner", "true")
        this.addView(this.adView)
        // The load is issued after the view is added; auto refresh then replaces the creative
        // periodically until pause stops it.
        this.adView!!.loadAd()
        this.adView!!.startAutoRefresh()

    }

    /**
     * Undoes pause by showing the view again, requesting a fresh ad and restarting refresh; each
     * safe call is skipped while adView is null.
     */
    fun resumeBanner() {
        this.adView?.visibility = View.VISIBLE
        this.adView?.loadAd()
        this.adView?.startAutoRefresh()
    }

    /** Hidden and its refresh stopped while the screen is paused; resumeBanner undoes both. */
    fun pause() {
        container?.visibility = View.GONE
        adView?.stopAutoRefresh()
    }

    /** Destroyed with the screen's view. */
    fun destroy() {
        adView?.destroy()
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        Timber.d("onAdLoaded -> $maxAd")
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
    }

    override fun onAdHidden(maxAd: MaxAd) {
    }

    override fun onAdClicked(maxAd: MaxAd) {
        Timber.d("onAdLoaded -> $maxAd")
    }

    override fun onAdCollapsed(maxAd: MaxAd) {
        Timber.d("onAdLoaded -> $maxAd")
    }

    /**
     * The event parameters combine the fixed placement with the network name of the failed ad, or
     * an empty string when the SDK passes no ad.
     */
    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        Timber.d("onAdLoaded -> error:$error")

        val analytics = Analytics
        val adFormat = ad?.networkName ?: ""
        analytics.logger.log(
            "banner_fail", analytics.paramsFor(
                placement,
                adFormat
            )
        )
    }

    override fun onAdExpanded(maxAd: MaxAd) {
        Timber.d("onAdLoaded -> $maxAd")
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        Timber.d("onAdLoaded -> error:$error")

    }


    /**
     * Each paid impression forwards the format banner, the placement and network reported by the
     * ad, and its revenue to Analytics.trackRevenue.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        val analytics = Analytics

        analytics.trackRevenue(
            "banner",
            ad.placement,
            ad.networkName,
            ad.revenue
        )
    }

    /**
     * Target height is the banner plus vertical padding, e.g. 137 + 8 + 8 = 153 px. When the
     * measured height differs, the layout params of this view and the child are rewritten, so the
     * view must already have layout params from its parent. The new height applies on a later
     * layout pass, not this measurement.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (this.isInEditMode) return
        val height: Int = bannerHeight + this.paddingTop + this.paddingBottom
        if (this.measuredHeight != height) {
            this.layoutParams.height = height
            this.adView?.layoutParams?.height = bannerHeight
            Timber.d(
                "onMeasure() viewWidth:${this.measuredWidth}" +
                    " viewHeight:${height}" +
                    " bannerHeight:${bannerHeight}"
            )
        }
    }
}

/** The names the banner sends its failure under: Firebase's logEvent. */
private val Analytics.logger: FirebaseAnalytics get() = Analytics.firebaseAnalytics

/**
 * Analytics.firebaseAnalytics behind logger is set only once the application's onCreate has run,
 * so logging must not happen earlier.
 */
private fun FirebaseAnalytics.log(name: String, params: Bundle) = logEvent(name, params)
