/*
 * Fades the manager's child views back in. When that fade finishes, it hands off to
 * PuzzleResetThenRunAction, which clears the animating flag and then runs the stored callback.
 */
package app.puzzle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PuzzleRemoveThenRunAction extends Lambda implements Function0 {
    public final Function0<Unit> callback;
    public final PuzzleAnimationManager owner;

    public PuzzleRemoveThenRunAction(PuzzleAnimationManager puzzleAnimationManager, Function0<Unit> function0) {
        super(0);
        this.owner = puzzleAnimationManager;
        this.callback = function0;
    }

    @Override
    public Object invoke() {
        PuzzleAnimationManager puzzleAnimationManager = this.owner;
        puzzleAnimationManager.fadeInChildViews(new PuzzleResetThenRunAction(puzzleAnimationManager, this.callback));
        return Unit.INSTANCE;
    }
}
