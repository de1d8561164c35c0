package app.puzzle;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;
import app.theme.ColorSelector;
import app.ui.binding.PuzzleScreenBinding;

/**
 * One observer class for two streams. Mode 0 takes a Boolean; every other mode takes an Integer
 * count.
 */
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
        y1.c_2.k(owner, "this$0");
        PuzzleScreenBinding binding = owner.binding;
        y1.c_2.h(binding);
        SoundEffectButton shareButton = binding.shareButton;
        y1.c_2.j(it, "it");
        // Mode 0 enables or disables the share button from the Boolean.
        shareButton.setEnabled(it);
        return;
      }
      default: {
        PuzzleFragment owner = fragment;
        Integer it = (Integer) object;
        int defaultValue = PuzzleFragment.DEFAULT_VALUE;
        y1.c_2.k(owner, "this$0");
        y1.c_2.j(it, "it");
        int count = it;
        int color;
        // A count of zero uses a fixed resource color. Any other count uses the selected theme's
        // accent color.
        if (count == 0) {
          color = ContextCompat.getColor(owner.requireContext(), 2131100359);
        } else {
          ColorSelector colorSelector = ColorSelector.INSTANCE;
          if (colorSelector == null) {
            y1.c_2.I("colorSelector");
            throw null;
          }
          color = colorSelector.themes.get(colorSelector.selectedIndex).accentColor;
        }

        PuzzleScreenBinding binding = owner.binding;
        y1.c_2.h(binding);
        // The score text is always formatted with the constant 5, whatever the count.
        binding.scoreText.setText(owner.getString(2131951976, Integer.valueOf(5)));
        binding = owner.binding;
        y1.c_2.h(binding);
        // The count itself appears in difficultyText.
        binding.difficultyText.setText(String.valueOf(count));
        binding = owner.binding;
        y1.c_2.h(binding);
        binding.scoreText.setTextColor(color);
        binding = owner.binding;
        y1.c_2.h(binding);
        binding.difficultyText.setTextColor(color);
        Animation animation = AnimationUtils.loadAnimation(owner.requireContext(), 2130772030);
        binding = owner.binding;
        y1.c_2.h(binding);
        // Scale is reset to 1 so that the animation starts from normal size.
        binding.difficultyText.setScaleX(1.0f);
        binding = owner.binding;
        y1.c_2.h(binding);
        binding.difficultyText.setScaleY(1.0f);
        binding = owner.binding;
        y1.c_2.h(binding);
        binding.difficultyText.startAnimation(animation);
        return;
      }
    }
  }

}
