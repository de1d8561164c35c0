/*
 * Zero-argument function that does nothing and returns Unit; the shared NO_OP instance can be
 * passed wherever a callback is required.
 */
package app.puzzle;

public final class NoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public static final NoOpAction NO_OP = new NoOpAction();

  @Override
  public Object invoke() {
    return kotlin.Unit.INSTANCE;
  }

  public NoOpAction() {
    super(0);
  }
}
