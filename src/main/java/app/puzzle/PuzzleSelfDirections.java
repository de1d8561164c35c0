/*
 * Navigation directions for the action_puzzle_self action, carrying a puzzle id and a stage.
 * getArguments packs them into a Bundle under "puzzle_id" and "stage". Two instances are equal
 * when both numbers match, and hashCode combines the same two fields, so equal directions hash
 * alike.
 */
package app.puzzle;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.melvanex.sudoku.kingdom.R;

public final class PuzzleSelfDirections implements NavDirections {
    public final int puzzleId;
    public final int stage;

    public PuzzleSelfDirections(int puzzleId, int stage) {
        this.puzzleId = puzzleId;
        this.stage = stage;
    }

    @Override
    public int getActionId() {
        return R.id.action_puzzle_self;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, so changing one returned Bundle does not affect
        // later calls.
        Bundle bundle = new Bundle();
        bundle.putInt("puzzle_id", this.puzzleId);
        bundle.putInt("stage", this.stage);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PuzzleSelfDirections)) {
            return false;
        }
        PuzzleSelfDirections puzzleSelfDirections = (PuzzleSelfDirections) obj;
        if (this.puzzleId != puzzleSelfDirections.puzzleId) {
            return false;
        }
        if (this.stage != puzzleSelfDirections.stage) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: puzzleId 5 and stage 2 give 5 * 31 + 2 = 157.
        return (this.puzzleId * 31) + this.stage;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionPuzzleSelf(puzzleId=");
        builder.append(this.puzzleId);
        builder.append(", stage=");
        return builder.append(this.stage).append(')').toString();
    }
}
