/*
 * Concrete binding for the puzzle screen. A static table maps view ids to slots in a 60-entry
 * array. The public constructor has ViewDataBinding.mapBindings fill that array from the inflated
 * tree. The private constructor casts each slot into the base constructor, clears the binding tags
 * on the root and the three error views, and marks all bindings dirty. setErrorsVisible records
 * its value and a dirty bit in pendingFlags under the instance lock and requests a rebind.
 * executeBindings later takes and clears those bits and applies the one binding expression,
 * showing or hiding errorsIcon, errorsLabel and errorsText.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.melvanex.sudoku.kingdom.R;

public class PuzzleScreenBindingImpl extends PuzzleScreenBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots start at 4. Slot 0 holds the root, and slots 1 to 3 hold the error views, which
    // mapBindings finds through their binding tags rather than through this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 4);
    sViewsWithIds.put(R.id.back_button, 5);
    sViewsWithIds.put(R.id.settings_button, 6);
    sViewsWithIds.put(R.id.daily_challenge_view, 7);
    sViewsWithIds.put(R.id.grade_card, 8);
    sViewsWithIds.put(R.id.level_layout, 9);
    sViewsWithIds.put(R.id.level_text, 10);
    sViewsWithIds.put(R.id.level_star_1, 11);
    sViewsWithIds.put(R.id.level_star_2, 12);
    sViewsWithIds.put(R.id.level_star_3, 13);
    sViewsWithIds.put(R.id.level_star_4, 14);
    sViewsWithIds.put(R.id.level_star_5, 15);
    sViewsWithIds.put(R.id.mistake_animation, 16);
    sViewsWithIds.put(R.id.title_label, 17);
    sViewsWithIds.put(R.id.title_icon, 18);
    sViewsWithIds.put(R.id.animation_timer_view, 19);
    sViewsWithIds.put(R.id.progress_icon, 20);
    sViewsWithIds.put(R.id.progress_button, 21);
    sViewsWithIds.put(R.id.puzzle_board_container, 22);
    sViewsWithIds.put(R.id.puzzle_view, 23);
    sViewsWithIds.put(R.id.number_pad_background, 24);
    sViewsWithIds.put(R.id.number_button_1, 25);
    sViewsWithIds.put(R.id.number_button_2, 26);
    sViewsWithIds.put(R.id.number_button_3, 27);
    sViewsWithIds.put(R.id.number_button_4, 28);
    sViewsWithIds.put(R.id.number_button_5, 29);
    sViewsWithIds.put(R.id.number_button_6, 30);
    sViewsWithIds.put(R.id.number_button_7, 31);
    sViewsWithIds.put(R.id.number_button_8, 32);
    sViewsWithIds.put(R.id.number_button_9, 33);
    sViewsWithIds.put(R.id.remove_button, 34);
    sViewsWithIds.put(R.id.pause_button, 35);
    sViewsWithIds.put(R.id.hint_button, 36);
    sViewsWithIds.put(R.id.hint_badge, 37);
    sViewsWithIds.put(R.id.hint_count_text, 38);
    sViewsWithIds.put(R.id.undo_button, 39);
    sViewsWithIds.put(R.id.redo_button, 40);
    sViewsWithIds.put(R.id.memo_button, 41);
    sViewsWithIds.put(com.melvanex.sudoku.kingdom.R.id.loading_indicator, 42);
    sViewsWithIds.put(R.id.banner_ad_view, 43);
    sViewsWithIds.put(R.id.tip_button, 44);
    sViewsWithIds.put(R.id.resume_button, 45);
    sViewsWithIds.put(R.id.fill_hint_text, 46);
    sViewsWithIds.put(R.id.acquired_crown_1, 47);
    sViewsWithIds.put(R.id.acquired_crown_2, 48);
    sViewsWithIds.put(R.id.acquired_crown_3, 49);
    sViewsWithIds.put(R.id.acquired_crown_4, 50);
    sViewsWithIds.put(R.id.acquired_crown_5, 51);
    sViewsWithIds.put(R.id.fill_hint_icon, 52);
    sViewsWithIds.put(R.id.fail_animation, 53);
    sViewsWithIds.put(R.id.win_animation, 54);
    sViewsWithIds.put(R.id.victory_image, 55);
    sViewsWithIds.put(R.id.confetti_animation, 56);
    sViewsWithIds.put(R.id.hint_animation, 57);
    sViewsWithIds.put(R.id.color_palette_background, 58);
    sViewsWithIds.put(R.id.color_palette, 59);
  }

  /**
   * All bits set means every binding is dirty. The constructor replaces this value with 16 (0x10)
   * before the first pass.
   */
  public long pendingFlags = -1L;
  public PuzzleScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 60 is the size of the bindings array, one more than the highest slot in the table: 59, for
    // color_palette.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 60, null, sViewsWithIds));
  }
  private PuzzleScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0, so no observable objects are tracked. Each slot is cast to the
    // type of the parameter at its position, and a view of a different type in the layout throws
    // ClassCastException here. For example, slot 35, filled from R.id.pause_button, goes in as the
    // undoButton parameter.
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
    // These four views carried the binding tags that mapBindings used to find them; the tags are
    // cleared once the views have been collected.
    this.errorsIcon.setTag(null);
    this.errorsLabel.setTag(null);
    this.errorsText.setTag(null);
    this.rootLayout.setTag(null);
    // Records this binding on the root view, so it can later be retrieved from that view.
    setRootTag(root);
    synchronized (this) {
      // 0x10 is the invalidate-all bit and lies inside the 0x12 mask of executeBindings. The first
      // pass therefore sets the error views' visibility even if setErrorsVisible is never called;
      // with visibilityFlag still null, the views become GONE.
      pendingFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including 0x10 from invalidateAll, counts as a pending binding.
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
    boolean variableSet = true;
    // Variable ids are 1 for button shadow color, 2 for music, 4 for sound and 5 for errors
    // visible. Any other id changes nothing and returns false. A value of the wrong type throws
    // ClassCastException at the cast.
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
    // The field is written before the dirty bit is set, so the pass triggered by that bit reads
    // the new value.
    this.visibilityFlag = ErrorsVisible;
    synchronized(this) {
      // 0x2 is the errorsVisible bit, one of the two bits in executeBindings' 0x12 mask.
      pendingFlags |= 0x2L;
    }
    // Notifies property 5, the same id that setVariable routes to this setter, so anything
    // observing this binding hears of the change.
    notifyPropertyChanged(5);
    // requestRebind schedules executeBindings rather than running it at once, so several setter
    // calls before the next frame are applied in a single pass.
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
    // With no observed fields, every id falls to the default, and no field change triggers a
    // rebind.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // pendingFlags is taken and zeroed under the lock. A setter running meanwhile therefore sets
    // its bit on the fresh zero and gets its own pass, instead of having the bit cleared by this
    // one.
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    java.lang.Boolean visibilityFlagJavaLangBooleanFalse = false;
    java.lang.Boolean visibilityFlag = this.visibilityFlag;
    int visibilityFlagViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x12L) != 0) {

        // safeUnbox turns a null Boolean into false, so a flag that was never set hides the views.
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
    // Trace: setErrorsVisible(true) sets 0x2, and 0x2 & 0x12 is nonzero, so the flag unboxes to
    // true and all three views get View.VISIBLE. A false or null flag gives View.GONE, which also
    // removes the views from layout. When neither bit is dirty, the views are left as they are.
    if ((dirtyFlags & 0x12L) != 0) {

        this.errorsIcon.setVisibility(visibilityFlagViewVISIBLEViewGONE);
        this.errorsLabel.setVisibility(visibilityFlagViewVISIBLEViewGONE);
        this.errorsText.setVisibility(visibilityFlagViewVISIBLEViewGONE);
    }
  }
}
