/*
 * Defines the three play states of a puzzle as serializable singletons, each carrying a fixed
 * lowercase string code.
 */
package com.melvanex.sudoku.kingdom.database

import androidx.annotation.Keep
import java.io.Serializable

@Keep
sealed class PuzzleStatus(val status: String) : Serializable {

    @Keep
    object NotPlay : PuzzleStatus("not_play")

    @Keep
    object Playing : PuzzleStatus("playing")

    @Keep
    object Completed : PuzzleStatus("completed")

    companion object
}
