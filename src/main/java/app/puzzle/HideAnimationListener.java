/*
 * When a hide animation ends, this listener detaches itself, runs the caller's end action, hides
 * the board icon and posts a follow-up to the puzzle board. The follow-up,
 * ShowFinishMessageAction, raises the manager's animating flag and sets the title text to a random
 * finish message in the selected scheme's text colour. It then starts one of four entrance
 * animations, chosen at random, and plays the finish sound. The entrance listener is handed the
 * exit animation, and the exit listener is handed the caller's finish action wrapped in a
 * ForwardingAction.
 */
package app.puzzle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.settings.SoundViewModel;
import com.melvanex.sudoku.kingdom.R;
import theme.ColorSelector;

import java.util.List;
import java.util.NoSuchElementException;

public final class HideAnimationListener extends AnimatorListenerAdapter {

  public final ViewPropertyAnimator animator;
  public final kotlin.jvm.functions.Function0<kotlin.Unit> endAction;
  public final PuzzleAnimationManager host;
  public final kotlin.jvm.functions.Function0<kotlin.Unit> finishAction;

  public HideAnimationListener(
      ViewPropertyAnimator animator,
      kotlin.jvm.functions.Function0<kotlin.Unit> endAction,
      PuzzleAnimationManager host,
      kotlin.jvm.functions.Function0<kotlin.Unit> finishAction
  ) {
    super();
    this.animator = animator;
    this.endAction = endAction;
    this.host = host;
    this.finishAction = finishAction;
  }

  @Override
  public void onAnimationEnd(Animator p0) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
    // The listener is cleared first, so later animations run on this same animator do not call
    // back here.
    animator.setListener(null);
    endAction.invoke();
    host.binding.boardIcon.setVisibility(View.GONE);
    PuzzleAnimationManager manager = host;
    // Posting delays the finish message until the board's message queue runs it, which is after
    // this callback returns.
    manager.binding.puzzleBoard.post(new ShowFinishMessageAction(manager, finishAction)::invoke);
  }

  /**
   * Shows a random finish message with a random entrance animation and plays the finish sound.
   */
  public static final class ShowFinishMessageAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PuzzleAnimationManager host;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> finishAction;

    public ShowFinishMessageAction(PuzzleAnimationManager host, kotlin.jvm.functions.Function0<kotlin.Unit> finishAction) {
      super(0);
      this.host = host;
      this.finishAction = finishAction;
    }

    @Override
    public Object invoke() {
      PuzzleAnimationManager manager = host;
      ForwardingAction onFinished = new ForwardingAction(finishAction);
      // The flag is raised before either animation is built or started.
      manager.animating = true;
      Animation exitAnimation = AnimationUtils.loadAnimation(manager.context, com.melvanex.sudoku.kingdom.R.anim.finish_message_out);
      exitAnimation.setAnimationListener(new PuzzleAnimationEndListener(manager, onFinished));
      // Alpha is reset to fully opaque and the title made visible, so the entrance animation
      // starts on a shown view.
      manager.binding.titleText.setAlpha(1.0F);
      manager.binding.titleText.setVisibility(View.VISIBLE);
      TextView titleText = manager.binding.titleText;
      ColorSelector colorSelector = ColorSelector.colorSelector;
      // colorSelector is a static that must be set before this point; while it is still null the
      // call throws UninitializedPropertyAccessException.
      if (colorSelector == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("colorSelector");
        throw null;
      }
      titleText.setTextColor(colorSelector.schemes.get(colorSelector.selectedIndex).textColor);
      TextView messageText = manager.binding.titleText;
      String[] messages = manager.context.getResources().getStringArray(R.array.puzzle_finish_message);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(messages, "context.resources.getStr\u2026ay.puzzle_finish_message)");
      kotlin.random.Random.Default random = kotlin.random.Random.Default;
      // An empty message array throws NoSuchElementException. Otherwise nextInt(length) picks an
      // index from 0 to length minus 1, for example 0 to 4 for five messages.
      if (messages.length == 0) {
        throw new NoSuchElementException("Array is empty.");
      }
      messageText.setText(messages[random.nextInt(messages.length)]);
      // The four entrance animation resources; one of them is drawn with the same Random.Default.
      List list = kotlin.collections.CollectionsKt.listOf(new Integer[]{com.melvanex.sudoku.kingdom.R.anim.finish_message_in_1, com.melvanex.sudoku.kingdom.R.anim.finish_message_in_2, com.melvanex.sudoku.kingdom.R.anim.finish_message_in_3, com.melvanex.sudoku.kingdom.R.anim.finish_message_in_4});
      Animation enterAnimation = AnimationUtils.loadAnimation(manager.context,
          ((Number) kotlin.collections.CollectionsKt.random(list, random)).intValue());
      enterAnimation.setAnimationListener(new AnimationRestartListener(manager, exitAnimation));
      manager.binding.titleText.startAnimation(enterAnimation);
      SoundViewModel soundPlayer = SoundViewModel.INSTANCE;
      // Same rule as colorSelector: playing the sound throws while the static player is still
      // unset.
      if (soundPlayer == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
        throw null;
      }
      SoundViewModel.playSound(soundPlayer, R.raw.puzzle_finish);
      return kotlin.Unit.INSTANCE;
    }
  }
}
