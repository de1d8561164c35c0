package app.puzzle;

/**
 * Action that does nothing. NO_OP is one shared instance for callers that need no callback.
 */
public final class NoOpAction extends ha.j_2 implements ga.a_2 {
  public static final NoOpAction NO_OP = new NoOpAction();

  @Override
  public Object invoke() {
    return w9.k_2.a;
  }

  public NoOpAction() {
    super(0);
  }
}
