/*
 * When a rotate animation ends, the close icon spins back 70 degrees over 200 ms with an
 * accelerating curve, and is then hidden and its rotation reset. At the same moment,
 * FadeOutViewCoroutine is launched on a main-thread scope with the manager and the caller's end
 * action. The start, repeat and cancel callbacks only check the animator for null.
 */
package app.puzzle;

import android.animation.Animator;
import android.view.animation.AccelerateInterpolator;

public final class RotateAnimationListener implements Animator.AnimatorListener {

  public final PuzzleAnimationManager host;
  public final kotlin.jvm.functions.Function0 endAction;

  public RotateAnimationListener(PuzzleAnimationManager host, kotlin.jvm.functions.Function0 endAction) {
    this.host = host;
    this.endAction = endAction;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    PuzzleAnimationManager manager = host;
    manager.binding.closeIcon.animate()
        .setInterpolator(new AccelerateInterpolator()).setDuration(200L)
        .rotationBy(-70.0F)
        .withEndAction(() -> {
          manager.binding.closeIcon.setVisibility(android.view.View.GONE);
          // Rotation is reset to 0 after hiding, so the next showing of the icon starts unrotated.
          manager.binding.closeIcon.setRotation(0.0F);
        });
    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
    // The coroutine starts right away, not after the rotate-back ends, so the fade and the
    // rotation run together. The scope is created fresh on each call and is not tied to any
    // lifecycle.
    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
        kotlinx.coroutines.CoroutineStart.DEFAULT, new FadeOutViewCoroutine(host, endAction, null));
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
  }

  @Override
  public void onAnimationRepeat(Animator animator) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
  }

  @Override
  public void onAnimationStart(Animator animator) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
  }
}
