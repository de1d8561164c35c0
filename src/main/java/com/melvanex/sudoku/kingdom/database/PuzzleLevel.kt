/*
 * Models the four difficulty levels as serializable singletons keyed by a digit string, turning
 * each into an uppercase localized label and back from its code.
 */
package com.melvanex.sudoku.kingdom.database

import android.content.Context
import androidx.annotation.Keep
import com.melvanex.sudoku.kingdom.R
import java.io.Serializable

@Keep
sealed class PuzzleLevel(val level: String) : Serializable {

    @Keep
    object Easy : PuzzleLevel("1")

    @Keep
    object Normal : PuzzleLevel("2")

    @Keep
    object Hard : PuzzleLevel("3")

    @Keep
    object Extreme : PuzzleLevel("4")

    fun label(context: Context) = when (this) {
        is Easy -> context.getString(R.string.level_easy)
        is Normal -> context.getString(R.string.level_normal)
        is Hard -> context.getString(R.string.level_hard)
        is Extreme -> context.getString(R.string.level_extreme)
    }.uppercase()

    /**
     * The lookup scans the sealed subclasses by reflection and drops any without an object
     * instance; "3" gives Hard, and an unknown code throws IllegalStateException.
     */
    companion object {
        // Looks up the singleton level whose code matches the given text.
        fun fromLevelText(levelText: String) = PuzzleLevel::class.sealedSubclasses
            .map { it.objectInstance }
            .filterIsInstance<PuzzleLevel>()
            .firstOrNull { levelText == it.level } ?: throw IllegalStateException()
    }
}
