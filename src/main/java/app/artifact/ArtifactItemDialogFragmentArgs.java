/*
 * Typed holder for the dialog arguments that ActionOpenItemDialog writes. fromBundle reads year,
 * month, day_index and need_animation from a Bundle into final fields and fails at once when a
 * required key is missing. equals, hashCode and toString all use the four fields, so two holders
 * read from equal bundles match.
 */
package app.artifact;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class ArtifactItemDialogFragmentArgs implements NavArgs {
    public final int year;

    public final int month;

    public final int dayIndex;

    public final boolean needAnimation;

    public ArtifactItemDialogFragmentArgs(int year, int month, int dayIndex, boolean needAnimation) {
                this.year = year;
        this.month = month;
        this.dayIndex = dayIndex;
        this.needAnimation = needAnimation;
    }

    /**
     * Year, month and day_index are required, and a missing one throws IllegalArgumentException.
     * They are checked in that order, so a bundle lacking both month and day_index reports month.
     * Only need_animation is optional.
     */
    public static final ArtifactItemDialogFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(ArtifactItemDialogFragmentArgs.class.getClassLoader());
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
        int dayIndex;
                if (bundle.containsKey("day_index")) {
            dayIndex = bundle.getInt("day_index");
        } else {
            throw new IllegalArgumentException("Required argument \"day_index\" is missing and does not have an android:defaultValue");
        }
        boolean needAnimation;
                if (bundle.containsKey("need_animation")) {
            needAnimation = bundle.getBoolean("need_animation");
        } else {
            // An absent need_animation means no animation; a present key is read as stored.
            needAnimation = false;
        }
        return new ArtifactItemDialogFragmentArgs(year, month, dayIndex, needAnimation);
    }

    /**
     * Only another instance of exactly this class can be equal, because of the getClass
     * comparison; after that, all four field values must match.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ArtifactItemDialogFragmentArgs that = (ArtifactItemDialogFragmentArgs) object;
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
        int result = 0;
        // Same hash scheme as ActionOpenItemDialog, so year 1, month 2, dayIndex 3 and
        // needAnimation true hash to 31807.
        result = 31 * result + year;
        result = 31 * result + month;
        result = 31 * result + dayIndex;
        result = 31 * result + (needAnimation ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ArtifactItemDialogFragmentArgs(year=" + year
                + ", month=" + month
                + ", dayIndex=" + dayIndex
                + ", needAnimation=" + needAnimation
                + ")";
    }
}
