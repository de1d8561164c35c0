/*
 * Holds one puzzle as a Room row in the puzzle table. The columns that define the grid and its
 * rules are final. Status, progress, timing and cell-list columns are mutable, so a caller can
 * change them and write the row back. getLevelValue turns the level into a numeric weight. equals
 * and hashCode cover all twenty-one columns, while toString prints only a short summary.
 */
package app.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.melvanex.sudoku.kingdom.database.PuzzleLevel;
import com.melvanex.sudoku.kingdom.database.PuzzleStatus;
import com.melvanex.sudoku.kingdom.database.PuzzleType;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity(tableName = "puzzle")
public final class Puzzle {
    /**
     * Built with 0 for a new puzzle; Room then lets the database pick the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "puzzle_id")
    public final int puzzleId;

    @ColumnInfo(name = "display_number")
    public final String displayNumber;

    /**
     * PuzzleType, PuzzleLevel, PuzzleStatus, Date and List<Integer> are not column types Room
     * stores on its own, so each needs a registered type converter to be persisted.
     */
    @ColumnInfo(name = "puzzle_type")
    @NotNull
    public final PuzzleType type;

    @ColumnInfo(name = "level")
    @NotNull
    public final PuzzleLevel level;

    @ColumnInfo(name = "puzzle_size")
    public final int size;

    @ColumnInfo(name = "question")
    @NotNull
    public final String question;

    @ColumnInfo(name = "answer")
    @NotNull
    public final String answer;

    @ColumnInfo(name = "group")
    @NotNull
    public final String group;

    @ColumnInfo(name = "inequality_h")
    @NotNull
    public final String inequalityH;

    @ColumnInfo(name = "inequality_v")
    @NotNull
    public final String inequalityV;

    @ColumnInfo(name = "puzzle_status")
    @NotNull
    public PuzzleStatus status;

    @ColumnInfo(name = "editing")
    @NotNull
    public String editing;

    @ColumnInfo(name = "memo")
    @NotNull
    public String memo;

    @ColumnInfo(name = "start_datetime")
    @Nullable
    public Date startDatetime;

    @ColumnInfo(name = "end_datetime")
    @Nullable
    public Date endDatetime;

    @ColumnInfo(name = "playtime")
    public int playtime;

    @ColumnInfo(name = "daily_challenge")
    public boolean dailyChallenge;

    @ColumnInfo(name = "skipped")
    public boolean skipped;

    @ColumnInfo(name = "life")
    public int life;

    /**
     * Compared with List.equals, so two puzzles match only if both cell lists hold the same values
     * in the same order.
     */
    @ColumnInfo(name = "ng_cells")
    @NotNull
    public List<Integer> ngCells;

    @ColumnInfo(name = "filled_cells")
    @NotNull
    public List<Integer> filledCells;

    public Puzzle(int puzzleId, String displayNumber, @NotNull PuzzleType type,
                  @NotNull PuzzleLevel level, int size, @NotNull String question,
                  @NotNull String answer, @NotNull String group, @NotNull String inequalityH,
                  @NotNull String inequalityV, @NotNull PuzzleStatus status, @NotNull String editing,
                  @NotNull String memo, @Nullable Date startDatetime, @Nullable Date endDatetime,
                  int playtime, boolean dailyChallenge, boolean skipped, int life,
                  @NotNull List<Integer> ngCells,
                  @NotNull List<Integer> filledCells) {
        this.puzzleId = puzzleId;
        this.displayNumber = displayNumber;
        this.type = type;
        this.level = level;
        this.size = size;
        this.question = question;
        this.answer = answer;
        this.group = group;
        this.inequalityH = inequalityH;
        this.inequalityV = inequalityV;
        this.status = status;
        this.editing = editing;
        this.memo = memo;
        this.startDatetime = startDatetime;
        this.endDatetime = endDatetime;
        this.playtime = playtime;
        this.dailyChallenge = dailyChallenge;
        this.skipped = skipped;
        this.life = life;
        this.ngCells = ngCells;
        this.filledCells = filledCells;
    }

