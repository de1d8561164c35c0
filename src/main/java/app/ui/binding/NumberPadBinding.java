package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

/**
 * View-binding holder for the number pad layout. It keeps references only and attaches no
 * listeners.
 */
public final class NumberPadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SoundEffectButton mainButton;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final SoundEffectButton secondaryButton;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final View rowDivider;

  @NonNull
  public final SoundEffectButton rowStartButton;

  @NonNull
  public final SoundEffectButton rowCenterButton;

  @NonNull
  public final SoundEffectButton rowEndButton;

  public NumberPadBinding(@NonNull ConstraintLayout rootLayout, @NonNull SoundEffectButton mainButton,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour, @NonNull SoundEffectButton secondaryButton,
      @NonNull LinearLayout buttonRow, @NonNull View rowDivider,
      @NonNull SoundEffectButton rowStartButton, @NonNull SoundEffectButton rowCenterButton,
      @NonNull SoundEffectButton rowEndButton) {
    this.rootLayout = rootLayout;
    this.mainButton = mainButton;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.secondaryButton = secondaryButton;
    this.buttonRow = buttonRow;
    this.rowDivider = rowDivider;
    this.rowStartButton = rowStartButton;
    this.rowCenterButton = rowCenterButton;
    this.rowEndButton = rowEndButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root layout given to the constructor.
    return rootLayout;
  }
}
