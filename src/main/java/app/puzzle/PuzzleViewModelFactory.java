/*
 * Lets the view model provider build a PuzzleViewModel from the application, a puzzle id and a
 * completion callback that takes an Integer. create ignores the requested class and always returns
 * a new PuzzleViewModel cast to T, so the factory must only be asked for that type.
 */
package app.puzzle;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class PuzzleViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    public final Application application;
    public final int puzzleId;
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onCompletePuzzle;

    public PuzzleViewModelFactory(Application application, int puzzleId, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onCompletePuzzle) {
        super(application);
        this.application = application;
        this.puzzleId = puzzleId;
        // The wildcard callback is narrowed to Function1 of Integer so it can be stored and passed
        // to the view model as is.
        this.onCompletePuzzle = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) onCompletePuzzle;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PuzzleViewModel(this.application, this.puzzleId, this.onCompletePuzzle);
    }
}
