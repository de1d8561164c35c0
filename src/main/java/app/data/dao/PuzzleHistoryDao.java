/*
 * Declares the Room data-access contract for the puzzle_history table, which holds one row per
 * play session of a puzzle. A session counts as completed once end_datetime is set, and as
 * abandoned once canceled is 1. The completed-session and count queries are split by the
 * daily_challenge flag into daily rows and per-level non-daily rows.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.database.entity.PuzzleHistory;

import com.melvanex.sudoku.kingdom.database.PuzzleLevel;

import java.util.Date;
import java.util.List;

@Dao
public interface PuzzleHistoryDao {
    // 이전 게임 기록 추가
    @Insert
    public void insert(PuzzleHistory history);

    // 이전 게임 기록 조회
    @Query("SELECT * FROM puzzle_history WHERE puzzle_id = :puzzleId AND canceled = 0 ORDER BY puzzle_history_id DESC LIMIT 1")
    public PuzzleHistory findLatestByPuzzleId(int puzzleId);

    // 이전 게임 기록 수정
    @Query("UPDATE puzzle_history SET playtime = :playtime WHERE puzzle_history_id = :puzzleHistoryId")
    public void updatePlaytime(int puzzleHistoryId, int playtime);

    /**
     * Setting end_datetime here is what lets the row appear in findDailyCompleted or
     * findCompletedByLevel.
     */
    @Query("UPDATE puzzle_history SET playtime = :playtime, end_datetime = :endDatetime WHERE puzzle_history_id = :puzzle_history_id")
    public void updatePlaytimeAndEnd(int puzzle_history_id, int playtime, Date endDatetime);

    /**
     * Affects only open, not-yet-canceled rows of one puzzle, so findLatestByPuzzleId stops
     * returning them afterwards.
     */
    @Query("UPDATE puzzle_history SET canceled = 1 WHERE end_datetime IS NULL AND canceled = 0 AND puzzle_id = :puzzleId")
    public void cancelUnfinished(int puzzleId);

    @Query("DELETE FROM puzzle_history")
    public void deleteAll();

    // 데일리 챌린지 목록 조회
    @Query("SELECT * FROM puzzle_history WHERE end_datetime IS NOT NULL AND daily_challenge = 1")
    public List<PuzzleHistory> findDailyCompleted();

    // 완료된 게임 기록 조회 (레벨별)
    @Query("SELECT * FROM puzzle_history WHERE level = :level AND end_datetime IS NOT NULL AND daily_challenge = 0")
    public List<PuzzleHistory> findCompletedByLevel(PuzzleLevel level);

    /**
     * No end_datetime or canceled filter, so unfinished and canceled sessions are counted too.
     */
    @Query("SELECT COUNT(*) FROM puzzle_history WHERE daily_challenge = 1")
    int countDailyChallenges();

    @Query("SELECT COUNT(*) FROM puzzle_history WHERE level = :level AND daily_challenge = 0")
    int countByLevel(PuzzleLevel level);
}
