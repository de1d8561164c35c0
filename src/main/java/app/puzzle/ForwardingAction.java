/*
 * No-argument callback that only runs the wrapped onFinished function and returns Unit, adding no
 * state or checks of its own.
 */
package app.puzzle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForwardingAction extends Lambda implements Function0 {
    public final Function0<Unit> onFinished;

    public ForwardingAction(Function0<Unit> function0) {
        super(0);
        this.onFinished = function0;
    }

    @Override
    public Object invoke() {
        this.onFinished.invoke();
        return Unit.INSTANCE;
    }
}
