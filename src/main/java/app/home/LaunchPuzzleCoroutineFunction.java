package app.home;

import android.widget.ImageView;

import com.melvanex.sudoku.kingdom.database.PuzzleLevel;

import java.util.List;

import common.Unit;
import coroutines.BuildersKt;
import dispatch.MainDispatcherLoader;
import functions.Function0;
import runtime.Lambda;
import support.RuntimeUtils;

public final class LaunchPuzzleCoroutineFunction extends Lambda implements Function0 {
    public final int fromCrown;
    public final int toCrown;
    public final HomeFragment adapter;
    public final PuzzleLevel level;
    public final List<ImageView> imageViews;

    public LaunchPuzzleCoroutineFunction(int i, int i2, HomeFragment homeFragment, PuzzleLevel puzzleLevel, List<? extends ImageView> list) {
        super(0);
        this.fromCrown = i;
        this.toCrown = i2;
        this.adapter = homeFragment;
        this.level = puzzleLevel;
        // The unchecked cast only drops the wildcard. The caller's list is stored as-is.
        this.imageViews = (List<ImageView>) list;
    }

    @Override
    public Object invoke() {
        // Runs the completion animation from fromCrown to toCrown on a fresh main-dispatcher
        // scope. The Job is dropped, so nothing here cancels it.
        BuildersKt.launch$default(RuntimeUtils.CoroutineScope(MainDispatcherLoader.dispatcher), null, 0, new CompletionAnimationCoroutine(this.fromCrown, this.toCrown, this.adapter, this.level, this.imageViews, null), 3, null);
        return Unit.INSTANCE;
    }
}
