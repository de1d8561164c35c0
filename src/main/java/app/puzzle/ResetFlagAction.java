/*
 * Callback that clears the animation manager's animating flag and then runs onFinished. Because
 * the flag is cleared first, the manager already reads as not animating when the callback runs.
 */
package app.puzzle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetFlagAction extends Lambda implements Function0 {
    public final PuzzleAnimationManager holder;
    public final Function0<Unit> onFinished;

    public ResetFlagAction(PuzzleAnimationManager puzzleAnimationManager, Function0<Unit> function0) {
        super(0);
        this.holder = puzzleAnimationManager;
        this.onFinished = function0;
    }

    @Override
    public Object invoke() {
        this.holder.animating = false;
        this.onFinished.invoke();
        return Unit.INSTANCE;
    }
}
