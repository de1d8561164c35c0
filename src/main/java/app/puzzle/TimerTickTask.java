package app.puzzle;

import java.util.TimerTask;

/**
 * Runs on the Timer's own thread on each tick, and only posts work to the main handler.
 */
public final class TimerTickTask extends TimerTask {
  public final PuzzleViewModel viewModel;

  public TimerTickTask(PuzzleViewModel viewModel) {
    super();
    this.viewModel = viewModel;
  }

  @Override
  public void run() {
    PuzzleViewModel model = viewModel;
    // Hands the tick over to the main thread.
    model.mainHandler.post(new androidx.activity.c_2(model, 7));
  }

  public static final int DEFAULT_CODE = 0;
}
