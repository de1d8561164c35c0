/*
 * Navigation action that opens the grade tile dialog for one grade level, with a flag for whether
 * the dialog should animate. Both values go into the arguments bundle under "grade_level" and
 * "need_animation" and decide equality and the hash. The action id is a fixed resource.
 */
package app.puzzle;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.melvanex.sudoku.kingdom.R;

public final class ActionOpenGradeTileDialogDirections implements NavDirections {
    public final int gradeLevel;
    public final boolean needAnimation;

    /**
     * The grade level is stored as given, with no range check.
     */
    public ActionOpenGradeTileDialogDirections(int gradeLevel, boolean needAnimation) {
        this.gradeLevel = gradeLevel;
        this.needAnimation = needAnimation;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("grade_level", this.gradeLevel);
        bundle.putBoolean("need_animation", this.needAnimation);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionOpenGradeTileDialogDirections)) {
            return false;
        }
        ActionOpenGradeTileDialogDirections actionOpenGradeTileDialogDirections = (ActionOpenGradeTileDialogDirections) obj;
        return this.gradeLevel == actionOpenGradeTileDialogDirections.gradeLevel && this.needAnimation == actionOpenGradeTileDialogDirections.needAnimation;
    }

    @Override
    public int getActionId() {
        return R.id.action_open_grade_tile_dialog;
    }

    @Override
    public int hashCode() {
        // The grade level times 31, plus 1 when animating and 0 otherwise; gradeLevel 4 with
        // needAnimation true gives 4*31+1 = 125.
        int i = this.gradeLevel * 31;
        int flag = this.needAnimation ? 1 : 0;
        return i + (flag != 0 ? 1 : flag);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionOpenGradeTileDialog(gradeLevel=");
        builder.append(this.gradeLevel);
        builder.append(", needAnimation=");
        builder.append(this.needAnimation);
        builder.append(')');
        return builder.toString();
    }
}
