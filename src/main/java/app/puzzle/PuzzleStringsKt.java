/*
 * Looks up a string resource through the fragment after a null check on the fragment manager.
 */
package app.puzzle;

import androidx.fragment.app.FragmentManager;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PuzzleStringsKt {
    public static String getPuzzleString(FragmentManager fragmentManager, String fragmentParentManager, PuzzleFragment fragment, int id, String dialogContent) {
        // Both checks throw with the given text as the name in the message; the second fails only
        // if getString returned null.
        Intrinsics.checkNotNullExpressionValue(fragmentManager, fragmentParentManager);
        String string = fragment.getString(id);
        Intrinsics.checkNotNullExpressionValue(string, dialogContent);
        return string;
    }
}
