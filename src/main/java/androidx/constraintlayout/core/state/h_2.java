/*
 * Static string helpers: one null-checks fragment-result arguments and formats their log line, and
 * two turn small integer codes into names.
 */
package androidx.constraintlayout.core.state;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;

public final class h_2 {

    /**
     * Checks the three named arguments for null and builds the fragment result log line.
     */
    public static String a(
            PuzzleFragment fragment, String fragmentName, String key, String keyName, Bundle data, String dataName, String keyPrefix, String keyValue, String dataPrefix, Bundle dataValue
    ) {
        // Each second argument is the parameter name that Kotlin reports if the first is null.
        Intrinsics.checkNotNullParameter(fragment, fragmentName);
        Intrinsics.checkNotNullParameter(key, keyName);
        Intrinsics.checkNotNullParameter(data, dataName);
        // The Bundle is appended through its toString.
        return keyPrefix + keyValue + dataPrefix + dataValue;
    }

    /**
     * Maps 1 to 4 onto status names. Any other code, such as 0 or 5, gives the text "null", not a
     * null reference.
     */
    public static String b(int resultCode) {
        if (resultCode != 1) {
            if (resultCode != 2) {
                if (resultCode != 3) {
                    if (resultCode != 4) {
                        return "null";
                    }
                    return "INVALID_PAYLOAD";
                }
                return "FATAL_ERROR";
            }
            return "TRANSIENT_ERROR";
        }
        return "OK";
    }

    /**
     * 1 gives TLS and 2 gives PLAINTEXT; any other value returns the text "null".
     */
    public static String c(int securityMode) {
        if (securityMode != 1) {
            if (securityMode != 2) {
                return "null";
            }
            return "PLAINTEXT";
        }
        return "TLS";
    }
}
