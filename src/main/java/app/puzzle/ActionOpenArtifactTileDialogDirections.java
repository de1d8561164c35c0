/*
 * Navigation action that opens the artifact tile dialog for a given year and month, with a flag
 * for whether the dialog should animate. The three values go into the arguments bundle under fixed
 * keys and also decide equality and the hash. The action id is a constant resource.
 */
package app.puzzle;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.melvanex.sudoku.kingdom.R;

public final class ActionOpenArtifactTileDialogDirections implements NavDirections {
    public final int month;
    public final boolean needAnimation;
    public final int year;

    /**
     * Values are stored as given, with no range check on year or month.
     */
    public ActionOpenArtifactTileDialogDirections(int year, int month, boolean needAnimation) {
        this.year = year;
        this.month = month;
        this.needAnimation = needAnimation;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("year", this.year);
        bundle.putInt("month", this.month);
        bundle.putBoolean("need_animation", this.needAnimation);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionOpenArtifactTileDialogDirections)) {
            return false;
        }
        ActionOpenArtifactTileDialogDirections actionOpenArtifactTileDialogDirections = (ActionOpenArtifactTileDialogDirections) obj;
        return this.year == actionOpenArtifactTileDialogDirections.year && this.month == actionOpenArtifactTileDialogDirections.month && this.needAnimation == actionOpenArtifactTileDialogDirections.needAnimation;
    }

    @Override
    public int getActionId() {
        return R.id.action_open_artifact_tile_dialog;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the order year, month, flag with multiplier 31. For year 3, month
        // 5 and needAnimation true the result is (3*31+5)*31+1 = 3039.
        int i = ((this.year * 31) + this.month) * 31;
        int flag = this.needAnimation ? 1 : 0;
        // flag is already 0 or 1, so this adds exactly 1 for true and 0 for false.
        return i + (flag != 0 ? 1 : flag);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionOpenArtifactTileDialog(year=");
        builder.append(this.year);
        builder.append(", month=");
        builder.append(this.month);
        builder.append(", needAnimation=");
        builder.append(this.needAnimation);
        builder.append(')');
        return builder.toString();
    }
}
