/*
 * Hosts the navigation fragment, initializes the view model and keeps the status bar in the chosen
 * colour scheme. Ad requests store a callback that the interstitial and rewarded listeners call
 * when an ad closes, is skipped or fails. A rewarded request that finds no ad opens a loading
 * dialog and shows the ad once it loads. Ad managers are built once by onMaxInitialized, marked
 * paused in onPause, reloaded in onResume and destroyed in onDestroy. Touches stay blocked until
 * setTouchBlocked(false) is called.
 */
package com.melvanex.sudoku.kingdom

import app.ads2.InterstitialAdManager
import app.ads2.InterstitialListener
import app.ads2.RewardedAdManager
import app.ads2.RewardedListener
import analytics.Analytics
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentHostBinding
import channel.applyStatusBarColor
import dialog.LoadingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger2
import music.MusicPlayer
import permission.NotificationPermissionRequestManager
import theme.ColorChangeListener
import theme.ColorSelector
import app.main.viewmodel.MainActivityViewModel
import app.main.viewmodel.ViewModelFactory
import java.util.Locale

/**
 * メインとなるActivityです。
 *
 * アプリ起動時に最初に実行されます。
 */
class MainActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate.
     */
    private val binding: FragmentHostBinding by lazy {
        FragmentHostBinding.inflate(layoutInflater)
    }

    private val viewModel: MainActivityViewModel by viewModels {
        ViewModelFactory(application, 0)
    }

    /**
     * Replaced with a new manager on every onStart.
     */
    var helper: NotificationPermissionRequestManager? = null

    /**
     * Both managers stay null until onMaxInitialized and become null again in onDestroy.
     */
    var rewardedController: RewardedAdManager? = null
    var interstitialController: InterstitialAdManager? = null

    /**
     * While blockTouches is true, the event is not dispatched, so no view receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (blockTouches) return false
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Starts as true, so the screen ignores input until setTouchBlocked(false) runs.
     */
    var blockTouches = true
        private set

    /**
     * Sets the dispatch check and the window flag together, so touches are stopped both in
     * dispatchTouchEvent and at the window.
     */
    fun setTouchBlocked(block: Boolean) {
        if (block) {
            blockTouches = true
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            blockTouches = false
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }


    /**
     * Registered in onCreate and removed in onDestroy; recolours the status bar whenever the
     * scheme changes.
     */
    private val colorListener =
        object : ColorChangeListener {
            override fun onColorChanged(colors: ColorSelector.ColorScheme) {
                val context = this@MainActivity
                applyStatusBarColor(context, colors.statusBarColor)
            }
        }

    /**
     * Replaces any earlier callback. With no controller yet, onComplete gets false at once;
     * otherwise the result comes later through interstitialListener.
     */
    fun showInterstitial(placement: String, onComplete: (Boolean) -> Unit) {
        this.interstitialCallback = onComplete
        val controller = this.interstitialController
        if (null == controller) {
            onComplete(false)
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                controller.showAd(placement)
            }
        }

    }

    /**
     * Pauses music when the ad shows. Hiding resumes music and reports true, while a skip or a
     * failed show reports false.
     */
    val interstitialListener =
        object : InterstitialListener {
            override fun onAdShown(placement: String?) {
                MusicPlayer.musicPlayer.stopMusic()
                Logger2.log("music pause")
            }

            override fun onAdSkipped(placement: String) {
                this@MainActivity.interstitialCallback?.invoke(false)
            }

            override fun onAdHidden(placement: String?) {
                MusicPlayer.musicPlayer.startMusic()
                Logger2.log("music start")
                this@MainActivity.interstitialCallback?.invoke(true)
            }

            override fun onAdFailedToShow(placement: String) {
                this@MainActivity.interstitialCallback?.invoke(false)
            }
        }

    /**
     * Keeps the latest onComplete; it is not cleared after it runs.
     */
    private var interstitialCallback: ((Boolean) -> Unit)? = null

    /**
     * Receives the placement and the earned flag from onRewardedHidden, or false when the loading
     * dialog closes before an ad starts.
     */
    var rewardedCallback: ((String, Boolean) -> Unit)? = null

    /**
     * The order matters: the view model must finish initializing before its settings are read
     * below. The theme is set before super.onCreate and setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        val model = viewModel
        Logger2.log("start initializing.")

        // Blocks the main thread until initialize finishes on the IO dispatcher.
        runBlocking(Dispatchers.IO) {
            model.initialize(this@MainActivity)
        }

        // API 24 and later expose a locale list, and its first entry is used.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            resources.configuration.locale
        }

        Logger2.log("locale -> $locale")

        // Needs an exact match with ja_JP; plain "ja" with no country does not match. The flag is
        // written and the event logged on every launch that matches.
        if (locale == Locale.JAPAN) {
            model.settings.prefs.sharedPreferences.edit {
                putBoolean("accepted_agreement", true)
            }
            Analytics.firebaseAnalytics.logEvent("accept_agreement", null)
        }


        setTheme(R.style.Theme_SudokuSplash)

        super.onCreate(savedInstanceState)


        setContentView(binding.root)

        // When the nav host fragment exists, its graph is set with the launch intent's extras as
        // arguments.
        val f = supportFragmentManager.findFragmentById(binding.fragmentContainer.id)
        if (f != null) {
            val navController = f.findNavController()
            navController.setGraph(R.navigation.nav_graph, intent.extras)
        }

        supportFragmentManager.setFragmentResultListener(
            "rewarded_ad_loading_dialog_fragment",
            this
        ) { _, _ ->
            // The dialog was closed: unless the ad has started, the caller hears that no reward came.
            loadingDialog = null
            // A null controller also passes this check, so the caller gets false. While an ad is
            // showing, pendingPlacement is kept.
            if (rewardedController?.showing != true) {
                pendingPlacement?.let { placement -> rewardedCallback?.invoke(placement, false) }
                pendingPlacement = null
            }
        }


        SudokuApplication.addColorObserver(colorListener)

        // Applies the current scheme now; colorListener covers later changes.
        ColorSelector.colorSelector.apply {
            colors[index].apply {
                // ステータスバーの色を変更します。
                applyStatusBarColor(
                    this@MainActivity, statusBarColor
                )
            }

        }


    }

    /**
     * The MAX SDK reports it is ready (MainFragment starts it): the interstitial and rewarded ads
     * start loading, once.
     */
    fun onMaxInitialized() {
        // The Elvis checks keep existing managers, so repeated calls create nothing new.
        Logger2.log("onMaxInitialized")
        interstitialController = interstitialController
            ?: InterstitialAdManager(this, getString(R.string.max_interstitial_ad_unit_id), interstitialListener)
        rewardedController = rewardedController
            ?: RewardedAdManager(this, getString(R.string.max_rewarded_ad_unit_id), rewardedListener)
    }

    /**
     * Non-null only while a loading dialog was opened here; onAdLoaded treats that as a user
     * waiting.
     */
    var loadingDialog: LoadingDialogFragment? = null

    /**
     * The placement to show once an ad loads; it is cleared when the dialog closes and no ad is
     * showing.
     */
    var pendingPlacement: String? = null

    val rewardedListener =
        object : RewardedListener {
            // Clearing loadingDialog stops onAdLoaded from showing a second ad.
            override fun onRewardedStarted(placement: String?) {
                Logger2.log("placement:$placement")
                MusicPlayer.musicPlayer.stopMusic()
                Logger2.log("music pause")
                loadingDialog?.apply {
                    dismiss()
                }
                loadingDialog = null
            }

            override fun onRewardEarned(placement: String?) {
                Logger2.log("placement:$placement")
            }

            // Opens the dialog only if none is visible. showNow adds it at once, and isCancelable
            // false keeps back presses and outside taps from closing it.
            override fun onRewardNotReady(placement: String) {
                Logger2.log("placement:$placement")
                pendingPlacement = placement
                val dialog: LoadingDialogFragment? = loadingDialog
                if (dialog == null || !dialog.isVisible) {
                    val fm: FragmentManager = supportFragmentManager
                    loadingDialog =
                        LoadingDialogFragment().apply {
                            isCancelable = false
                            showNow(fm, "rewarded_ad_loading_dialog_fragment")
                        }

                }
            }

            // A null placement reaches the callback as "".
            override fun onRewardedHidden(placement: String?, earned: Boolean) {
                Logger2.log("placement:$placement earned:$earned")
                MusicPlayer.musicPlayer.startMusic()
                Logger2.log("music start")
                rewardedCallback?.invoke(placement ?: "", earned)
            }

            // Example: a tap finds no ad, so the dialog opens with pendingPlacement set. When the
            // ad loads, it is shown for that placement.
            override fun onAdLoaded() {
                Logger2.log("loaded rewarded ad.")
                if (loadingDialog != null) {
                    pendingPlacement?.let { placement ->
                        rewardedController?.showAd(placement)
                    }
                }

            }

            // Handled like a missing ad, so a failed show waits for the next load behind the
            // dialog.
            override fun onAdFailedToShow(placement: String?) {
                Logger2.log("placement:$placement")
                pendingPlacement = placement
                val dialog: LoadingDialogFragment? = loadingDialog
                if (dialog == null || !dialog.isVisible) {
                    val fm: FragmentManager = supportFragmentManager
                    loadingDialog =
                        LoadingDialogFragment().apply {
                            isCancelable = false
                            showNow(fm, "rewarded_ad_loading_dialog_fragment")
                        }

                }

            }
        }

    /**
     * Each ad is destroyed, its listeners are detached and its loaded reference dropped. The
     * controllers are then nulled, so showInterstitial reports false.
     */
    override fun onDestroy() {
        Logger2.log("onDestroy")

        interstitialController?.let { manager ->
            Logger2.log("[${manager.logTag}]")
            manager.interstitialAd.apply {
                destroy()
                setListener(null)
                setRevenueListener(null)
            }
            manager.loadedAd = null
        }
        rewardedController?.let { manager ->
            manager.rewardedAd.apply {
                destroy()
                setListener(null)
                setRevenueListener(null)
            }
            manager.loadedAd = null
        }

        interstitialController = null
        rewardedController = null
        SudokuApplication.removeColorObserver(colorListener)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger2.log("intent: ${intent?.extras}")
    }

    /**
     * The interstitial manager also resets loading; the rewarded manager is only marked paused.
     */
    override fun onPause() {
        Logger2.log("onPause")
        interstitialController?.let { manager ->
            Logger2.log("[${manager.logTag}]")

            manager.paused = true
            manager.loading = false

        }
        rewardedController?.paused = true
        super.onPause()
    }

    /**
     * An ad reloads only if its manager was paused and it has no ready or showing ad.
     */
    override fun onResume() {
        Logger2.log("onResume")
        super.onResume()
        interstitialController?.let { manager ->

            Logger2.log("[${manager.logTag}] paused:${manager.paused} isReady:${manager.interstitialAd.isReady}")
            if (manager.paused) {
                manager.paused = false
                val ad = manager.interstitialAd
                if (ad.isReady || manager.showing)
                    // Leaves only the let block, so the rewarded check below still runs.
                    return@let
                manager.createAd()
            }
        }
        // Unlike the interstitial branch, paused is cleared after the reload check.
        rewardedController?.run {
            Logger2.log("paused:${paused} isReady:${rewardedAd.isReady}")
            if (paused) {
                if (!rewardedAd.isReady && !showing)
                    loadAdIfNeeded()
                paused = false
            }
        }


    }

    override fun onStart() {
        super.onStart()
        helper = NotificationPermissionRequestManager(this)
    }


}
