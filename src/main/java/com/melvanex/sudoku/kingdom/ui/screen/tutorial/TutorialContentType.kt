package com.melvanex.sudoku.kingdom.ui.screen.tutorial

import com.melvanex.sudoku.kingdom.database.PuzzleType
import java.io.Serializable

/** What a tutorial dialog shows; handed to it as the nav argument "tutorial_type". */
sealed class TutorialContentType : Serializable {
    /** The app's introduction, shown after the agreement at the first start. */
    data object App : TutorialContentType()

    /** How to play, shown at the first puzzle. */
    data object Puzzle : TutorialContentType()

    /** The daily challenge, shown the first time its page is opened. */
    data object DailyChallenge : TutorialContentType()

    /** The rules of one puzzle type, shown at its first puzzle. */
    class PuzzleRule(val puzzleType: PuzzleType) : TutorialContentType()
}
