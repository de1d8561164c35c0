/*
 * Builds the storage paths of a month's daily challenge images: a relative directory
 * "daily_challenge/<formatted year-month>/items", resolved by FileStorage against the context,
 * holding one frame image and page images named by zero-padded page number. The signature helper
 * stands apart and joins a reflected method's name with the descriptors of its parameter and
 * return types.
 */
package app.progress;

import android.content.Context;

import calendar.CalendarUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Calendar;

import kotlin.collections.ArraysKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.text.StringsKt;

import storage.FileStorage;

/** File-path builders for daily challenge items, plus a reflected method signature helper. */
public final class DailyChallengeFiles {

    public static String itemsDirName(Calendar yearMonth) {
        return "daily_challenge/" + CalendarUtils.formatYearMonth(yearMonth) + "/items";
    }

    public static File frameFile(Context context, Calendar yearMonth) {
        return FileStorage.getFile(context, itemsDirName(yearMonth), "frame.webp");
    }

    public static File pageFile(Context context, Calendar yearMonth, int page) {
        return FileStorage.getFile(context, itemsDirName(yearMonth), pageFileName(page));
    }

    public static String pageFileName(int page) {
        // Pads to at least two characters: page 3 gives "03.webp", page 12 gives "12.webp", and
        // page 123 stays "123.webp".
        return StringsKt.padStart(String.valueOf(page), 2, '0') + ".webp";
    }

    /** Method name followed by its parameter types in parentheses and its return type. */
    public static String methodSignature(Method method) {
        String name = method.getName();
        // Types are joined with no separator, and the limit of -1 keeps every parameter, so the
        // "..." truncation text never appears.
        String params = ArraysKt.joinToString(method.getParameterTypes(), "", "(", ")", -1, "...", type -> ReflectClassUtilKt.getDesc(type));
        String result = ReflectClassUtilKt.getDesc(method.getReturnType());
        return name + params + result;
    }
}
