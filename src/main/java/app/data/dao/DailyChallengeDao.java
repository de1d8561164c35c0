/*
 * Declares the Room queries on the daily_challenge table. Rows are added in batches and read by
 * puzzle id or by year and month, and the year-and-month reads can be counted or observed. One
 * update sets acquired_image_index on a single row by its id.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.melvanex.sudoku.kingdom.model.table.DailyChallenge;

import java.util.List;

@Dao
public interface DailyChallengeDao {
    @Insert
    void insertAll(List<DailyChallenge> list);

    @Query("SELECT puzzle_id FROM daily_challenge")
    List<Integer> getPuzzleIds();

    @Query("SELECT * FROM daily_challenge WHERE year = :year AND month = :month")
    LiveData<List<DailyChallenge>> observeByYearMonth(int year, int month);

    @Query("SELECT COUNT(*) FROM daily_challenge WHERE year = :year AND month = :month")
    int countByYearMonth(int year, int month);

    @Query("SELECT COUNT(*) FROM daily_challenge WHERE year = :year AND month = :month AND acquired_image_index IS NOT NULL")
    int countAcquiredByYearMonth(int year, int month);

    /**
     * MAX skips NULL indexes, so this gives the highest index set within the month.
     */
    @Query("SELECT MAX(acquired_image_index) FROM daily_challenge WHERE year = :year AND month = :month")
    int maxAcquiredImageIndex(int year, int month);

    /**
     * In this self-join, d2 finds the rows that hold the given puzzle, and d1 returns every row
     * that shares their year and month.
     */
    @Query("SELECT d1.* FROM daily_challenge d1, daily_challenge d2 " +
            "WHERE d1.year = d2.year AND d1.month = d2.month AND d2.puzzle_id = :puzzleId")
    List<DailyChallenge> findRelatedByPuzzleId(int puzzleId);

    @Query("SELECT * FROM daily_challenge WHERE puzzle_id = :puzzleId")
    DailyChallenge findByPuzzleId(int puzzleId);

    @Query("UPDATE daily_challenge SET acquired_image_index = :imageIndex WHERE daily_challenge_id = :dailyChallengeId")
    void updateAcquiredImageIndex(int dailyChallengeId, int imageIndex);
}
