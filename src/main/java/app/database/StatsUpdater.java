/*
 * Recomputes one stats row from the play history. It picks the completed games and the started
 * count for the given stats type, then fills in the row's clear count, average playtime, best
 * playtime and start count before writing it back. If no row exists for the type, nothing is
 * computed or written.
 */
package app.database;

import com.melvanex.sudoku.kingdom.database.PuzzleLevel;

import app.database.entity.PuzzleHistory;
import app.database.entity.PuzzleStats;
import app.database.entity.StatsType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import puzzle.repository.HistoryRepository;
import puzzle.repository.StatsRepository;

import kotlin.collections.CollectionsKt;

public final class StatsUpdater {
    public static final void updateStats(StatsType statsType, HistoryRepository historyRepository, StatsRepository statsRepository) {
        List<PuzzleHistory> findCompletedByLevel;
        // Ordinals 0 to 3 are the four puzzle levels; any other type counts the daily puzzles.
        int ordinal = statsType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        findCompletedByLevel = historyRepository.dao.findDailyCompleted();
                    } else {
                        findCompletedByLevel = historyRepository.findCompletedByLevel(PuzzleLevel.Extreme.INSTANCE);
                    }
                } else {
                    findCompletedByLevel = historyRepository.findCompletedByLevel(PuzzleLevel.Hard.INSTANCE);
                }
            } else {
                findCompletedByLevel = historyRepository.findCompletedByLevel(PuzzleLevel.Normal.INSTANCE);
            }
        } else {
            findCompletedByLevel = historyRepository.findCompletedByLevel(PuzzleLevel.Easy.INSTANCE);
        }
        // The row must already exist, because this code only updates and never inserts.
        PuzzleStats findByType = statsRepository.dao.findByType(statsType);
        if (findByType != null) {
            findByType.clearCount = findCompletedByLevel.size();
            List<PuzzleHistory> list = findCompletedByLevel;
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (PuzzleHistory puzzleHistory : list) {
                arrayList.add(Integer.valueOf(puzzleHistory.playtime));
            }
            Iterator it = ((Iterable) arrayList).iterator();
            // Sums the playtimes as doubles and counts them; the count check throws once the int
            // wraps past its maximum.
            double d = 0.0d;
            int i = 0;
            int i2 = 0;
            while (it.hasNext()) {
                d += ((Number) it.next()).doubleValue();
                if (++i2 < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
            // Integer truncation: playtimes 30, 45 and 50 give 125 / 3 = 41.67, stored as 41. With
            // no completed games this is 0.0 / 0, which is NaN, and casting NaN to int gives 0.
            findByType.averagePlaytime = (int) (d / i2);
            // Finds the game with the smallest playtime. Ties keep the earlier game, because the
            // current best is replaced only when it is strictly larger. With 30, 45 and 50 the
            // best is 30; an empty list leaves it null, so the best playtime is 0.
            Iterator<PuzzleHistory> it2 = findCompletedByLevel.iterator();
            PuzzleHistory puzzleHistory2 = null;
            if (it2.hasNext()) {
                puzzleHistory2 = it2.next();
                if (it2.hasNext()) {
                    int i3 = puzzleHistory2.playtime;
                    do {
                        PuzzleHistory next3 = it2.next();
                        int i4 = next3.playtime;
                        if (i3 > i4) {
                            puzzleHistory2 = next3;
                            i3 = i4;
                        }
                    } while (it2.hasNext());
                }
            }
            if (puzzleHistory2 != null) {
                i = puzzleHistory2.playtime;
            }
            findByType.bestPlaytime = i;
            // Counts started games with the same ordinal split as the completed query: ordinals 0
            // to 3 count one level each, and every other type counts daily challenges.
            findByType.startCount = statsType.ordinal() != 0 ? statsType.ordinal() != 1 ? statsType.ordinal() != 2 ? statsType.ordinal() != 3 ? historyRepository.dao.countDailyChallenges() : historyRepository.countByLevel(PuzzleLevel.Extreme.INSTANCE) : historyRepository.countByLevel(PuzzleLevel.Hard.INSTANCE) : historyRepository.countByLevel(PuzzleLevel.Normal.INSTANCE) : historyRepository.countByLevel(PuzzleLevel.Easy.INSTANCE);
            statsRepository.dao.update(findByType);
        }
    }
}
