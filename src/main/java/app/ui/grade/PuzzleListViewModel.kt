/*
 * Supplies the grade screen's data. It exposes LiveData from observeCrown, a completed-puzzle
 * count and getMinPlaytimeByStatus, along with the grade list from GradeTable and a tooltip flag
 * mirrored from shared preferences. A preference listener keeps that flag in sync; it is
 * registered at the end of init and unregistered in onCleared.
 */
package app.ui.grade

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.model.GradeInfo
import app.progress.GamePrefs
import app.progress.GradeTable
import com.melvanex.sudoku.kingdom.database.AppDatabase
import com.melvanex.sudoku.kingdom.database.PuzzleStatus

class PuzzleListViewModel(application: Application) : AndroidViewModel(application) {

    val puzzleRepository: GradeTable
    val settings: GamePrefs
    private val prefsListener: SharedPreferences.OnSharedPreferenceChangeListener

    val gradeTooltipVisible: MutableLiveData<Boolean?>
    val currentLevel: LiveData<Int?>
    val completedPuzzleCount: LiveData<Int?>
    val totalPlayTime: LiveData<Int?>
    val puzzleItems: List<GradeInfo>
    val tooltipShown: LiveData<Boolean?>

    init {
        val userDao = AppDatabase.getInstance(application).getProgressDao()
        val puzzleDao = AppDatabase.getInstance(application).getHistoryDao()

        puzzleRepository = GradeTable(application)

        settings = GamePrefs(application)
        // Any preference change, whatever its key, rereads the tooltip flag. It can fire only
        // after registration below, by which point gradeTooltipVisible is already set.
        prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            gradeTooltipVisible.value =
                settings.prefs.sharedPreferences.getBoolean("need_to_show_grade_icon_tool_tips", false)
        }
        gradeTooltipVisible =
            MutableLiveData(settings.prefs.sharedPreferences.getBoolean("need_to_show_grade_icon_tool_tips", false))

        currentLevel = userDao.observeCrown()
        completedPuzzleCount = puzzleDao.observeCountByStatus(PuzzleStatus.Completed).asLiveData()
        totalPlayTime = puzzleDao.getMinPlaytimeByStatus(PuzzleStatus.Completed).asLiveData()
        puzzleItems = puzzleRepository.grades
        // Same object as gradeTooltipVisible, exposed read-only.
        tooltipShown = gradeTooltipVisible
        // Register listener
        settings.registerListener(prefsListener)
    }

    /**
     * When the level has not emitted yet, this falls back to level 0, and currentPuzzleResult does
     * the same.
     */
    fun currentPuzzle(): GradeInfo {
        return puzzleRepository.gradeAt(currentLevel.value ?: 0)
    }

    fun currentPuzzleResult(): GradeInfo? {
        return puzzleRepository.nextGradeOf(currentLevel.value ?: 0)
    }

    override fun onCleared() {
        super.onCleared()
        settings.unregisterListener(prefsListener)
    }
}
