/*
 * Immutable value for one puzzle entry on the home list, holding its id, display number, type,
 * level and status. It provides field-wise equality, a matching hash and a string form;
 * FindAndAnimateFunction matches entries by puzzleId alone.
 */
package app.home;

import com.melvanex.sudoku.kingdom.database.PuzzleLevel;
import com.melvanex.sudoku.kingdom.database.PuzzleStatus;
import com.melvanex.sudoku.kingdom.database.PuzzleType;

import kotlin.jvm.internal.Intrinsics;

public final class HomeItem {
    public final int puzzleId;
    /**
     * May be null; equals and hashCode both handle that case.
     */
    public final String displayNumber;
    public final PuzzleType type;
    public final PuzzleLevel level;
    public final PuzzleStatus status;

    public HomeItem(int puzzleId, String displayNumber, PuzzleType type, PuzzleLevel level, PuzzleStatus status) {
        this.puzzleId = puzzleId;
        this.displayNumber = displayNumber;
        this.type = type;
        this.level = level;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when id, display number, type, level and status all match; the object fields
        // use Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
        if (this == other) {
            return true;
        } else if (!(other instanceof HomeItem)) {
            return false;
        } else {
            HomeItem other2 = (HomeItem) other;
            if (this.puzzleId != other2.puzzleId) {
                return false;
            } else if (!Intrinsics.areEqual(this.displayNumber, other2.displayNumber)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.type, other2.type)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.level, other2.level)) {
                    return false;
                } else {
                    if (!Intrinsics.areEqual(this.status, other2.status)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31 in declaration order, counting a null display
        // number as 0; for example, id 3 with a null number gives (3*31+0)*31 = 2883 before the
        // type hash is added. type, level and status are dereferenced directly, so a null in any
        // of them throws here.
        int hashCode;
        String str = this.displayNumber;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        int a = ((this.puzzleId * 31) + hashCode) * 31;
        return ((((a + this.type.hashCode()) * 31) + this.level.hashCode()) * 31) + this.status.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HomeItem(puzzleId=");
        builder.append(this.puzzleId);
        builder.append(", displayNumber=");
        builder.append(this.displayNumber);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", level=");
        builder.append(this.level);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(')');
        return builder.toString();
    }
}
