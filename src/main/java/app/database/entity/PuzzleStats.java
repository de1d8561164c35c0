/*
 * Keeps the aggregate counters for one statistics category as a Room row in puzzle_stats. The
 * StatsType is the primary key and is not generated, so the table holds at most one row per enum
 * constant, five in all. The counters are mutable, so a caller can update a row in place. equals,
 * hashCode and toString cover all five columns.
 */
package app.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity(tableName = "puzzle_stats")
public final class PuzzleStats {
    @PrimaryKey
    @ColumnInfo(name = "stats_type")
    public final StatsType statsType;

    @ColumnInfo(name = "start_count")
    public int startCount;

    @ColumnInfo(name = "clear_count")
    public int clearCount;

    @ColumnInfo(name = "average_playtime")
    public int averagePlaytime;

    @ColumnInfo(name = "best_playtime")
    public int bestPlaytime;

    public PuzzleStats(
            @NotNull StatsType statsType, int startCount, int clearCount,
            int averagePlaytime, int bestPlaytime
    ) {
        this.statsType = statsType;
        this.startCount = startCount;
        this.clearCount = clearCount;
        this.averagePlaytime = averagePlaytime;
        this.bestPlaytime = bestPlaytime;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof PuzzleStats)) {
            return false;
        }

        PuzzleStats target = (PuzzleStats) object;

        // Each enum constant is a single instance, so != is an exact identity check here.
        if(statsType != target.statsType) {
            return false;
        }
        if(startCount != target.startCount) {
            return false;
        }
        if(clearCount != target.clearCount) {
            return false;
        }
        if(averagePlaytime != target.averagePlaytime) {
            return false;
        }
        if(bestPlaytime != target.bestPlaytime) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Enum.hashCode is identity-based, so this hash stays stable within one process but can
        // differ between runs. Do not persist it or compare it across processes.
        int result = statsType.hashCode() * 31;
        result += startCount;
        result *= 31;

        result += clearCount;
        result *= 31;

        result += averagePlaytime;
        result *= 31;

        result += bestPlaytime;
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PuzzleStats(");
        sb.append("statsType=").append(statsType).append(", ");
        sb.append("startCount=").append(startCount).append(", ");
        sb.append("clearCount=").append(clearCount).append(", ");
        sb.append("averagePlaytime=").append(averagePlaytime).append(", ");
        sb.append("bestPlaytime=").append(bestPlaytime);
        sb.append(')');
        return sb.toString();
    }
}
