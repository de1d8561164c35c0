/*
 * Declares Room queries on the puzzle table, split by the daily_challenge column. Rows with 0 are
 * regular puzzles, filtered by type, level and status. Rows with 1 are daily puzzles, tied to
 * months through puzzle_id in the daily_challenge table. The Flow queries emit again when the
 * tables they read change, and the others are blocking calls. The update queries change life,
 * playtime, the skipped flag or the progress columns of one puzzle by id, and update writes back a
 * whole entity.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.database.entity.Puzzle;

import com.melvanex.sudoku.kingdom.database.PuzzleLevel;
import com.melvanex.sudoku.kingdom.database.PuzzleStatus;
import com.melvanex.sudoku.kingdom.database.PuzzleType;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface PuzzleDao {
    @Insert
    void insertAll(List<Puzzle> puzzles);

    /**
     * The statuses list expands into the IN clause with one placeholder per element, and ordering
     * by puzzle_id keeps the list stable between emissions.
     */
    @Query("SELECT * FROM puzzle WHERE puzzle_type = :type AND level = :level AND puzzle_status IN (:statuses) AND daily_challenge = 0 ORDER BY puzzle_id")
    Flow<List<Puzzle>> observeByTypeLevelAndStatuses(
            PuzzleType type, PuzzleLevel level, List<? extends PuzzleStatus> statuses);

    /**
     * Applies the same filter as observeByTypeLevelAndStatuses plus skipped = 0, limited to the
     * lowest puzzle_id. It returns null when there is no match or every match has been skipped.
     */
    @Query("SELECT * FROM puzzle WHERE puzzle_type = :type AND level = :level AND puzzle_status IN (:statuses) AND daily_challenge = 0 AND skipped = 0 ORDER BY puzzle_id LIMIT 1")
    Puzzle findFirstUnskipped(PuzzleType type, PuzzleLevel level, List<? extends PuzzleStatus> statuses);

    /**
     * Sets the flag that makes findFirstUnskipped pass over this puzzle.
     */
    @Query("UPDATE puzzle SET skipped = 1 WHERE puzzle_id = :puzzleId")
    void markSkipped(int puzzleId);

    @Query("SELECT COUNT(*) FROM puzzle")
    int count();

    @Query("SELECT COUNT(*) FROM puzzle WHERE puzzle_status = :status AND daily_challenge = 0")
    Flow<Integer> observeCountByStatus(PuzzleStatus status);

    /**
     * Takes MIN over the playtime of regular puzzles with the given status; for example, playtimes
     * of 300, 180 and 240 give 180.
     */
    @Query("SELECT MIN(playtime) FROM puzzle WHERE puzzle_status = :status AND daily_challenge = 0")
    Flow<Integer> getMinPlaytimeByStatus(PuzzleStatus status);

    @Query("UPDATE puzzle SET playtime = :playtime WHERE puzzle_id = :puzzleId")
    void updatePlaytime(int puzzleId, int playtime);

    @Query("SELECT * FROM puzzle WHERE puzzle_id = :puzzleId")
    Flow<Puzzle> observeById(int puzzleId);

    @Query("UPDATE puzzle SET life = :life WHERE puzzle_id = :puzzleId")
    void updateLife(int puzzleId, int life);

    // 指定 puzzleId 群以外のデイリーチャレンジを取得（puzzle_id の昇順）
    @Query("SELECT * FROM puzzle WHERE daily_challenge = 1 AND puzzle_id NOT IN (:usedPuzzleIds)" +
            "ORDER BY puzzle_id ")
    List<Puzzle> findUnusedDailyPuzzles(List<Integer> usedPuzzleIds);

    // Dailyチャレンジ：月単位で取得
    @Query("SELECT * FROM puzzle WHERE daily_challenge = 1 AND puzzle_id IN (" +
            "  SELECT puzzle_id FROM daily_challenge WHERE year = :year AND month = :month" +
            ")" +
            "ORDER BY puzzle_id")
    Flow<List<Puzzle>> observeDailyByYearMonth(int year, int month);

    // 指定ステータスのDailyチャレンジ数件数
    @Query("SELECT COUNT(*) FROM puzzle WHERE puzzle_status = :status AND daily_challenge = 1")
    Flow<Integer> observeDailyCountByStatus(PuzzleStatus status);

    /**
     * The flag is passed as an int: 1 counts daily puzzles and 0 counts regular ones.
     */
    @Query("SELECT COUNT(*) FROM puzzle WHERE daily_challenge = :dailyChallenge")
    int countByDailyChallenge(int dailyChallenge);

    // 指定ステータスのノンDailyチャレンジ数件数
    @Query("SELECT COUNT(*) FROM puzzle " +
            "WHERE daily_challenge = 0 " +
            "AND puzzle_status IN (:statuses)")
    int countNonDailyByStatuses(List<? extends PuzzleStatus> statuses);

    // 指定ステータスのノンDailyチャレンジ（終了日時順）
    @Query("SELECT * FROM puzzle WHERE puzzle_status = :status AND daily_challenge = 0 ORDER BY end_datetime")
    Flow<List<Puzzle>> observeByStatusOrderByEndTime(PuzzleStatus status);

    /**
     * Room can store the two Integer lists only through a type converter registered with the
     * database.
     */
    @Query("UPDATE puzzle SET editing = :editing, memo = :memo, ng_cells = :ngCells, filled_cells = :filledCells WHERE puzzle_id = :puzzleId")
    void updateProgress(int puzzleId, String editing, String memo, List<Integer> ngCells, List<Integer> filledCells);

    /**
     * Writes every column of the entity, matched by its primary key; if no row has that key,
     * nothing changes.
     */
    @Update
    void update(Puzzle puzzle);
}
