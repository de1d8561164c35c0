/*
 * A LiveData observer shared by two screens, selected by kind. With kind 0 the owner is treated as
 * a CompletedPuzzlesFragment, and each Integer change repopulates its views. With any other kind
 * the owner is treated as a PuzzleFragment, and a Boolean change may open the mistake dialog. The
 * owner is stored as Object, so the kind must match the fragment type passed in, or the handler's
 * cast throws ClassCastException.
 */
package app.ui.grade;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;

import app.puzzle.MistakeDialogContinuation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SwitchObserver implements Observer {
   public final int kind;
   public final Object owner;

   public SwitchObserver(Fragment fragment, int kind) {
      this.kind = kind;
      this.owner = fragment;
   }

   @Override
   public final void onChanged(Object level) {
      // The observed value is cast to Integer for kind 0 and to Boolean otherwise, so it must have
      // that type.
      switch(this.kind) {
      case 0:
         this.onLevelChanged((Integer)level);
         break;
      default:
         this.onMistakeFlagChanged((Boolean)level);
      }

   }

   private final void onLevelChanged(Integer level) {
      CompletedPuzzlesFragment fragment = (CompletedPuzzlesFragment)this.owner;
      int defaultIndex = CompletedPuzzlesFragment.defaultIndex;
      // The received level is not passed on; the fragment rebuilds its views as a whole.
      fragment.populateViews();
   }

   private final void onMistakeFlagChanged(Boolean it) {
      PuzzleFragment fragment = (PuzzleFragment)this.owner;
      int defaultValue = PuzzleFragment.DEFAULT_VALUE;
      // Shows the mistake dialog only when the flag is true and the game-over value is exactly
      // FALSE. A null game-over value skips it.
      if (it && Intrinsics.areEqual(fragment.getViewModel().isGameOverLive.getValue(), Boolean.FALSE)) {
         // The dialog continuation is launched in a new scope on the main dispatcher, so it runs
         // on the main thread.
         CoroutineDispatcher dispatcher = Dispatchers.getMain();
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MistakeDialogContinuation(fragment, null));
      }

   }
}
