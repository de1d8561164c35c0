/*
 * Sealed, serializable set of outcomes a puzzle screen hands back: a plain close, a finished
 * puzzle with its id and crowns, or closing or finishing a daily challenge.
 */
package com.melvanex.sudoku.kingdom.ui.screen.puzzle

import androidx.annotation.Keep
import com.melvanex.sudoku.kingdom.model.table.DailyChallenge
import java.io.Serializable

@Keep
sealed class PuzzleResult : Serializable {
  @Keep
  object ClosePuzzle : PuzzleResult()

  @Keep
  data class CompletePuzzle(val puzzleId: Int, val acquiredCrown: Int) : PuzzleResult()

  @Keep
  data class CloseDailyChallenge(val dailyChallenge: DailyChallenge) : PuzzleResult()

  @Keep
  data class CompleteDailyChallenge(val dailyChallenge: DailyChallenge) : PuzzleResult()
}
