/*
 * Holds the views of a card with six statistic rows: a root FrameLayout, a MaterialCardView, and
 * six TextView and divider pairs. All are public final fields set once by the constructor, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class StatsCardBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final MaterialCardView statsCard;

  @NonNull
  public final TextView statOneText;

  @NonNull
  public final View statOneDivider;

  @NonNull
  public final TextView statTwoText;

  @NonNull
  public final View statTwoDivider;

  @NonNull
  public final TextView statThreeText;

  @NonNull
  public final View statThreeDivider;

  @NonNull
  public final TextView statFourText;

  @NonNull
  public final View statFourDivider;

  @NonNull
  public final TextView statFiveText;

  @NonNull
  public final View statFiveDivider;

  @NonNull
  public final TextView statSixText;

  @NonNull
  public final View statSixDivider;

  /**
   * Parameters are taken by position and do not follow field order. Five ImageViews come right
   * after the root, and the card comes only seventh. A label TextView follows each value text
   * except the fifth, so statFiveText is followed directly by statFiveDivider. A caller building
   * this by hand must match that sequence, or views of the same type land in the wrong fields
   * without any error.
   */
  public StatsCardBinding2(@NonNull FrameLayout rootLayout, @NonNull ImageView statOneIcon,
      @NonNull ImageView statTwoIcon, @NonNull ImageView statThreeIcon,
      @NonNull ImageView statFourIcon, @NonNull ImageView statFiveIcon,
      @NonNull MaterialCardView statsCard, @NonNull TextView statOneText,
      @NonNull TextView statOneLabel, @NonNull View statOneDivider, @NonNull TextView statTwoText,
      @NonNull TextView statTwoLabel, @NonNull View statTwoDivider,
      @NonNull TextView statThreeText, @NonNull TextView statThreeLabel,
      @NonNull View statThreeDivider, @NonNull TextView statFourText,
      @NonNull TextView statFourLabel, @NonNull View statFourDivider,
      @NonNull TextView statFiveText, @NonNull View statFiveDivider, @NonNull TextView statSixText,
      @NonNull TextView statSixLabel, @NonNull View statSixDivider) {
    this.rootLayout = rootLayout;
    this.statsCard = statsCard;
    this.statOneText = statOneText;
    this.statOneDivider = statOneDivider;
    this.statTwoText = statTwoText;
    this.statTwoDivider = statTwoDivider;
    this.statThreeText = statThreeText;
    this.statThreeDivider = statThreeDivider;
    this.statFourText = statFourText;
    this.statFourDivider = statFourDivider;
    this.statFiveText = statFiveText;
    this.statFiveDivider = statFiveDivider;
    this.statSixText = statSixText;
    this.statSixDivider = statSixDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the FrameLayout passed first, the outermost view of the card.
    return rootLayout;
  }
}
