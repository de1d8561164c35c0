package app.database;

import androidx.room.TypeConverter;

import com.melvanex.sudoku.kingdom.database.PuzzleLevel;
import com.melvanex.sudoku.kingdom.database.PuzzleStatus;
import com.melvanex.sudoku.kingdom.database.PuzzleType;

import ha.w_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import na.d_2;

import uc.l_2;

import x9.n_2;
import x9.r_2;

import y1.c_2;

/**
 * These are Room converters. Dates are stored as epoch milliseconds, puzzle status, level and type
 * as their string keys, and integer lists as comma-joined text.
 */
public final class Converters2 {
    @TypeConverter
    public final Date timestampToDate(Long l) {
        // A null column maps to a null Date and back, so the two directions stay symmetric.
        if (l != null) {
            return new Date(l.longValue());
        }
        return null;
    }

    @TypeConverter
    public final String statusToString(PuzzleStatus puzzleStatus) {
        c_2.k(puzzleStatus, "puzzleStatus");
        return puzzleStatus.getStatus();
    }

    @TypeConverter
    public final String intListToString(List<Integer> list) {
        c_2.k(list, "value");
        // The "," separator must match the split in stringToIntList, or stored lists will not read
        // back.
        return r_2.V(list, ",", null, null, 0, null, null, 62);
    }

    @TypeConverter
    public final PuzzleStatus stringToStatus(String value) {
        c_2.k(value, "value");
        Objects.requireNonNull(PuzzleStatus.Companion);
        // Keeps only the candidates that are PuzzleStatus and returns the first whose getStatus()
        // equals value. A string that matches none throws IllegalStateException.
        Iterable classes = w_2.a(PuzzleStatus.class).l();
        ArrayList instances = new ArrayList<>(n_2.C(classes, 10));
        for (d_2 kotlinClass : (Iterable<d_2>) classes) {
            instances.add(kotlinClass.m());
        }
        ArrayList statuses = new ArrayList<>();
        for (Object instance : instances) {
            if (instance instanceof PuzzleStatus) {
                statuses.add(instance);
            }
        }
        for (PuzzleStatus status : (ArrayList<PuzzleStatus>) statuses) {
            if (c_2.d(value, status.getStatus())) {
                return status;
            }
        }
        throw new IllegalStateException();
    }

    @TypeConverter
    public final PuzzleLevel stringToLevel(String value) {
        c_2.k(value, "value");
        return PuzzleLevel.Companion.fromLevel(value);
    }

    @TypeConverter
    public final List<Integer> stringToIntList(String value) {
        List list;
        c_2.k(value, "value");
        // Checked first so an empty column becomes an empty list without reaching
        // Integer.parseInt.
        if (value.length() == 0) {
            list = new ArrayList();
        } else {
            Iterable parts = l_2.Y(value, new String[]{","}, false, 0, 6);
            Collection numbers = new ArrayList(n_2.C(parts, 10));
            for (String part : (Iterable<String>) parts) {
                // Each part must be a plain decimal integer. Text such as " 2" with a space throws
                // NumberFormatException.
                numbers.add(Integer.valueOf(Integer.parseInt(part)));
            }
            list = r_2.s0(numbers);
        }
        return list;
    }

    @TypeConverter
    public final PuzzleType stringToType(String value) {
        c_2.k(value, "value");
        return PuzzleType.Companion.fromType(value);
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
        c_2.k(puzzleType, "puzzleType");
        return puzzleType.getType();
    }

    @TypeConverter
    public final String levelToString(PuzzleLevel puzzleLevel) {
        c_2.k(puzzleLevel, "puzzleLevel");
        return puzzleLevel.getLevel();
    }
}
