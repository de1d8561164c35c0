/*
 * Typed holder for the year, month and animation flag given to the tile dialog. fromBundle reads
 * them from the keys year, month and need_animation, and the value methods compare, hash and print
 * those three fields.
 */
package app.artifact;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class ArtifactTileDialogFragmentArgs implements NavArgs {
    public final int year;

    public final int month;

    public final boolean needAnimation;

    public ArtifactTileDialogFragmentArgs(int year, int month, boolean needAnimation) {
                this.year = year;
        this.month = month;
        this.needAnimation = needAnimation;
    }

    /**
     * Year and month are required and checked in that order, each throwing
     * IllegalArgumentException when absent. No day_index is read, so a bundle built by
     * ActionOpenItemDialog also parses, and its day index is ignored.
     */
    public static final ArtifactTileDialogFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(ArtifactTileDialogFragmentArgs.class.getClassLoader());
        int year;
                if (bundle.containsKey("year")) {
            year = bundle.getInt("year");
        } else {
            throw new IllegalArgumentException("Required argument \"year\" is missing and does not have an android:defaultValue");
        }
        int month;
                if (bundle.containsKey("month")) {
            month = bundle.getInt("month");
        } else {
            throw new IllegalArgumentException("Required argument \"month\" is missing and does not have an android:defaultValue");
        }
        boolean needAnimation;
                if (bundle.containsKey("need_animation")) {
            needAnimation = bundle.getBoolean("need_animation");
        } else {
            // A missing need_animation defaults to false instead of failing.
            needAnimation = false;
        }
        return new ArtifactTileDialogFragmentArgs(year, month, needAnimation);
    }

    /**
     * Only the three field values count, so holders parsed from different bundles with the same
     * values are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ArtifactTileDialogFragmentArgs that = (ArtifactTileDialogFragmentArgs) object;
        if (this.year != that.year) {
            return false;
        }
        if (this.month != that.month) {
            return false;
        }
        if (this.needAnimation != that.needAnimation) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Three-field form of the 31-multiplier hash: year 1, month 2 and needAnimation true give
        // (1*31+2)*31+1 = 1024.
        int result = 0;
        result = 31 * result + year;
        result = 31 * result + month;
        result = 31 * result + (needAnimation ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ArtifactTileDialogFragmentArgs(year=" + year
                + ", month=" + month
                + ", needAnimation=" + needAnimation
                + ")";
    }
}
