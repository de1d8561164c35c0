/*
 * Typed holder for the puzzle screen's navigation arguments: a required puzzle id and an optional
 * stage. fromBundle reads them from an argument bundle, and equality and the hash use both values.
 */
package app.puzzle;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class PuzzleFragmentArgs implements NavArgs {
    public final int puzzleId;
    public final int stage;

    public PuzzleFragmentArgs(int puzzleId, int stage) {
        this.puzzleId = puzzleId;
        this.stage = stage;
    }

    public static final PuzzleFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(PuzzleFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("puzzle_id")) {
            int puzzleId = bundle.getInt("puzzle_id");
            // A missing "stage" key gives 0; a present key is read as an int.
            return new PuzzleFragmentArgs(puzzleId, bundle.containsKey("stage") ? bundle.getInt("stage") : 0);
        }
        // Without "puzzle_id" there is no default, so callers get IllegalArgumentException.
        throw new IllegalArgumentException("Required argument \"puzzle_id\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PuzzleFragmentArgs)) {
            return false;
        }
        PuzzleFragmentArgs puzzleFragmentArgs = (PuzzleFragmentArgs) obj;
        return this.puzzleId == puzzleFragmentArgs.puzzleId && this.stage == puzzleFragmentArgs.stage;
    }

    @Override
    public int hashCode() {
        // puzzleId 7 with stage 2 gives 7*31+2 = 219.
        return (this.puzzleId * 31) + this.stage;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PuzzleFragmentArgs(puzzleId=");
        builder.append(this.puzzleId);
        builder.append(", stage=");
        builder.append(this.stage);
        builder.append(')');
        return builder.toString();
    }
}
