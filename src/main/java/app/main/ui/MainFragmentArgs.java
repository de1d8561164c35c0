/*
 * Holds the optional arguments of the main screen, a puzzle result and a push notification type,
 * and rebuilds them from a navigation Bundle. Either key may be absent, which leaves that field
 * null, and equality and hashing treat the two fields as nullable values.
 */
package app.main.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleResult;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragmentArgs implements NavArgs {
    public final PuzzleResult puzzleResult;
    public final String pushNotificationType;

    /**
     * Builds the state used when the screen is opened without arguments: both fields are null.
     */
    public MainFragmentArgs() {
        puzzleResult = null;
        pushNotificationType = null;
    }

    public static final MainFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The fragment's class loader is set first so the Bundle can rebuild the PuzzleResult
        // object it holds when it is read back.
        bundle.setClassLoader(MainFragmentArgs.class.getClassLoader());
        PuzzleResult puzzleResult = null;
        if (bundle.containsKey("puzzle_result")) {
            // This checks the class, not the stored value, so it gives the same answer on every
            // call; a type that is neither Parcelable nor Serializable cannot be carried and fails
            // with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(PuzzleResult.class) || Serializable.class.isAssignableFrom(PuzzleResult.class)) {
                puzzleResult = (PuzzleResult) bundle.get("puzzle_result");
            } else {
                throw new UnsupportedOperationException(PuzzleResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // A missing key and a key stored with null both give a null type.
        return new MainFragmentArgs(puzzleResult, bundle.containsKey("push_notification_type") ? bundle.getString("push_notification_type") : null);
    }

    public MainFragmentArgs(PuzzleResult puzzleResult, String pushNotificationType) {
        this.puzzleResult = puzzleResult;
        this.pushNotificationType = pushNotificationType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainFragmentArgs)) {
            return false;
        }
        MainFragmentArgs mainFragmentArgs = (MainFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.puzzleResult, mainFragmentArgs.puzzleResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pushNotificationType, mainFragmentArgs.pushNotificationType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int puzzleHash;
        PuzzleResult puzzleResult = this.puzzleResult;
        int notificationHash = 0;
        if (puzzleResult == null) {
            puzzleHash = 0;
        } else {
            puzzleHash = puzzleResult.hashCode();
        }
        // Nulls hash as 0, so an instance with both fields null hashes to 0*31+0 = 0.
        int result = puzzleHash * 31;
        String notificationType = this.pushNotificationType;
        if (notificationType != null) {
            notificationHash = notificationType.hashCode();
        }
        return result + notificationHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MainFragmentArgs(puzzleResult=");
        builder.append(this.puzzleResult);
        builder.append(", pushNotificationType=");
        return builder.append(this.pushNotificationType).append(')').toString();
    }
}
