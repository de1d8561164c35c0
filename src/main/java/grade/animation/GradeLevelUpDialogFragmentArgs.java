/*
 * Navigation arguments for the level-up dialog, carrying one required grade level that is read
 * from a Bundle and is the only field compared for equality.
 */
package grade.animation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public final class GradeLevelUpDialogFragmentArgs implements NavArgs {
    public final int gradeLevel;

    public GradeLevelUpDialogFragmentArgs(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    @NonNull
    public static final GradeLevelUpDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(GradeLevelUpDialogFragmentArgs.class.getClassLoader());
        int gradeLevel;
        // A bundle without "grade_level" throws IllegalArgumentException, since there is no
        // default to fall back on.
        if (bundle.containsKey("grade_level")) {
            gradeLevel = bundle.getInt("grade_level");
        } else {
            throw new IllegalArgumentException("Required argument \"grade_level\" is missing and does not have an android:defaultValue");
        }
        return new GradeLevelUpDialogFragmentArgs(gradeLevel);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GradeLevelUpDialogFragmentArgs)) {
            return false;
        }
        GradeLevelUpDialogFragmentArgs args = (GradeLevelUpDialogFragmentArgs) other;
        return gradeLevel == args.gradeLevel;
    }

    @Override
    public int hashCode() {
        // The level itself serves as the hash, so equal levels hash alike; level 5 hashes to 5.
        return gradeLevel;
    }

    @NonNull
    @Override
    public String toString() {
        // Produces text such as "GradeLevelUpDialogFragmentArgs(gradeLevel=5)".
        StringBuilder sb2 = new StringBuilder();
        sb2.append("GradeLevelUpDialogFragmentArgs(gradeLevel=");
        sb2.append(gradeLevel);
        sb2.append(')');
        return sb2.toString();
    }
}
