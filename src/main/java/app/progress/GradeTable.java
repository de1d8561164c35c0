/*
 * Maps a score to a grade. A fixed ascending list of thresholds is paired with names from a
 * string-array resource, and each consecutive pair of thresholds gives one grade its minimum, its
 * maximum and a 1-based id. gradeIndex scans these ranges, and gradeAt and nextGradeOf build on
 * its result, while gradeById looks a grade up by id.
 */
package app.progress;

import com.melvanex.sudoku.kingdom.R;
import kotlin.collections.CollectionsKt;

import android.content.Context;

import app.model.GradeInfo;

import java.util.ArrayList;
import java.util.List;

/** Constructs the grade table from R.array.grade_names. */
public final class GradeTable {

    /**
     * N thresholds make N-1 grades, and the final Integer.MAX_VALUE closes the top grade's range.
     */
    public static final List<Integer> gradeThresholds = CollectionsKt.listOf(
            0, 1, 3, 6,
            10, 15, 22, 30,
            40, 50, 60, 70,
            80, 90, 105, 120, 135, 150, 165, 180, 200, 220, 240, 260, 280, 300,
            320, 340, 360, 380,
            400, 420, 450, 480, 510, 540, 570, 600, 630, 660, 700, 740, 780, 820, 860, 900, 950,
            1000, 1050, 1100, 1150, 1200, 1250, 1300, 1350, 1400, 1450, 1500, 1550, 1600, 1650, 1700, 1750, 1800, 1850, 1900, 1950,
            2000, 2050, 2100, 2150, 2200, 2250, 2300, 2350, 2400, 2450, 2500, 2550, 2600, 2650, 2700, 2750, 2800, 2850, 2900, 2950,
            3000, 3050, 3100, 3150, 3200, 3250, 3300, 3350, 3400, 3450, 3500, 3550, 3600, 3650, 3720, 3790, 3860, 3930, 4000, 4070,
            4140, 4210, 4280, 4350, 4450, 4550, 4650, 4750, 4850, 5000, Integer.MAX_VALUE
    );

    public final List<GradeInfo> grades;

    public GradeTable(Context context) {
        // R.array.grade_names
        String[] names = context.getResources().getStringArray(R.array.grade_names);
        List<GradeInfo> list = new ArrayList<>();
        // Consecutive thresholds bound each grade: i = 0 gives id 1 with min 0 and max 1, and i =
        // 2 gives id 3 with min 3 and max 6.
        for (int i = 0, limit = gradeThresholds.size() - 1; i < limit; i++) {
            int idx = i + 1;
            int minValue = gradeThresholds.get(i);
            int maxValue = gradeThresholds.get(idx);
            String name = names[i];
            list.add(new GradeInfo(idx, minValue, maxValue, name));
        }
        this.grades = list;
    }

    public GradeInfo gradeAt(int score) {
        return grades.get(gradeIndex(score));
    }

    public GradeInfo gradeById(int id) {
        GradeInfo found = null;
        for (GradeInfo grade : grades) {
            if (grade.id == id) {
                found = grade;
                break;
            }
        }
        // An id with no match, such as 0, falls back to the first grade.
        return found != null ? found : grades.get(0);
    }

    /**
     * Grade i matches when its minValue <= score < the next grade's minValue. The last grade is
     * never tested, so scores at or above its minimum, and negative scores that match nothing, all
     * map to the last index. Score 5 stops at i = 2 (3 <= 5 < 6), and with a single grade the loop
     * is skipped and 0 is returned.
     */
    public int gradeIndex(int score) {
        int size = grades.size();
        int last = size - 2;
        if (last >= 0) {
            for (int i = 0; ; i++) {
                boolean inRange = grades.get(i).minValue <= score
                        && score < grades.get(i + 1).minValue;
                if (inRange) {
                    return i;
                }
                if (i == last) {
                    break;
                }
            }
        }
        return grades.size() - 1;
    }

    /**
     * Returns null only when the score maps to the top grade, which by gradeIndex also includes
     * negative scores.
     */
    public GradeInfo nextGradeOf(int score) {
        if (gradeIndex(score) == grades.size() - 1) {
            return null;
        }
        return grades.get(gradeIndex(score) + 1);
    }
}
