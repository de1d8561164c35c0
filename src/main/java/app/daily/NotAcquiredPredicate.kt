package app.daily

import com.melvanex.sudoku.kingdom.model.table.DailyChallenge

/**
 * Orders a month's challenges by date, so that the first one whose piece is not acquired is the
 * earliest day left to play.
 */
class NotAcquiredPredicate : Comparator<DailyChallenge> {
    override fun compare(a: DailyChallenge, b: DailyChallenge): Int = a.challengeDate.compareTo(b.challengeDate)
}
