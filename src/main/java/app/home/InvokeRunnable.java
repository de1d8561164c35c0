/*
 * Adapts a Kotlin Function0 to Runnable for APIs such as withEndAction; run invokes it and drops
 * the result.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final Function0<Unit> action;

    public InvokeRunnable(Function0<Unit> function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
