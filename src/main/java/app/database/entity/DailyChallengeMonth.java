/*
 * Maps one row of the daily_challenge_month table through Room, and the unique index on year and
 * month allows at most one row per calendar month. Only displayed can change after construction;
 * the other columns are fixed once the object is built. getTitle turns the row id into a display
 * name by its position in a string array resource. equals, hashCode and toString all cover the
 * same five columns, so two objects read from the same row compare equal.
 */
package app.database.entity;

import android.content.Context;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.melvanex.sudoku.kingdom.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity(tableName = "daily_challenge_month",
        indices = {@Index(value = {"year", "month"}, unique = true)})
public final class DailyChallengeMonth {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "daily_challenge_month_id")
    public final int dailyChallengeMonthId;

    @ColumnInfo(name = "year")
    public final int year;

    @ColumnInfo(name = "month")
    public final int month;

    @ColumnInfo(name = "current_image_index")
    public final int currentImageIndex;

    @ColumnInfo(name = "displayed")
    public boolean displayed;

    public DailyChallengeMonth(int dailyChallengeMonthId, int year, int month,
                               int currentImageIndex, boolean displayed) {
        this.dailyChallengeMonthId = dailyChallengeMonthId;
        this.year = year;
        this.month = month;
        this.currentImageIndex = currentImageIndex;
        this.displayed = displayed;
    }

    // Title from the daily challenge names array, or empty when the id is outside its range
    @NotNull
    public final String getTitle(@NotNull Context context) {
        String[] titles = context.getResources().getStringArray(R.array.daily_challenge_names);
        // Ids start at 1 but the array index starts at 0, so id 3 reads titles[2]. With a
        // three-entry array, id 4 or id 0 falls through to the empty string.
        if (dailyChallengeMonthId >= 1 && dailyChallengeMonthId - 1 < titles.length) {
            return titles[dailyChallengeMonthId - 1];
        }
        return "";
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if(this == object) return true;
        if(!(object instanceof DailyChallengeMonth)) return false;
        DailyChallengeMonth target = (DailyChallengeMonth) object;

        if(dailyChallengeMonthId != target.dailyChallengeMonthId) return false;
        if(year != target.year) return false;
        if(month != target.month) return false;
        if(currentImageIndex != target.currentImageIndex) return false;
        if(displayed != target.displayed) return false;

        return true;

    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals checks them, so equal objects always get
        // equal hashes; true adds 1 and false adds 0.
        int result = dailyChallengeMonthId;
        result = 31 * result + year;
        result = 31 * result + month;
        result = 31 * result + currentImageIndex;
        result = 31 * result + (displayed ? 1 : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DailyChallengeMonth(");
        sb.append("dailyChallengeMonthId=").append(dailyChallengeMonthId).append(", ");
        sb.append("year=").append(year).append(", ");
        sb.append("month=").append(month).append(", ");
        sb.append("currentImageIndex=").append(currentImageIndex).append(", ");
        sb.append("displayed=").append(displayed);
        sb.append(')');
        return sb.toString();
    }
}
