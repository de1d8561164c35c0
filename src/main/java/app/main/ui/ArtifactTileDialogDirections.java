/*
 * Packs the arguments of the action that opens the tile dialog, a year, a month and an animation
 * flag, into a Bundle for the navigation component. The action id is a constant resource rather
 * than a field, and equality, hashing and the text form use all three arguments.
 */
package app.main.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.melvanex.sudoku.kingdom.R;

public final class ArtifactTileDialogDirections implements NavDirections {
    public final int year;
    public final int month;
    public final boolean needAnimation;

    public ArtifactTileDialogDirections(int year, int month, boolean needAnimation) {
        this.year = year;
        this.month = month;
        this.needAnimation = needAnimation;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("year", this.year);
        bundle.putInt("month", this.month);
        // The flag is stored under the snake_case key need_animation rather than the field name,
        // and the receiver must read it under that exact key.
        bundle.putBoolean("need_animation", this.needAnimation);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArtifactTileDialogDirections)) {
            return false;
        }
        ArtifactTileDialogDirections artifactTileDialogDirections = (ArtifactTileDialogDirections) other;
        if (this.year != artifactTileDialogDirections.year) {
            return false;
        }
        if (this.month != artifactTileDialogDirections.month) {
            return false;
        }
        if (this.needAnimation != artifactTileDialogDirections.needAnimation) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        // Returned directly instead of being stored, so every instance reports the same action.
        return R.id.action_open_artifact_tile_dialog;
    }

    @Override
    public int hashCode() {
        // Year 1, month 2 gives (1*31+2)*31 = 1023.
        int hashCode = ((this.year * 31) + this.month) * 31;
        int animationFlag = this.needAnimation ? 1 : 0;
        // Both branches give 1 for true and 0 for false, so the example above hashes to 1024 with
        // animation and 1023 without.
        return hashCode + (animationFlag != 0 ? 1 : animationFlag);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionOpenArtifactTileDialog(year=");
        builder.append(this.year);
        builder.append(", month=");
        builder.append(this.month);
        builder.append(", needAnimation=");
        return builder.append(this.needAnimation).append(')').toString();
    }
}
