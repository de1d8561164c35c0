/*
 * Carries the year, month and title a dialog needs, rebuilt from a navigation Bundle by
 * fromBundle, which rejects any absent key rather than defaulting it. Equality, hashing and
 * toString cover all three fields, so two instances built from the same values compare equal.
 */
package app.artifact;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ArtifactCompleteDialogArgs implements NavArgs {

  public final int year;
  public final int month;
  public final String title;

  public ArtifactCompleteDialogArgs(int year, int month, String title) {
    this.year = year;
    this.month = month;
    this.title = title;
  }

  public static ArtifactCompleteDialogArgs fromBundle(Bundle bundle) {
    // The class loader is set before any read so the Bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(ArtifactCompleteDialogArgs.class.getClassLoader());
    int year;
    // The containsKey check is needed because getInt returns 0 for an absent key, which could not
    // otherwise be told apart from a real zero.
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

    String title;
    if (bundle.containsKey("title")) {
      title = bundle.getString("title");
      // A present key can still hold null, so that case is rejected separately from the
      // missing-key case.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    return new ArtifactCompleteDialogArgs(year, month, title);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ArtifactCompleteDialogArgs)) return false;
    ArtifactCompleteDialogArgs that = (ArtifactCompleteDialogArgs) o;
    if (this.year != that.year) {
      return false;
    }
    if (this.month != that.month) {
      return false;
    }
    return Intrinsics.areEqual(this.title, that.title);
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier combination: year 5, month 3 gives (5*31+3)*31 = 4898 before the
    // title's hash is added.
    int hash = this.year;
    hash = hash * 31 + this.month;
    hash = hash * 31 + this.title.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ArtifactCompleteDialogFragmentArgs(");
    sb.append("year=").append(year);
    sb.append(", month=").append(month);
    sb.append(", title=").append(title);
    sb.append(')');
    return sb.toString();
  }
}
