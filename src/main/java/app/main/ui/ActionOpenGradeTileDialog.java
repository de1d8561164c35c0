/*
 * Immutable navigation action that carries a grade level and an animation flag to the grade tile
 * dialog and packs them into a Bundle. equals, hashCode and toString all work on exactly those two
 * fields, so two actions with equal values are interchangeable.
 */
package app.main.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.melvanex.sudoku.kingdom.R;

public final class ActionOpenGradeTileDialog implements NavDirections {
    public final int gradeLevel;

    public final boolean needAnimation;

    public ActionOpenGradeTileDialog(int gradeLevel, boolean needAnimation) {
        this.gradeLevel = gradeLevel;
        this.needAnimation = needAnimation;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, so changes a caller makes to it never reach this
        // object.
        Bundle result = new Bundle();
        result.putInt("grade_level", this.gradeLevel);
        result.putBoolean("need_animation", this.needAnimation);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_open_grade_tile_dialog;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ActionOpenGradeTileDialog)) return false;
        ActionOpenGradeTileDialog that = (ActionOpenGradeTileDialog) object;
        if (this.gradeLevel != that.gradeLevel) return false;
        return this.needAnimation == that.needAnimation;
    }

    @Override
    public int hashCode() {
        int result = this.gradeLevel;
        // Example: gradeLevel 3 with needAnimation true gives 31 * 3 + 1 = 94. Very large levels
        // wrap around in int arithmetic.
        result = 31 * result + (this.needAnimation ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActionOpenGradeTileDialog(gradeLevel=" + this.gradeLevel + ", needAnimation=" + this.needAnimation + ')';
    }
}
