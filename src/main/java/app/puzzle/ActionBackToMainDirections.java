/*
 * Describes the navigation action back to the main screen, carrying an optional puzzle result and
 * an optional push-notification type. NavController reads getActionId to find the destination and
 * getArguments to build the bundle the target receives. Both constructors set the same action id,
 * so instances differ only in their two payload fields, and those are the fields equals and
 * hashCode compare.
 */
package app.puzzle;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleResult;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionBackToMainDirections implements NavDirections {
    /**
     * Set to the same resource in each constructor, so leaving it out of equals and hashCode loses
     * nothing.
     */
    public final int actionId;
    public final PuzzleResult puzzleResult;
    public final String pushNotificationType;

    public ActionBackToMainDirections() {
        this.puzzleResult = null;
        this.pushNotificationType = null;
        this.actionId = R.id.action_back_to_main_fragment;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check is on the declared class, not on the value, so a null result is still written
        // under the key. If PuzzleResult is neither Parcelable nor Serializable, no
        // "puzzle_result" entry is written at all.
        if (Parcelable.class.isAssignableFrom(PuzzleResult.class)) {
            bundle.putParcelable("puzzle_result", (Parcelable) (Object) this.puzzleResult);
        } else if (Serializable.class.isAssignableFrom(PuzzleResult.class)) {
            bundle.putSerializable("puzzle_result", (Serializable) this.puzzleResult);
        }
        // A null type is stored as a null string entry rather than being left out.
        bundle.putString("push_notification_type", this.pushNotificationType);
        return bundle;
    }

    public ActionBackToMainDirections(PuzzleResult puzzleResult, String pushNotificationType) {
        this.puzzleResult = puzzleResult;
        this.pushNotificationType = pushNotificationType;
        this.actionId = R.id.action_back_to_main_fragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionBackToMainDirections)) {
            return false;
        }
        ActionBackToMainDirections actionBackToMainDirections = (ActionBackToMainDirections) obj;
        return Intrinsics.areEqual((Object) this.puzzleResult, (Object) actionBackToMainDirections.puzzleResult) && Intrinsics.areEqual((Object) this.pushNotificationType, (Object) actionBackToMainDirections.pushNotificationType);
    }

    @Override
    public int hashCode() {
        PuzzleResult result = this.puzzleResult;
        int i = 0;
        // A null field counts as 0, so with both fields null the hash is 0.
        int hashCode = (result == null ? 0 : result.hashCode()) * 31;
        String str = this.pushNotificationType;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionBackToMainFragment(puzzleResult=");
        builder.append(this.puzzleResult);
        builder.append(", pushNotificationType=");
        builder.append(this.pushNotificationType);
        builder.append(')');
        return builder.toString();
    }
}
