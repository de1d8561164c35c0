/*
 * Serves one calendar month of daily puzzles. It builds repositories from the shared database,
 * resolves the month's title and challenge data when constructed, and exposes puzzle history as
 * LiveData. Several values block the calling thread on the IO dispatcher. A preference listener
 * keeps puzzleCleared in step with the stored tip flag; it is registered in init and removed in
 * onCleared.
 */
package app.daily

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.progress.GamePrefs
import com.melvanex.sudoku.kingdom.database.AppDatabase
import calendar.CalendarUtils
import logging.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import puzzle.repository.ChallengeRepository
import puzzle.repository.DailyChallengeRepository
import puzzle.repository.PuzzleRepository
import java.util.Calendar

class DailyChallengeViewModel2(
    application: Application,
    val yearMonth: Calendar
) : AndroidViewModel(application) {

    private val challengeDao =
        DailyChallengeRepository(AppDatabase.getInstance(application).getPuzzleDao())
    private val monthlyDao = ChallengeRepository(AppDatabase.getInstance(application).getChallengeDao())
    val progressRepository = PuzzleRepository(AppDatabase.getInstance(application).getHistoryDao())

    // Title of the month entry matching the year and month; throws if there is none
    val title = runBlocking(Dispatchers.IO) {
        monthlyDao.getAll().first {
            it.year == CalendarUtils.year(yearMonth)
                    &&
                    it.month == CalendarUtils.month(yearMonth)
        }.getTitle(application)
    }
   @JvmField val  puzzles = progressRepository.dao.observeDailyByYearMonth( CalendarUtils.year(yearMonth), CalendarUtils.month(yearMonth))
       .asLiveData()
    /**
     * The getter runs a blocking database query on every read, so callers on the main thread wait
     * for it each time.
     */
    val currentImageIndex: Int
        get() = runBlocking(Dispatchers.IO) {
            challengeDao.dao.maxAcquiredImageIndex(
                CalendarUtils.year(yearMonth),
                CalendarUtils.month(yearMonth)
            )
        }

    val dailyChallenges = runBlocking(Dispatchers.IO) {
        val year = CalendarUtils.year(yearMonth)
        val month = CalendarUtils.month(yearMonth)
        Logger2.log("year:$year month:$month")
        challengeDao.dao.observeByYearMonth(
            year,
            month
        )
    }
    val preferences = GamePrefs(application)

    val puzzleCleared = MutableLiveData(preferences.needsDailyChallengeTip())
    val clearedFlag: LiveData<Boolean> = puzzleCleared

    /**
     * The changed key is ignored, so a change to any preference re-reads the tip flag.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        puzzleCleared.value = preferences.needsDailyChallengeTip()
    }

    init {
        preferences.registerListener(preferenceListener)
    }

    /**
     * Returns false while the value is still null, and true for an empty list; for example, three
     * days with one null acquiredImageIndex give false.
     */
    fun allImagesAcquired(): Boolean {
        return dailyChallenges.value?.filter { it.acquiredImageIndex == null }
            ?.isEmpty() ?: false

    }

    /** The month is complete once every day's piece is acquired. */
    fun isComplete(): Boolean = allImagesAcquired()



    /**
     * The listener is removed before super so that it no longer writes to puzzleCleared once the
     * view model is gone.
     */
    override fun onCleared() {
        preferences.unregisterListener(preferenceListener)
        super.onCleared()

    }


}
