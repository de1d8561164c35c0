/*
 * Zero-argument function that captures the crown totals, fragment, puzzle level and image views.
 * On invoke it starts runCompletionAnimation with them without waiting for it, and each invoke
 * launches a separate coroutine.
 */
package app.home;

import android.widget.ImageView;

import com.melvanex.sudoku.kingdom.database.PuzzleLevel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchPuzzleCoroutineFunction extends Lambda<Unit> implements Function0<Unit> {
    public final int crown;
    public final int acquiredCrown;
    public final HomeFragment fragment;
    public final PuzzleLevel level;
    public final List<ImageView> imageViews;

    public LaunchPuzzleCoroutineFunction(int i, int i2, HomeFragment homeFragment, PuzzleLevel puzzleLevel, List<? extends ImageView> list) {
        super(0);
        this.crown = i;
        this.acquiredCrown = i2;
        this.fragment = homeFragment;
        this.level = puzzleLevel;
        // The wildcard list is cast to List<ImageView> and stored as the same reference, so later
        // changes by the caller are seen by the animation.
        this.imageViews = (List<ImageView>) list;
    }

    @Override
    public Unit invoke() {
        // Runs the completion animation for the acquiredCrown new crowns (crown in all) on a fresh
        // main-dispatcher scope. The Job is dropped, so nothing here cancels it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CompletionAnimationCoroutineKt.runCompletionAnimation(this.fragment, this.crown, this.acquiredCrown, this.level, this.imageViews, continuation));
        return Unit.INSTANCE;
    }
}
