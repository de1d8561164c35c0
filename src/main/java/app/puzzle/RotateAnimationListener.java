package app.puzzle;

import android.animation.Animator;
import android.view.animation.AccelerateInterpolator;

/**
 * When the rotation ends, turns the close icon by -70 degrees over 200 ms and launches
 * FadeOutViewCoroutine with endAction.
 */
public final class RotateAnimationListener implements Animator.AnimatorListener {

  public final PuzzleAnimationManager host;
  public final ga.a_2 endAction;

  public RotateAnimationListener(PuzzleAnimationManager host, ga.a_2 endAction) {
    this.host = host;
    this.endAction = endAction;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    y1.c_2.k(animator, "animator");
    PuzzleAnimationManager manager = host;
    manager.binding.closeIcon.animate()
        .setInterpolator(new AccelerateInterpolator()).setDuration(200L)
        .rotationBy(-70.0F)
        .withEndAction(new androidx.appcompat.widget.b_2(manager, 6));
    vc.y_2 dispatcher = vc.l0_2.a;
    // The fade-out is launched right away, so it runs alongside the close icon turn rather than
    // after it.
    vc.f_2.c(y1.c_2.b(ad.p_2.a), null, 0,
        new FadeOutViewCoroutine(host, endAction, null), 3, null);
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    y1.c_2.k(animator, "animator");
  }

  @Override
  public void onAnimationRepeat(Animator animator) {
    y1.c_2.k(animator, "animator");
  }

  @Override
  public void onAnimationStart(Animator animator) {
    y1.c_2.k(animator, "animator");
  }
}
