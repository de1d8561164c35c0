/*
 * Declares the data-binding view holder for the home screen: nineteen view references plus three
 * bindable variables, which are two on-flags and a tint colour. HomeScreenBindingImpl builds it
 * from the layout's mapped views. Its setters store a value, mark a dirty bit and request a
 * rebind, after which executeBindings pushes icons and tint to the left and right buttons. View
 * fields are fixed at construction; only the bindable variables change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melvanex.sudoku.kingdom.ui.screen.main.home.GradeView;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;

public abstract class HomeScreenBindingBase extends ViewDataBinding {
  /**
   * No observed fields exist, so the implementation passes 0 to the superclass and onFieldChange
   * has nothing to react to.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final LottieAnimationView fourthAnimation;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final AppCompatImageView fifthImage;

  @NonNull
  public final LottieAnimationView firstAnimation;

  @NonNull
  public final LottieAnimationView secondAnimation;

  @NonNull
  public final LottieAnimationView thirdAnimation;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final GradeView gradeView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final SquareButton leftButton;

  @NonNull
  public final SoundEffectButton button;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SquareButton extraButton;

  @NonNull
  public final SquareButton rightButton;

  /**
   * The bindable variables stay null until set, and executeBindings unboxes null as false or 0.
   */
  @Bindable
  public Boolean rightIconOn;

  @Bindable
  public Integer tintColor;

  @Bindable
  public Boolean leftIconOn;

  /**
   * Parameters are matched by position: recyclerView becomes firstList, secondRecyclerView becomes
   * secondList and unlockButton becomes extraButton. The first three arguments go straight to
   * ViewDataBinding.
   */
  public HomeScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage,
      AppCompatImageView fourthImage, AppCompatImageView fifthImage,
      LottieAnimationView firstAnimation, LottieAnimationView secondAnimation,
      LottieAnimationView thirdAnimation, LottieAnimationView fourthAnimation,
      TextView titleText, GradeView gradeView, View divider, Space backSpace,
      RecyclerView recyclerView, RecyclerView secondRecyclerView, SquareButton leftButton,
      SoundEffectButton button, ConstraintLayout rootLayout, SquareButton unlockButton,
      SquareButton rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.firstAnimation = firstAnimation;
    this.secondAnimation = secondAnimation;
    this.thirdAnimation = thirdAnimation;
    this.fourthAnimation = fourthAnimation;
    this.titleText = titleText;
    this.gradeView = gradeView;
    this.divider = divider;
    this.firstList = recyclerView;
    this.secondList = secondRecyclerView;
    this.leftButton = leftButton;
    this.button = button;
    this.rootLayout = rootLayout;
    this.extraButton = unlockButton;
    this.rightButton = rightButton;
  }

  /**
   * Each setter is implemented in HomeScreenBindingImpl, whose setVariable routes variable ids 1,
   * 2 and 4 to these three setters.
   */
  public abstract void setRightIconOn(@Nullable Boolean rightIconOn);

  public abstract void setTintColor(@Nullable Integer tintColor);

  public abstract void setLeftIconOn(@Nullable Boolean leftIconOn);
}
