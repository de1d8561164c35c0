/*
 * Completion step passed to the board's select animation. It hides the progress icon, clears the
 * manager's animating flag and only then calls the stored callback, so the callback already sees
 * animating as false.
 */
package app.puzzle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PuzzleHideThenRunAction extends Lambda implements Function0 {
    public final Function0<Unit> callback;
    public final PuzzleAnimationManager owner;

    public PuzzleHideThenRunAction(PuzzleAnimationManager puzzleAnimationManager, Function0<Unit> function0) {
        super(0);
        this.owner = puzzleAnimationManager;
        this.callback = function0;
    }

    @Override
    public Object invoke() {
        this.owner.binding.progressIcon.setVisibility(8);
        this.owner.animating = false;
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
