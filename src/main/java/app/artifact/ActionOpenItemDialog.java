/*
 * Navigation action that sends a year, month, day index and animation flag to the destination
 * behind R.id.action_open_item_dialog. Navigation reads getActionId for the target and
 * getArguments for the values, whose keys match those that
 * ArtifactItemDialogFragmentArgs.fromBundle reads back.
 */
package app.artifact;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.melvanex.sudoku.kingdom.R;

public final class ActionOpenItemDialog implements NavDirections {
    public final int year;

    public final int month;

    public final int dayIndex;

    public final boolean needAnimation;

    public ActionOpenItemDialog(int year, int month, int dayIndex, boolean needAnimation) {
        this.year = year;
        this.month = month;
        this.dayIndex = dayIndex;
        this.needAnimation = needAnimation;
    }

    @Override
    public int getActionId() {
        return R.id.action_open_item_dialog;
    }

    @Override
    public Bundle getArguments() {
                // A new Bundle is built on every call and need_animation is always written, so
                // fromBundle never falls back to its false default for a bundle made here.
                Bundle bundle = new Bundle();
        bundle.putInt("year", this.year);
                bundle.putInt("month", this.month);
                bundle.putInt("day_index", this.dayIndex);
                bundle.putBoolean("need_animation", this.needAnimation);
        return bundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionOpenItemDialog that = (ActionOpenItemDialog) object;
        if (this.year != that.year) {
            return false;
        }
        if (this.month != that.month) {
            return false;
        }
        if (this.dayIndex != that.dayIndex) {
            return false;
        }
        if (this.needAnimation != that.needAnimation) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four fields in declaration order with multiplier 31, so year 1, month 2,
        // dayIndex 3 and needAnimation true give ((1*31+2)*31+3)*31+1 = 31807.
        int result = 0;
        result = 31 * result + year;
        result = 31 * result + month;
        result = 31 * result + dayIndex;
        result = 31 * result + (needAnimation ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActionOpenItemDialog(year=" + year
                + ", month=" + month
                + ", dayIndex=" + dayIndex
                + ", needAnimation=" + needAnimation
                + ")";
    }
}
