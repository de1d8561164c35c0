/*
 * Declares Room access to the puzzle_stats table: all rows as observable LiveData, single-row
 * insert and update, lookup by stats_type, and a row count.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.database.entity.PuzzleStats;
import app.database.entity.StatsType;

import java.util.List;

@Dao
public interface PuzzleStatsDao {
    @Query("SELECT * FROM puzzle_stats")
    public LiveData<List<PuzzleStats>> getAllLive();

    // 통계 데이터 갱신
    @Update
    public void update(PuzzleStats stats);

    @Insert
    public void insert(PuzzleStats stats);

    /**
     * Room returns null when no row has this stats_type.
     */
    @Query("SELECT * FROM puzzle_stats WHERE stats_type = :statsType")
    PuzzleStats findByType(StatsType statsType);

    @Query("SELECT COUNT(*) FROM puzzle_stats")
    int count();
}
