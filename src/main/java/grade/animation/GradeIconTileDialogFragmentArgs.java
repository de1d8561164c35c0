/*
 * Navigation arguments for the grade icon tile dialog: a required grade level and an optional
 * animation flag. fromBundle reads them from a Bundle. Instances compare by value, so two with
 * equal fields are equal and share a hash.
 */
package grade.animation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public final class GradeIconTileDialogFragmentArgs implements NavArgs {
    public final int gradeLevel;

    public final boolean needAnimation;

    public GradeIconTileDialogFragmentArgs(int gradeLevel, boolean needAnimation) {
        this.gradeLevel = gradeLevel;
        this.needAnimation = needAnimation;
    }

    @NonNull
    public static final GradeIconTileDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(GradeIconTileDialogFragmentArgs.class.getClassLoader());
        int gradeLevel;
        // "grade_level" has no default, so a bundle without it throws IllegalArgumentException
        // instead of yielding a level.
        if (bundle.containsKey("grade_level")) {
            gradeLevel = bundle.getInt("grade_level");
        } else {
            throw new IllegalArgumentException("Required argument \"grade_level\" is missing and does not have an android:defaultValue");
        }
        boolean needAnimation;
        // "need_animation" is optional and falls back to false when absent. For example, a bundle
        // holding only grade_level=3 gives (3, false).
        if (bundle.containsKey("need_animation")) {
            needAnimation = bundle.getBoolean("need_animation");
            return new GradeIconTileDialogFragmentArgs(gradeLevel, needAnimation);
        } else {
            needAnimation = false;
            return new GradeIconTileDialogFragmentArgs(gradeLevel, needAnimation);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GradeIconTileDialogFragmentArgs)) {
            return false;
        }
        GradeIconTileDialogFragmentArgs args = (GradeIconTileDialogFragmentArgs) other;
        if (gradeLevel != args.gradeLevel) {
            return false;
        }
        return needAnimation == args.needAnimation;
    }

    @Override
    public int hashCode() {
        // The hash is gradeLevel times 31, plus 1 when animating. Level 3 gives 94 with animation
        // and 93 without. Large levels wrap on overflow but stay consistent with equals.
        int hash = gradeLevel * 31;
        return hash + (needAnimation ? 1 : 0);
    }

    @Override
    @NonNull
    public String toString() {
        final StringBuilder sb2 = new StringBuilder();
        sb2.append("GradeIconTileDialogFragmentArgs(gradeLevel=");
        sb2.append(gradeLevel);
        sb2.append(", needAnimation=");
        sb2.append(needAnimation);
        sb2.append(')');
        return sb2.toString();
    }
}
