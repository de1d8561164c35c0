/*
 * Binds the home screen layout: mapBindings locates the views once, and three variables drive the
 * left and right buttons. Each setter stores its value, sets a bit in mDirtyFlags under the object
 * lock, notifies observers and requests a rebind. executeBindings then takes and clears the bits
 * and updates only the buttons whose inputs changed. invalidateAll sets a bit that every update
 * branch also tests, so the first pass writes every bound property.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.screen.main.home.GradeView;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;

public class HomeScreenBindingImpl extends HomeScreenBindingBase {
  /**
   * Maps layout ids to slots in the 20-entry bindings array. Slots 0 to 2 are absent here, so
   * mapBindings fills them from the layout's binding tags. Id names do not match use: titleLabel
   * lands at slot 12, which the constructor casts to GradeView.
   */
  @Nullable
  public static final SparseIntArray VIEW_ID_TO_INDEX;

  static {
    VIEW_ID_TO_INDEX = new SparseIntArray();
    VIEW_ID_TO_INDEX.put(R.id.leftImage, 3);
    VIEW_ID_TO_INDEX.put(R.id.rightAnimation, 4);
    VIEW_ID_TO_INDEX.put(R.id.backAnimation, 5);
    VIEW_ID_TO_INDEX.put(R.id.continueAnimation, 6);
    VIEW_ID_TO_INDEX.put(R.id.pauseAnimation, 7);
    VIEW_ID_TO_INDEX.put(R.id.dividerView, 8);
    VIEW_ID_TO_INDEX.put(R.id.sliderView, 9);
    VIEW_ID_TO_INDEX.put(R.id.rightImage, 10);
    VIEW_ID_TO_INDEX.put(R.id.recyclerView, 11);
    VIEW_ID_TO_INDEX.put(R.id.titleLabel, 12);
    VIEW_ID_TO_INDEX.put(R.id.statusView, 13);
    VIEW_ID_TO_INDEX.put(R.id.recyclerSecondView, 14);
    VIEW_ID_TO_INDEX.put(R.id.starLeft, 15);
    VIEW_ID_TO_INDEX.put(R.id.starLeftRight, 16);
    VIEW_ID_TO_INDEX.put(R.id.starRightLeft, 17);
    VIEW_ID_TO_INDEX.put(R.id.starRightRight, 18);
    VIEW_ID_TO_INDEX.put(R.id.starRightMiddle, 19);
  }

  /**
   * Pending-change bits: 0x1 for leftIconOn, 0x2 for tintColor, 0x8 for rightIconOn and 0x10 for
   * full invalidation. The all-ones start value is replaced when the constructor calls
   * invalidateAll.
   */
  public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

  public HomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // 20 is the slot count, covering indices 0 to 19 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, VIEW_ID_TO_INDEX));
  }
  /**
   * Slots are cast by index, so slot 3, registered under leftImage, becomes firstList and slot 13
   * becomes titleText. Changing the map means changing these casts too.
   */
  private HomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[15]
        , (AppCompatImageView) bindings[16]
        , (AppCompatImageView) bindings[17]
        , (AppCompatImageView) bindings[18]
        , (AppCompatImageView) bindings[19]
        , (LottieAnimationView) bindings[4]
        , (LottieAnimationView) bindings[5]
        , (LottieAnimationView) bindings[6]
        , (LottieAnimationView) bindings[7]
        , (TextView) bindings[13]
        , (GradeView) bindings[12]
        , (View) bindings[9]
        , (Space) bindings[8]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[10]
        , (SquareButton) bindings[2]
        , (SoundEffectButton) bindings[14]
        , (ConstraintLayout) bindings[0]
        , (SquareButton) bindings[11]
        , (SquareButton) bindings[1]
        );
    // Clears the tags used to find slots 0 to 2; setRootTag then marks the root with this binding.
    this.leftButton.setTag(null);
    this.rootLayout.setTag(null);
    this.rightButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all pending bits with 0x10 alone. Because 0x10 is inside each of 0x11, 0x12 and
      // 0x18, the next pass redoes all three updates.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids map as follows: 1 is leftIconOn, 4 is tintColor and 2 is rightIconOn. Unknown ids return
    // false, and a value of the wrong type throws ClassCastException.
    boolean variableSet = true;
    if (1 == variableId) {
      setLeftIconOn((Boolean) variable);
    }
    else if (4 == variableId) {
      setTintColor((Integer) variable);
    }
    else if (3 == variableId) {
      // accepted but not bound to any view
      Boolean unlockEventHandler = (Boolean) variable;
    }
    else if (2 == variableId) {
      setRightIconOn((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLeftIconOn(@Nullable Boolean LeftIconOn) {
    this.leftIconOn = LeftIconOn;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setTintColor(@Nullable Integer TintColor) {
    this.tintColor = TintColor;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setRightIconOn(@Nullable Boolean RightIconOn) {
    this.rightIconOn = RightIconOn;
    synchronized(this) {
      // Bit 0x8 pairs with 0x10 as mask 0x18 when rightIconOn is tested.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setter that runs during this pass leaves fresh bits
    // for the next rebind instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean leftIconOnJavaLangBooleanFalse = false;
    // Unboxed on every pass: a null tintColor becomes 0, which converts to a fully transparent
    // ColorStateList.
    int tintColor = ViewDataBinding.safeUnbox(this.tintColor);
    Drawable leftButtonIcon = null;
    boolean rightIconOn = false;
    Drawable rightButtonIcon = null;

    if ((dirtyFlags & 0x11L) != 0) {
        leftIconOnJavaLangBooleanFalse = ViewDataBinding.safeUnbox(this.leftIconOn);
      if((dirtyFlags & 0x11L) != 0) {
        if(leftIconOnJavaLangBooleanFalse) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
        // For example, leftIconOn true gives ic_music, while false or null gives ic_music_off,
        // loaded through the button's own context.
        leftButtonIcon = ((leftIconOnJavaLangBooleanFalse) ? (AppCompatResources.getDrawable(leftButton.getContext(), R.drawable.ic_music)) : (AppCompatResources.getDrawable(leftButton.getContext(), R.drawable.ic_music_off)));
    }
    if ((dirtyFlags & 0x18L) != 0) {
        rightIconOn = ViewDataBinding.safeUnbox(this.rightIconOn);
      if((dirtyFlags & 0x18L) != 0) {
        if(rightIconOn) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
        // The right button follows the same rule, using ic_sound and ic_sound_off.
        rightButtonIcon = ((rightIconOn) ? (AppCompatResources.getDrawable(rightButton.getContext(), R.drawable.ic_sound)) : (AppCompatResources.getDrawable(rightButton.getContext(), R.drawable.ic_sound_off)));
    }
    if ((dirtyFlags & 0x11L) != 0) {
        this.leftButton.setIcon(leftButtonIcon);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        // Both buttons share one tint, applied when tintColor changed or after invalidateAll.
        this.leftButton.setIconTint(Converters.convertColorToColorStateList(tintColor));
        this.rightButton.setIconTint(Converters.convertColorToColorStateList(tintColor));
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.rightButton.setIcon(rightButtonIcon);
    }
  }
}
