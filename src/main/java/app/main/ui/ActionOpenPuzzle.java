/*
 * Immutable navigation action for opening a puzzle that carries a puzzle id and a stage as the
 * Bundle arguments puzzle_id and stage. Equality and hashing cover both fields, so equal actions
 * hash alike.
 */
package app.main.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.melvanex.sudoku.kingdom.R;

public final class ActionOpenPuzzle implements NavDirections {
    public final int puzzleId;

    public final int stage;

    public ActionOpenPuzzle(int puzzleId, int stage) {
        this.puzzleId = puzzleId;
        this.stage = stage;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putInt("puzzle_id", this.puzzleId);
        result.putInt("stage", this.stage);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_open_puzzle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ActionOpenPuzzle)) return false;
        // Because the class is final, the instanceof check cannot let in a subclass, and equality
        // stays symmetric.
        ActionOpenPuzzle that = (ActionOpenPuzzle) object;
        if (this.puzzleId != that.puzzleId) return false;
        return this.stage == that.stage;
    }

    @Override
    public int hashCode() {
        int result = this.puzzleId;
        // Example: puzzleId 2 and stage 5 give 31 * 2 + 5 = 67, while swapping them gives 31 * 5 +
        // 2 = 157, so the order of the fields matters.
        result = 31 * result + this.stage;
        return result;
    }

    @Override
    public String toString() {
        return "ActionOpenPuzzle(puzzleId=" + this.puzzleId + ", stage=" + this.stage + ')';
    }
}
