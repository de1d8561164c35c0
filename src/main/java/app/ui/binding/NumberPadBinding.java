/*
 * Stores the views of a number pad in public final fields: a root ConstraintLayout, five
 * SoundEffectButtons, a LinearLayout row and five plain views. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

public final class NumberPadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SoundEffectButton digitOneButton;

  @NonNull
  public final View divider;

  @NonNull
  public final View spacerOne;

  @NonNull
  public final View spacerTwo;

  @NonNull
  public final View spacerThree;

  @NonNull
  public final SoundEffectButton digitTwoButton;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final View separatorView;

  @NonNull
  public final SoundEffectButton digitThreeButton;

  @NonNull
  public final SoundEffectButton digitFourButton;

  @NonNull
  public final SoundEffectButton digitFiveButton;

  /**
   * Each argument goes to the field at the same position under a new name. mainButton becomes
   * digitOneButton and dividerOne becomes divider. dividerTwo to dividerFour become spacerOne to
   * spacerThree, secondaryButton becomes digitTwoButton and rowDivider becomes separatorView.
   * rowStartButton, rowCenterButton and rowEndButton become digitThreeButton, digitFourButton and
   * digitFiveButton.
   */
  public NumberPadBinding(@NonNull ConstraintLayout rootLayout, @NonNull SoundEffectButton mainButton,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour, @NonNull SoundEffectButton secondaryButton,
      @NonNull LinearLayout buttonRow, @NonNull View rowDivider,
      @NonNull SoundEffectButton rowStartButton, @NonNull SoundEffectButton rowCenterButton,
      @NonNull SoundEffectButton rowEndButton) {
    this.rootLayout = rootLayout;
    this.digitOneButton = mainButton;
    this.divider = dividerOne;
    this.spacerOne = dividerTwo;
    this.spacerTwo = dividerThree;
    this.spacerThree = dividerFour;
    this.digitTwoButton = secondaryButton;
    this.buttonRow = buttonRow;
    this.separatorView = rowDivider;
    this.digitThreeButton = rowStartButton;
    this.digitFourButton = rowCenterButton;
    this.digitFiveButton = rowEndButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
