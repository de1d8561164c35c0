/*
 * LiveData observer chosen by mode: mode 0 enables or disables the share button from a Boolean,
 * and every other mode takes an Integer life count and refreshes the life display. On the life
 * path it picks a colour, writes the maximum-life label and the count, colours both texts, and
 * restarts a pulse animation on the count text.
 */
package app.puzzle;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;
import theme.ColorSelector;
import app.ui.binding.PuzzleScreenBinding;

public final class PuzzleStateObserver implements Observer {

  public final int mode;
  public final PuzzleFragment fragment;

  public PuzzleStateObserver(
      PuzzleFragment fragment,
      int mode
  ) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object object) {
    switch (mode) {
      case 0: {
        PuzzleFragment owner = fragment;
        Boolean it = (Boolean) object;
        int defaultValue = PuzzleFragment.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        PuzzleScreenBinding binding = owner.binding;
        // The fragment's binding must exist; the observer throws if it fires after the view
        // binding has been cleared.
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        SoundEffectButton shareButton = binding.shareButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
        shareButton.setEnabled(it);
        return;
      }
      default: {
        PuzzleFragment owner = fragment;
        Integer it = (Integer) object;
        int defaultValue = PuzzleFragment.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
        int count = it;
        int color;
        // Zero lives use the fixed no-life colour resource; any other count, negative ones
        // included, uses the accent colour of the selected colour scheme.
        if (count == 0) {
          color = ContextCompat.getColor(owner.requireContext(), R.color.puzzle_no_life_text);
        } else {
          ColorSelector colorSelector = ColorSelector.colorSelector;
          // The static colour selector must be set before a nonzero count arrives; while it is
          // still null, this path throws UninitializedPropertyAccessException.
          if (colorSelector == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("colorSelector");
            throw null;
          }
          color = colorSelector.schemes.get(colorSelector.selectedIndex).accentColor;
        }

        PuzzleScreenBinding binding = owner.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        // The maximum is the constant 5 formatted into puzzle_life_max, not a value read from the
        // view model.
        binding.scoreText.setText(owner.getString(R.string.puzzle_life_max, Integer.valueOf(5)));
        // binding is re-read and re-checked before every use, so each access throws if the binding
        // has become null.
        binding = owner.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        // The count itself appears in mistakesText.
        binding.mistakesText.setText(String.valueOf(count));
        binding = owner.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        binding.scoreText.setTextColor(color);
        binding = owner.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        binding.mistakesText.setTextColor(color);
        Animation animation = AnimationUtils.loadAnimation(owner.requireContext(), com.melvanex.sudoku.kingdom.R.anim.life_count_pulse);
        binding = owner.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        // Both scale properties are set to 1 before the pulse starts, so the animation runs on an
        // unscaled view.
        binding.mistakesText.setScaleX(1.0f);
        binding = owner.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        binding.mistakesText.setScaleY(1.0f);
        binding = owner.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        binding.mistakesText.startAnimation(animation);
        return;
      }
    }
  }

}
