/*
 * Describes the navigation action to the tile dialog, packing year, month and an animation flag
 * into the Bundle the destination receives; equality and hashing cover those same three values.
 */
package app.artifact;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.melvanex.sudoku.kingdom.R;

public final class OpenTileDialogDirections implements NavDirections {

  public final int year;
  public final int month;
  public final boolean needAnimation;

  public OpenTileDialogDirections(int year, int month, boolean needAnimation) {
    this.year = year;
    this.month = month;
    this.needAnimation = needAnimation;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OpenTileDialogDirections)) return false;
    OpenTileDialogDirections that = (OpenTileDialogDirections) o;
    if (this.year != that.year) {
      return false;
    }
    if (this.month != that.month) {
      return false;
    }
    return this.needAnimation == that.needAnimation;
  }

  @Override
  public int hashCode() {
    // Year 5, month 3 with needAnimation true hashes to ((5*31)+3)*31+1 = 4899.
    int hash = this.year;
    hash = hash * 31 + this.month;
    hash = hash * 31 + (this.needAnimation ? 1 : 0);
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ActionOpenTileDialog(");
    sb.append("year=").append(year);
    sb.append(", month=").append(month);
    sb.append(", needAnimation=").append(needAnimation);
    sb.append(')');
    return sb.toString();
  }

  @Override
  public int getActionId() {
    // Identifies which action in the navigation graph this direction triggers.
    return R.id.action_open_tile_dialog;
  }

  @Override
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    bundle.putInt("year", this.year);
    bundle.putInt("month", this.month);
    // The flag is stored under the key need_animation, not the field name, so the receiving side
    // must read that key.
    bundle.putBoolean("need_animation", this.needAnimation);
    return bundle;
  }
}
