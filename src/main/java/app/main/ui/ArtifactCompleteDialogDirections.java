/*
 * Packs the arguments of one navigation action, a year, a month and a title, into a Bundle when
 * the navigation component asks for them. The action id is set once in the constructor to the same
 * resource for every instance. Equality, hashing and the text form depend only on the three
 * arguments.
 */
package app.main.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.melvanex.sudoku.kingdom.R;
import kotlin.jvm.internal.Intrinsics;

public final class ArtifactCompleteDialogDirections implements NavDirections {
    public final int year;
    public final int month;
    public final String title;
    public final int actionId;

    public ArtifactCompleteDialogDirections(int year, int month, String title) {
        this.year = year;
        this.month = month;
        this.title = title;
        // Every instance stores this same id, so leaving it out of equals and hashCode cannot make
        // two equal objects differ.
        this.actionId = R.id.action_open_artifact_complete_dialog;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("year", this.year);
        bundle.putInt("month", this.month);
        // The keys year, month and title are the names the receiving destination must read back;
        // renaming one here breaks that lookup.
        bundle.putString("title", this.title);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArtifactCompleteDialogDirections)) {
            return false;
        }
        ArtifactCompleteDialogDirections artifactCompleteDialogDirections = (ArtifactCompleteDialogDirections) other;
        if (this.year != artifactCompleteDialogDirections.year) {
            return false;
        }
        if (this.month != artifactCompleteDialogDirections.month) {
            return false;
        }
        // areEqual accepts nulls on either side, so comparing titles does not throw when a title
        // is null.
        if (!Intrinsics.areEqual(this.title, artifactCompleteDialogDirections.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier scheme: year 1, month 2 gives (1*31+2)*31 = 1023, and the
        // title's hash is added to that.
        return this.title.hashCode() + (((this.year * 31) + this.month) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionOpenArtifactCompleteDialog(year=");
        builder.append(this.year);
        builder.append(", month=");
        builder.append(this.month);
        builder.append(", title=");
        return builder.append(this.title).append(')').toString();
    }
}
