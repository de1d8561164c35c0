/*
 * Click callback that opens the stats dialog for the current game. A daily challenge maps to
 * DAILY_CHALLENGE, and otherwise the puzzle level Easy, Normal, Hard or Extreme maps to the stats
 * type of the same name. The chosen type reaches the dialog as its ordinal under
 * dialog_args_stats_type, and the dialog is shown on the parent fragment manager with the tag
 * stats_dialog_fragment.
 */
package app.puzzle;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.database.entity.StatsType;
import com.melvanex.sudoku.kingdom.database.PuzzleLevel;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;
import dialog.StatsDialogFragment;

import kotlin.NoWhenBranchMatchedException;

public final class StatsDialogClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

  public final PuzzleFragment fragment;

  public StatsDialogClickHandler(PuzzleFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SoundEffectButton) it, "it");
    FragmentManager fm = fragment.getParentFragmentManager();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fm, "parentFragmentManager");
    StatsType statsType = null;
    PuzzleViewModel viewModel = fragment.getViewModel();
    // The daily-challenge check comes first, so a daily challenge gets DAILY_CHALLENGE whatever
    // its level.
    if (viewModel.isDailyChallenge()) {
      statsType = StatsType.DAILY_CHALLENGE;
    } else {
      PuzzleLevel level = viewModel.game.puzzle.level;
      if (kotlin.jvm.internal.Intrinsics.areEqual(level, PuzzleLevel.Easy.INSTANCE)) {
        statsType = StatsType.EASY;
      } else if (kotlin.jvm.internal.Intrinsics.areEqual(level, PuzzleLevel.Normal.INSTANCE)) {
        statsType = StatsType.NORMAL;
      } else if (kotlin.jvm.internal.Intrinsics.areEqual(level, PuzzleLevel.Hard.INSTANCE)) {
        statsType = StatsType.HARD;
      } else {
        // A level other than the four known objects throws NoWhenBranchMatchedException, so
        // statsType is never null when the bundle is built.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(level, PuzzleLevel.Extreme.INSTANCE)) {
          throw new NoWhenBranchMatchedException();
        }

        statsType = StatsType.EXTREME;
      }
    }

    Bundle bundleOf = new Bundle();
    // The ordinal is passed, not the name, so reordering StatsType's constants changes which type
    // the dialog reads back.
    bundleOf.putInt("dialog_args_stats_type", statsType.ordinal());
    StatsDialogFragment dialog = new StatsDialogFragment();
    dialog.setArguments(bundleOf);
    dialog.show(fm, "stats_dialog_fragment");
    return kotlin.Unit.INSTANCE;
  }
}
