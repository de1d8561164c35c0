/*
 * Last step of an animation chain: clears the manager's animating flag and only then runs the
 * stored callback, so the callback already sees animating as false.
 */
package app.puzzle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PuzzleResetThenRunAction extends Lambda implements Function0 {
    public final Function0<Unit> callback;
    public final PuzzleAnimationManager owner;

    public PuzzleResetThenRunAction(PuzzleAnimationManager puzzleAnimationManager, Function0<Unit> function0) {
        super(0);
        this.owner = puzzleAnimationManager;
        this.callback = function0;
    }

    @Override
    public Object invoke() {
        this.owner.animating = false;
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
