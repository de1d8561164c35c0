/*
 * Room type converters between stored column values and the app's own types: dates to
 * epoch-millisecond Long values, puzzle status, level and type objects to their text, and integer
 * lists to comma-joined strings. Each pair must stay inverse, because whatever a ...ToString
 * method writes is what the matching string... method gets back when a row is read.
 */
package app.database;

import androidx.room.TypeConverter;

import com.melvanex.sudoku.kingdom.database.PuzzleLevel;
import com.melvanex.sudoku.kingdom.database.PuzzleStatus;
import com.melvanex.sudoku.kingdom.database.PuzzleType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

public final class Converters2 {
    /**
     * Null passes through in both directions, so a nullable date column stays null on the way in
     * and on the way out.
     */
    @TypeConverter
    public final Date timestampToDate(Long l) {
        if (l != null) {
            return new Date(l.longValue());
        }
        return null;
    }

    @TypeConverter
    public final String statusToString(PuzzleStatus puzzleStatus) {
        Intrinsics.checkNotNullParameter(puzzleStatus, "puzzleStatus");
        return puzzleStatus.getStatus();
    }

    /**
     * Joins with a comma and adds no spaces, prefix or suffix, and the -1 means no limit; [3, 0,
     * 7] becomes "3,0,7" and an empty list becomes the empty string.
     */
    @TypeConverter
    public final String intListToString(List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "value");
        return CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);
    }

    @TypeConverter
    public final PuzzleStatus stringToStatus(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Objects.requireNonNull(PuzzleStatus.Companion);
        // Collects the object instance of every sealed subclass of PuzzleStatus; a subclass that
        // is not an object gives null, and the instanceof filter below drops it.
        Iterable classes = Reflection.getOrCreateKotlinClass(PuzzleStatus.class).getSealedSubclasses();
        ArrayList instances = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(classes, 10));
        for (KClass kotlinClass : (Iterable<KClass>) classes) {
            instances.add(kotlinClass.getObjectInstance());
        }
        ArrayList statuses = new ArrayList<>();
        for (Object instance : instances) {
            if (instance instanceof PuzzleStatus) {
                statuses.add(instance);
            }
        }
        for (PuzzleStatus status : (ArrayList<PuzzleStatus>) statuses) {
            if (Intrinsics.areEqual(value, status.getStatus())) {
                return status;
            }
        }
        // Reached when no status text equals the stored value, compared case-sensitively, so a row
        // holding text that no status writes fails to load here.
        throw new IllegalStateException();
    }

    @TypeConverter
    public final PuzzleLevel stringToLevel(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return PuzzleLevel.Companion.fromLevelText(value);
    }

    @TypeConverter
    public final List<Integer> stringToIntList(String value) {
        List list;
        Intrinsics.checkNotNullParameter(value, "value");
        // Needed because splitting the empty string yields one empty part, which parseInt would
        // reject; with this check an empty list round-trips.
        if (value.length() == 0) {
            list = new ArrayList();
        } else {
            Iterable parts = StringsKt.split(value, new String[]{","}, false, 0);
            Collection numbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                // Parts are not trimmed, so "1, 2" or any non-number throws NumberFormatException;
                // "3,0,7" gives [3, 0, 7].
                numbers.add(Integer.valueOf(Integer.parseInt(part)));
            }
            list = CollectionsKt.toMutableList(numbers);
        }
        return list;
    }

    @TypeConverter
    public final PuzzleType stringToType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return PuzzleType.Companion.fromTypeText(value);
    }

    @TypeConverter
    public final Long dateToTimestamp(Date date) {
        if (date != null) {
            return Long.valueOf(date.getTime());
        }
        return null;
    }

    @TypeConverter
    public final String typeToString(PuzzleType puzzleType) {
        Intrinsics.checkNotNullParameter(puzzleType, "puzzleType");
        return puzzleType.getType();
    }

    @TypeConverter
    public final String levelToString(PuzzleLevel puzzleLevel) {
        Intrinsics.checkNotNullParameter(puzzleLevel, "puzzleLevel");
        return puzzleLevel.getLevel();
    }
}
