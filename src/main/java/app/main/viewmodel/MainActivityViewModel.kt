/*
 * Builds the repositories, each over a DAO from the shared AppDatabase instance, and exposes them
 * to the startup routine. initialize hands the view model itself to MainActivityInitCoroutine,
 * which fills the tables and, as its final step, calls reportProgressAnalytics. That method reads
 * crown and completion counts plus the current settings, and publishes each one as a string user
 * property.
 */
package app.main.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.melvanex.sudoku.kingdom.database.AppDatabase
import app.progress.GamePrefs
import puzzle.repository.ChallengeRepository
import puzzle.repository.CrownRepository
import puzzle.repository.DailyChallengeRepository
import puzzle.repository.PuzzleRepository
import puzzle.repository.StatsRepository
import theme.ColorSelector
import analytics.Analytics
import kotlinx.coroutines.flow.first

class MainActivityViewModel(application: Application) : AndroidViewModel(application) {

    val puzzleRepository = PuzzleRepository(
        AppDatabase.getInstance(application).getHistoryDao()
    )

    val levelRepository = StatsRepository(
        AppDatabase.getInstance(application).getSettingsDao()
    )

    val dailyChallengeRepository = ChallengeRepository(
        AppDatabase.getInstance(application).getChallengeDao()
    )
    val calendarRepository = DailyChallengeRepository(
        AppDatabase.getInstance(application).getPuzzleDao()
    )

    val crownRepository = CrownRepository(
        AppDatabase.getInstance(application).getProgressDao()
    )
    val settings = GamePrefs(application)

    /**
     * The start's work on the database: puzzles, stats rows, months and daily challenges.
     */
    suspend fun initialize(context: Context) {
        // A new routine object is created per call; it uses the view model's repositories and the
        // given context.
        MainActivityInitCoroutine(this, context).run()
    }

    /**
     * レポートの進行状況
     */
    suspend fun reportProgressAnalytics() {
        // 現在の認定冠数を報告
        val crownCount = crownRepository.getCrownCount()
        Analytics.firebaseAnalytics.setUserProperty("current_crown_count",crownCount.toString())
        // 一般問題のクリア数を取得
        val completionCount = puzzleRepository.observeCompletedTotal().first()
        Analytics.firebaseAnalytics.setUserProperty("regular_puzzle_complete",completionCount.toString())
        // デイリーチャレンジのクリア数を取得
        val dailyCompletionCount = puzzleRepository.observeCompletedCount().first()
        Analytics.firebaseAnalytics.setUserProperty("daily_puzzle_complete",dailyCompletionCount.toString())

        // アクティブモードの設定状況を取得
        Analytics.firebaseAnalytics.setUserProperty("enable_active_mode",settings.prefs.sharedPreferences.getBoolean("active_number_mode", false).toString())

        // ミュージックの設定内容を取得
        Analytics.firebaseAnalytics.setUserProperty("enable_music",settings.isMusicEnabled().toString())

        // サウンドの設定内容を取得
        Analytics.firebaseAnalytics.setUserProperty("enable_sound",settings.isSoundEnabled().toString())

        // 現在選択中のカラーの設定内容を取得
        Analytics.firebaseAnalytics.setUserProperty("selected_color",ColorSelector.colorSelector.selectedColor.toString())

        Analytics.reportSettings(settings)


    }
}
