/*
 * Immutable navigation action for the level-up dialog that carries only a grade level, sent as the
 * Bundle argument grade_level. Two instances are equal exactly when their grade levels match.
 */
package app.main.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.melvanex.sudoku.kingdom.R;

public final class ActionOpenLevelUpDialog implements NavDirections {
    public final int gradeLevel;

    public ActionOpenLevelUpDialog(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putInt("grade_level", this.gradeLevel);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_open_level_up_dialog;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ActionOpenLevelUpDialog)) return false;
        ActionOpenLevelUpDialog that = (ActionOpenLevelUpDialog) object;
        return this.gradeLevel == that.gradeLevel;
    }

    @Override
    public int hashCode() {
        // The grade level itself is the hash, which matches equals comparing only that field; for
        // example, level 7 hashes to 7.
        return this.gradeLevel;
    }

    @Override
    public String toString() {
        return "ActionOpenLevelUpDialog(gradeLevel=" + this.gradeLevel + ')';
    }
}
