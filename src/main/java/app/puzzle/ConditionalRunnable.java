/*
 * Wraps a no-argument callback and an int code, both fixed at construction, so the pair can be
 * posted as a Runnable.
 */
package app.puzzle;

/**
 * Runs the callback only when the code is 0.
 */
public final class ConditionalRunnable implements Runnable {
  public final int code;
  public final kotlin.jvm.functions.Function0 callback;

  public ConditionalRunnable(int code, kotlin.jvm.functions.Function0 callback) {
    this.code = code;
    this.callback = callback;
  }

  @Override
  public final void run() {
    int code = this.code;
    kotlin.jvm.functions.Function0 callback = this.callback;
    // A null callback throws here before the code is tested, so the run fails even when the code
    // is nonzero.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onAnimationEnd");
    if (code == 0) {
      callback.invoke();
    }

  }
}
