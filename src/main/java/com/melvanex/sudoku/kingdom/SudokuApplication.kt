/*
 * Sets up the process-wide services once when the app process starts, and exposes the application
 * object and a color-scheme observer registry through companion statics. onCreate wires analytics,
 * crash reporting, attribution, the sound and music players, the color selector and the vibrator,
 * then registers ActivityTracker. ActivityTracker counts started activities so it can start music
 * when the app comes to the foreground and stop it when the last activity stops. It also forwards
 * resume and pause to the Adjust and IronSource SDKs. The statics assume the application has been
 * constructed and onCreate has run.
 */
package com.melvanex.sudoku.kingdom

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.settings.MusicViewModel
import app.settings.SoundViewModel
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ironsource.mediationsdk.IronSource
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import app.progress.GamePrefs
import status.HomeAnimationListener
import theme.ColorChangeListener
import theme.ColorObserver
import theme.ColorSelector
import timber.log.Timber
import analytics.Analytics
import timber.log.Timber.DebugTree

class SudokuApplication : MultiDexApplication() {
    companion object {
        /**
         * Assigned in the init block, so it is non-null from construction onward; the private
         * setter means only this class replaces it.
         */
        @JvmStatic
        var instance: SudokuApplication? = null
            private set

        /**
         * Casts without a null check, so calling it before the application object is constructed
         * throws instead of returning null.
         */
        @JvmStatic
        fun getApplication(): SudokuApplication = instance as SudokuApplication

        @JvmField
        val colorObservers: MutableList<ColorObserver> = mutableListOf()

        /**
         * Calls observers in registration order on the caller's thread; the loop walks the live
         * list, so an observer must not add or remove observers from inside onColorsChanged.
         */
        @JvmStatic
        fun notifyColorsChanged(colors: ColorSelector.ColorScheme) {
            for (listener in this.colorObservers) {
                listener.onColorsChanged(colors)
            }
        }

        /**
         * An observer that is already registered is ignored, so each one gets a single callback
         * per notifyColorsChanged however often it registers.
         */
        @JvmStatic
        fun addColorObserver(observer: ColorObserver) {
            if (this.colorObservers.contains(observer)) return
            this.colorObservers.add(observer)
        }

        @JvmStatic
        fun removeColorObserver(observer: ColorObserver) {
            this.colorObservers.remove(observer)
        }

        private val listeners: MutableList<ColorChangeListener> = mutableListOf()

    }

    val activityTracker = ActivityTracker()

    init {
        instance = this
    }

    /**
     * MultiDex.install runs after super so the base context it needs is attached, and before any
     * class from a secondary dex file is used.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/melvanex/sudoku/kingdom/SudokuApplication;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()

        Timber.plant(DebugTree())
        // Analytics.firebaseAnalytics is assigned here, so code that logs through Analytics must
        // not run before this point.
        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)

        // Create an Adjust configuration with the app token and environment.
        val adjustToken = getString(R.string.adjust_app_token)
        // The app token comes from resources and events go to the production environment; the
        // SDK's own log output is suppressed on the next line.
        val config = AdjustConfig(this, adjustToken, "production")
        config.setLogLevel(LogLevel.SUPRESS)
        Adjust.onCreate(config)

        SoundViewModel.INSTANCE = SoundViewModel(this)
        MusicViewModel.musicPlayer = MusicViewModel(this)

        // ColorSelector
        ColorSelector.preferences = GamePrefs(this)
        ColorSelector.instance = ColorSelector()

            // Only activities started after this registration are counted, which is why it happens
            // in onCreate before any activity exists.
            registerActivityLifecycleCallbacks(this.activityTracker)
            // From API 31 the default vibrator comes from VibratorManager; older releases use the
            // deprecated VIBRATOR_SERVICE lookup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                this.vibrator = (getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                this.vibrator =
                    getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
    }

    /**
     * lateinit, so reading it before onCreate finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vibrator: Vibrator

    /**
     * Android starts a newly launched activity before stopping the one that launched it, so the
     * count goes 1, 2, 1 during navigation and reaches 0 only when the app leaves the foreground.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        private var activeActivityCount = 0

        // 1: no started activity, 2: first activity started, 3: further activities started
        var appStatus: Int = 3
            private set

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        /**
         * Example: from the background, the first start makes the count 1 and status 2, so music
         * starts. A second activity makes it 2 and status 3. When the first stops, the count drops
         * to 1 but status stays 3, so music is not restarted.
         */
        override fun onActivityStarted(activity: Activity) {
            val activityName = activity.javaClass.name
            this.activeActivityCount++
            if (this.activeActivityCount == 1) {
                this.appStatus = 2
            } else if (this.activeActivityCount > 1) {
                this.appStatus = 3
            }
            if (this.appStatus == 2) {
                MusicViewModel.musicPlayer.startMusic()
                Timber.d("music start")
            }
            Timber.d(
                "appStatus:${HomeAnimationListener.statusName(this.appStatus)} activeActivityCount:${this.activeActivityCount} class:${activityName}"
            )

        }

        /**
         * Each resumed activity is reported to Adjust for session tracking and to IronSource,
         * paired with the pause calls below.
         */
        override fun onActivityResumed(activity: Activity) {
            Timber.d(activity.localClassName)
            Adjust.onResume()
            IronSource.onResume(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            Timber.d(activity.localClassName)
            Adjust.onPause()
            IronSource.onPause(activity)
        }

        /**
         * Status becomes 1 only when the count reaches 0, and only then is music stopped.
         */
        override fun onActivityStopped(activity: Activity) {
            this.activeActivityCount--
            if (this.activeActivityCount == 0) this.appStatus = 1
            if (instance?.activityTracker?.appStatus == 1) {
                MusicViewModel.musicPlayer.stopMusic()
                Timber.d("music stop")
            }

            Timber.d(
                "appStatus:${HomeAnimationListener.statusName(this.appStatus)} activeActivityCount:${this.activeActivityCount} class:${activity.javaClass.name}"
            )
        }


        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }
}
