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
    model.mainHandler.post(() -> {
      // Only a running puzzle counts time; each second is shown and stored.
      if (model.game.phase == 2) {
        model.game.puzzle.playtime++;
        model.setPlaytime();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlinx.coroutines.Dispatchers.getIO(),
            kotlinx.coroutines.CoroutineStart.DEFAULT, new SavePlaytimeCoroutine(model, model.game.puzzle.playtime, null));
      }
    });
  }

  public static final int DEFAULT_CODE = 0;
}
