/*
 * Records one play session of a puzzle as a row in puzzle_history. The row is keyed by its own
 * generated id and points at the puzzle through puzzleId. Type and level are kept in the row
 * itself. The start time is required, while the end time may be null. equals and hashCode cover
 * all nine columns, and toString prints each of them.
 */
package app.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.melvanex.sudoku.kingdom.database.PuzzleLevel;
import com.melvanex.sudoku.kingdom.database.PuzzleType;

import java.util.Date;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity(tableName = "puzzle_history")
public final class PuzzleHistory {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "puzzle_history_id")
    public final int puzzleHistoryId;

    /**
     * A plain int column with no foreign key declared on the entity. The database itself neither
     * checks that the referenced puzzle exists nor removes history rows when that puzzle is
     * deleted.
     */
    @ColumnInfo(name = "puzzle_id")
    public final int puzzleId;

    @ColumnInfo(name = "puzzle_type")
    @NotNull
    public final PuzzleType type;

    @ColumnInfo(name = "level")
    @NotNull
    public final PuzzleLevel level;

    @ColumnInfo(name = "start_datetime")
    @NotNull
    public Date startDatetime;

    @ColumnInfo(name = "end_datetime")
    @Nullable
    public Date endDatetime;

    @ColumnInfo(name = "playtime")
    public int playtime;

    @ColumnInfo(name = "daily_challenge")
    public boolean dailyChallenge;

    @ColumnInfo(name = "canceled")
    public boolean canceled;

    public PuzzleHistory(
            int puzzleHistoryId, int puzzleId, @NotNull PuzzleType type,
            @NotNull PuzzleLevel level, @NotNull Date startDatetime, @Nullable Date endDatetime,
            int playtime, boolean dailyChallenge, boolean canceled
    ) {
        this.puzzleHistoryId = puzzleHistoryId;
        this.puzzleId = puzzleId;
        this.type = type;
        this.level = level;
        this.startDatetime = startDatetime;
        this.endDatetime = endDatetime;
        this.playtime = playtime;
        this.dailyChallenge = dailyChallenge;
        this.canceled = canceled;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof PuzzleHistory)) {
            return false;
        }

        PuzzleHistory target = (PuzzleHistory) object;
        if(puzzleHistoryId != target.puzzleHistoryId) return false;
        if(puzzleId != target.puzzleId) return false;
        if(!type.equals(target.type)) return false;
        if(!level.equals(target.level)) return false;
        if(!startDatetime.equals(target.startDatetime)) return false;
        // The end time goes through Objects.equals, so two rows with no end time compare equal.
        if(!Objects.equals(endDatetime, target.endDatetime)) return false;
        if(playtime != target.playtime) return false;
        if(dailyChallenge != target.dailyChallenge) return false;
        if(canceled != target.canceled) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Builds the same 31-based chain in the field order of equals, written as separate
        // multiply and add steps; a null end time folds in 0.
        int result = puzzleHistoryId * 31;
        result += puzzleId;
        result *= 31;

        result += type.hashCode();
        result *= 31;

        result += level.hashCode();
        result *= 31;

        result += startDatetime.hashCode();
        result *= 31;

        result += (endDatetime == null ? 0 : endDatetime.hashCode());
        result = 31 * result + playtime;
        result = 31 * result + (dailyChallenge ? 1 : 0);
        result = 31 * result + (canceled ? 1 : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PuzzleHistory(");
        sb.append("puzzleHistoryId=").append(puzzleHistoryId).append(", ");
        sb.append("puzzleId=").append(puzzleId).append(", ");
        sb.append("type=").append(type).append(", ");
        sb.append("level=").append(level).append(", ");
        // Dates print through Date.toString, and a row with no end time shows end=null.
        sb.append("start=").append(startDatetime).append(", ");
        sb.append("end=").append(endDatetime).append(", ");
        sb.append("playtime=").append(playtime).append(", ");
        sb.append("dailyChallenge=").append(dailyChallenge).append(", ");
        sb.append("canceled=").append(canceled);
        sb.append(')');
        return sb.toString();
    }
}
