package app.progress;

import android.content.Context;

import bb.d_2;

import g2.CalendarUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Calendar;

import pa.u0_2;

import q0.FileStorage;

import uc.l_2;

import x9.j_2;

/** File-path builders for daily challenge items, plus a reflected method signature helper. */
public final class DailyChallengeFiles {

    /**
     * Frame and page images for a month all live in this one directory, so they share its
     * year-month part.
     */
    public static String itemsDirName(Calendar yearMonth) {
        return "daily_challenge/" + CalendarUtils.formatYearMonth(yearMonth) + "/items";
    }

    /**
     * Every month uses the same file name, "frame.webp", inside its own items directory.
     */
    public static File frameFile(Context context, Calendar yearMonth) {
        return FileStorage.getFile(context, itemsDirName(yearMonth), "frame.webp");
    }

    public static File pageFile(Context context, Calendar yearMonth, int page) {
        return FileStorage.getFile(context, itemsDirName(yearMonth), pageFileName(page));
    }

    public static String pageFileName(int page) {
        return l_2.T(String.valueOf(page), 2, '0') + ".webp";
    }

    /** Method name followed by its parameter types in parentheses and its return type. */
    public static String methodSignature(Method method) {
        // The result is the name, then the parameter list, then the return type, joined with no
        // separators.
        String name = method.getName();
        String params = j_2.K(method.getParameterTypes(), "", "(", ")", 0, null, u0_2.c, 24);
        String result = d_2.b(method.getReturnType());
        return name + params + result;
    }
}
