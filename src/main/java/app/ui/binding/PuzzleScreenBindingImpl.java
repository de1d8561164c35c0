package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for the puzzle screen. Its only view update is the visibility of the three
 * error views.
 */
public class PuzzleScreenBindingImpl extends PuzzleScreenBinding {

  /**
   * Maps a view id to its slot in the bindings array. Slots 0 to 3 have no entry because those
   * views (the root and the three error views) are located by their layout tags instead. The
   * listed slots run from 4 to 59, so every slot stays below the 60 passed to mapBindings.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362340, 4);
    sViewsWithIds.put(2131361944, 5);
    sViewsWithIds.put(2131362898, 6);
    sViewsWithIds.put(2131362094, 7);
    sViewsWithIds.put(2131362277, 8);
    sViewsWithIds.put(2131362414, 9);
    sViewsWithIds.put(2131362420, 10);
    sViewsWithIds.put(2131362415, 11);
    sViewsWithIds.put(2131362416, 12);
    sViewsWithIds.put(2131362417, 13);
    sViewsWithIds.put(2131362418, 14);
    sViewsWithIds.put(2131362419, 15);
    sViewsWithIds.put(2131362392, 16);
    sViewsWithIds.put(2131363036, 17);
    sViewsWithIds.put(2131363033, 18);
    sViewsWithIds.put(2131361917, 19);
    sViewsWithIds.put(2131362790, 20);
    sViewsWithIds.put(2131362789, 21);
    sViewsWithIds.put(2131362816, 22);
    sViewsWithIds.put(2131362823, 23);
    sViewsWithIds.put(2131362765, 24);
    sViewsWithIds.put(2131362756, 25);
    sViewsWithIds.put(2131362757, 26);
    sViewsWithIds.put(2131362758, 27);
    sViewsWithIds.put(2131362759, 28);
    sViewsWithIds.put(2131362760, 29);
    sViewsWithIds.put(2131362761, 30);
    sViewsWithIds.put(2131362762, 31);
    sViewsWithIds.put(2131362763, 32);
    sViewsWithIds.put(2131362764, 33);
    sViewsWithIds.put(2131362836, 34);
    sViewsWithIds.put(2131362779, 35);
    sViewsWithIds.put(2131362357, 36);
    sViewsWithIds.put(2131362358, 37);
    sViewsWithIds.put(2131362356, 38);
    sViewsWithIds.put(2131363345, 39);
    sViewsWithIds.put(2131362835, 40);
    sViewsWithIds.put(2131362631, 41);
    sViewsWithIds.put(com.melvanex.sudoku.kingdom.R.id.loading_indicator, 42);
    sViewsWithIds.put(2131361952, 43);
    sViewsWithIds.put(2131362953, 44);
    sViewsWithIds.put(2131362838, 45);
    sViewsWithIds.put(2131362237, 46);
    sViewsWithIds.put(2131361843, 47);
    sViewsWithIds.put(2131361844, 48);
    sViewsWithIds.put(2131361845, 49);
    sViewsWithIds.put(2131361846, 50);
    sViewsWithIds.put(2131361847, 51);
    sViewsWithIds.put(2131362232, 52);
    sViewsWithIds.put(2131362230, 53);
    sViewsWithIds.put(2131363350, 54);
    sViewsWithIds.put(2131363353, 55);
    sViewsWithIds.put(2131362053, 56);
    sViewsWithIds.put(2131362342, 57);
    sViewsWithIds.put(2131362043, 58);
    sViewsWithIds.put(2131362041, 59);
  }

  public long pendingFlags = -1L;
  public PuzzleScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 60 is the size of the bindings array, and every index read in the private constructor must
    // be below it. Adding a view means raising this number and adding a matching sViewsWithIds
    // entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 60, null, sViewsWithIds));
  }
  private PuzzleScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[47]
      , (android.widget.ImageView) bindings[48]
      , (android.widget.ImageView) bindings[49]
      , (android.widget.ImageView) bindings[50]
      , (android.widget.ImageView) bindings[51]
      , (com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.AnimationTimerView) bindings[19]
      , (com.melvanex.sudoku.kingdom.ui.view.SquareButton) bindings[5]
      , (com.melvanex.sudoku.kingdom.ad.BannerAdView) bindings[43]
      , (com.melvanex.sudoku.kingdom.ui.view.ColorPaletteView) bindings[59]
      , (android.view.View) bindings[58]
      , (com.airbnb.lottie.LottieAnimationView) bindings[56]
      , (com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleDailyChallengeView) bindings[7]
      , (com.airbnb.lottie.LottieAnimationView) bindings[53]
      , (android.widget.ImageView) bindings[52]
      , (android.widget.TextView) bindings[46]
      , (com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleGradeCardView) bindings[8]
      , (android.widget.Space) bindings[4]
      , (com.airbnb.lottie.LottieAnimationView) bindings[57]
      , (android.widget.TextView) bindings[38]
      , (com.melvanex.sudoku.kingdom.ui.view.SquareButton) bindings[36]
      , (android.view.View) bindings[37]
      , (com.airbnb.lottie.LottieAnimationView) bindings[16]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.TextView) bindings[10]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[42]
      , (com.melvanex.sudoku.kingdom.ui.view.SquareButton) bindings[41]
      , (com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton) bindings[25]
      , (com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton) bindings[26]
      , (com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton) bindings[27]
      , (com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton) bindings[28]
      , (com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton) bindings[29]
      , (com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton) bindings[30]
      , (com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton) bindings[31]
      , (com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton) bindings[32]
      , (com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton) bindings[33]
      , (android.view.View) bindings[24]
      , (com.melvanex.sudoku.kingdom.ui.view.SquareButton) bindings[35]
      , (com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton) bindings[21]
      , (android.widget.ImageView) bindings[20]
      , (android.widget.FrameLayout) bindings[22]
      , (com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleView) bindings[23]
      , (com.melvanex.sudoku.kingdom.ui.view.SquareButton) bindings[40]
      , (com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton) bindings[34]
      , (com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton) bindings[45]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.melvanex.sudoku.kingdom.ui.view.SquareButton) bindings[6]
      , (com.melvanex.sudoku.kingdom.ui.view.SquareButton) bindings[44]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.TextView) bindings[17]
      , (com.melvanex.sudoku.kingdom.ui.view.SquareButton) bindings[39]
      , (com.airbnb.lottie.LottieAnimationView) bindings[54]
      , (android.widget.ImageView) bindings[55]
      );
    // The tags used to locate these views are cleared once the views are mapped, so later getTag
    // calls on them return null.
    this.errorsIcon.setTag(null);
    this.errorsLabel.setTag(null);
    this.errorsText.setTag(null);
    this.rootLayout.setTag(null);
    // Marks the root so this binding can be found again from its view.
    setRootTag(root);
    // 16 (0x10) is the full-refresh bit. Setting it before requestRebind makes the first pass
    // update every bound view.
    synchronized (this) {
      pendingFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the full-refresh bit, means a binding pass is still due.
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      pendingFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Variable ids 1, 2, 4 and 5 go to the typed setters. Any other id returns false so the caller
    // knows this layout lacks that variable. A value of the wrong type throws ClassCastException
    // at the cast.
    boolean variableSet = true;
    if (4 == variableId) {
      setSoundEnabled((Boolean) variable);
    }
    else if (5 == variableId) {
      setErrorsVisible((Boolean) variable);
    }
    else if (1 == variableId) {
      setButtonShadowColor((Integer) variable);
    }
    else if (2 == variableId) {
      setMusicEnabled((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSoundEnabled(@Nullable Boolean SoundEnabled) {
  }
  @Override
  public void setErrorsVisible(@Nullable Boolean ErrorsVisible) {
    // The value is stored before bit 0x2 is set, so the pass that reads the field sees the new
    // value. notifyPropertyChanged tells observers of id 5, and requestRebind schedules
    // executeBindings rather than running it now.
    this.visibilityFlag = ErrorsVisible;
    synchronized(this) {
      pendingFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setButtonShadowColor(@Nullable Integer ButtonShadowColor) {
  }
  @Override
  public void setMusicEnabled(@Nullable Boolean MusicEnabled) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout has no observable fields, so a field change never triggers a rebind here.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared together under the lock. A setter that runs during this pass sets
    // fresh bits and schedules another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    java.lang.Boolean visibilityFlagJavaLangBooleanFalse = false;
    java.lang.Boolean visibilityFlag = this.visibilityFlag;
    int visibilityFlagViewVISIBLEViewGONE = 0;

    // 0x12 combines the full-refresh bit 0x10 and the errors-visible bit 0x2, so either one
    // recomputes visibility. safeUnbox turns null into false; for example, setErrorsVisible(null)
    // results in GONE for all three error views.
    if ((dirtyFlags & 0x12L) != 0) {

        visibilityFlagJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(visibilityFlag);
        if((dirtyFlags & 0x12L) != 0) {
            if(visibilityFlagJavaLangBooleanFalse) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // the error views are shown only while the flag is set
        visibilityFlagViewVISIBLEViewGONE = ((visibilityFlagJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // GONE, not INVISIBLE, so hidden error views take no space in the layout.
    if ((dirtyFlags & 0x12L) != 0) {

        this.errorsIcon.setVisibility(visibilityFlagViewVISIBLEViewGONE);
        this.errorsLabel.setVisibility(visibilityFlagViewVISIBLEViewGONE);
        this.errorsText.setVisibility(visibilityFlagViewVISIBLEViewGONE);
    }
  }
}
