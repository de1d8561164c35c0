/*
 * Supplies the home screen with puzzle, crown and grade data drawn from the app database, the
 * grade table and the game preferences. The crown count and the current puzzle are read by
 * blocking on the IO dispatcher at each property access, so callers get plain values. A settings
 * listener is registered at construction and removed in onCleared, which ties its lifetime to the
 * view model. Grades are looked up by crown or stage count through the grade table.
 */
package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.progress.GamePrefs
import app.model.GradeInfo
import app.progress.GradeTable
import app.settings.ViewModelSettingsListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melvanex.sudoku.kingdom.database.AppDatabase
import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import puzzle.repository.CrownRepository
import puzzle.repository.PuzzleRepository

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    val puzzleRepository = CrownRepository(
        AppDatabase.getInstance(application).getProgressDao()
    )
    val stageRepository = PuzzleRepository(AppDatabase.getInstance(application).getHistoryDao())
    private val homeStore = GradeTable(application)
    val preferences = GamePrefs(application)
    val completedLive = MutableLiveData(preferences.needsGradeTip())

    private val preferenceListener = ViewModelSettingsListener(this, 1)

    /**
     * This is captured from preferences when the view model is created and can be reassigned from
     * outside.
     */
    var currentPuzzleId = preferences.getCurrentPuzzleId()
    /**
     * It points to the same object as completedLive, so both names share one LiveData.
     */
    var completedState: MutableLiveData<Boolean> = completedLive

    init {
        preferences.registerListener(preferenceListener)
    }

    val crown: Int
        get() = runBlocking(Dispatchers.IO) {
            puzzleRepository.getCrownCount()
        }

    val currentHomeItem: HomeItem?
        get() = runBlocking(Dispatchers.IO) {
            // Only the first emission of the puzzle flow is taken, which makes this a one-shot
            // lookup; a missing puzzle yields null.
            var store = stageRepository.observePuzzle(puzzleId = currentPuzzleId).first()
            if (store == null) {
                null
            } else {
                FirebaseCrashlytics.getInstance().log("currentPuzzleId:$currentPuzzleId")
                HomeItem(store.puzzleId, store.displayNumber, store.type, store.level, store.status)
            }
        }

    fun getCurrentStage(): Int =
        preferences.getCurrentStage()

    fun isMusicEnabled() =
        preferences.isMusicEnabled()

    fun isSoundEnabled() =
        preferences.isSoundEnabled()

    fun getStageItem(currentStage: Int): GradeInfo =
        with (homeStore) {
            // The grade table turns the stage into an index into its grade list.
            grades[gradeIndex(currentStage)]
        }

    fun getHomeItem(stageNumber: Int): GradeInfo? =
        homeStore.nextGradeOf(stageNumber)

    /** Regular puzzles not yet completed: not played or playing. */
    fun unsolvedPuzzleCount(): Int = runBlocking(Dispatchers.IO) {
        stageRepository.dao.countNonDailyByStatuses(listOf(PuzzleStatus.NotPlay, PuzzleStatus.Playing))
    }

    /** Keeps the grade the crowns have reached. */
    fun saveGrade() = preferences.prefs.putInt("current_grade", getStageItem(crown).id)

    override fun onCleared() {
        preferences.unregisterListener(preferenceListener)
        super.onCleared()
    }
}