    // Numeric weight of the level: 1, 2, 3, or 5 for extreme
    public final int getLevelValue() {
        // Each level is a singleton INSTANCE, so Objects.equals finds the match. Extreme skips 4
        // and returns 5, so a Hard puzzle weighs 3 and an Extreme one weighs 5. A level that
        // matches none of the four, including null, reaches the throw.
        if (Objects.equals(level, PuzzleLevel.Easy.INSTANCE)) {
            return 1;
        } else if (Objects.equals(level, PuzzleLevel.Normal.INSTANCE)) {
            return 2;
        } else if (Objects.equals(level, PuzzleLevel.Hard.INSTANCE)) {
            return 3;
        } else if (Objects.equals(level, PuzzleLevel.Extreme.INSTANCE)) {
            return 5;
        }
        throw new NoWhenBranchMatchedException();
    }

    @NotNull
    @Override
    public String toString() {
        // Prints only the id, type, level and daily flag, as in id:7 type:<type> level:<level>
        // daily:false. Two puzzles that differ only in progress therefore print the same text.
        StringBuilder sb = new StringBuilder();
        sb.append("id:").append(puzzleId);
        sb.append(" type:").append(type);
        sb.append(" level:").append(level);
        sb.append(" daily:").append(dailyChallenge);
        return sb.toString();
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof Puzzle)) {
            return false;
        }

        Puzzle target = (Puzzle) object;

        if(puzzleId != target.puzzleId) return false;
        // Null-safe check: both null counts as equal and one null counts as unequal. The next line
        // calls equals only when this side is non-null.
        if(displayNumber == null && target.displayNumber != null) return false;
        if(displayNumber != null && !displayNumber.equals(target.displayNumber)) return false;

        // From here on the @NotNull fields are dereferenced directly, so a null in any of them
        // makes equals throw a NullPointerException instead of returning false.
        if(!type.equals(target.type)) return false;

        if(!level.equals(target.level)) return false;

        if(size != target.size) return false;
        if(!question.equals(target.question)) return false;
        if(!answer.equals(target.answer)) return false;
        if(!group.equals(target.group)) return false;
        if(!inequalityH.equals(target.inequalityH)) return false;
        if(!inequalityV.equals(target.inequalityV)) return false;

        if(!status.equals(target.status)) return false;

        if(!editing.equals(target.editing)) return false;
        if(!memo.equals(target.memo)) return false;

        // Start and end times may be unset, so Objects.equals is used and two null times compare
        // equal.
        if(!Objects.equals(startDatetime, target.startDatetime)) return false;
        if(!Objects.equals(endDatetime, target.endDatetime)) return false;
        if(playtime != target.playtime) return false;

        if(dailyChallenge != target.dailyChallenge) return false;
        if(skipped != target.skipped) return false;

        if(life != target.life) return false;

        if(!ngCells.equals(target.ngCells)) return false;
        if(!filledCells.equals(target.filledCells)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The separate *= 31 and += steps build the same 31-based chain as result = 31 * result +
        // field. Any field added to equals must also be folded in here so that equal puzzles keep
        // equal hashes.
        int result = puzzleId * 31;
        result += displayNumber != null ? displayNumber.hashCode() : 0;
        result *= 31;

        result += type.hashCode();
        result *= 31;

        result += level.hashCode();
        result = 31 * result + size;
        result = 31 * result + question.hashCode();
        result = 31 * result + answer.hashCode();
        result = 31 * result + group.hashCode();
        result = 31 * result + inequalityH.hashCode();
        result = 31 * result + inequalityV.hashCode();
        result *= 31;

        result += status.hashCode();

        result = 31 * result + editing.hashCode();
        result = 31 * result + memo.hashCode();
        // A missing date adds 0, which matches how equals handles null dates.
        result = 31 * result + (startDatetime != null ? startDatetime.hashCode() : 0);
        result = 31 * result + (endDatetime != null ? endDatetime.hashCode() : 0);
        result = 31 * result + playtime;

        result = 31 * result + (dailyChallenge ? 1 : 0);
        result = 31 * result + (skipped ? 1 : 0);
        result = 31 * result + life;

        result = 31 * result + ngCells.hashCode();
        result = 31 * result + filledCells.hashCode();
        return result;
    }
}
