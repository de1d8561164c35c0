/*
 * When invoked, starts bindItem for the adapter in a new coroutine on the main dispatcher and
 * returns immediately.
 */
package app.home;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchCoroutineFunction extends Lambda implements Function0 {
    public final HomeListAdapter adapter;

    public LaunchCoroutineFunction(HomeListAdapter homeListAdapter) {
        super(0);
        this.adapter = homeListAdapter;
    }

    @Override
    public Object invoke() {
        // Each call creates a fresh scope and discards the returned Job, so nothing here can
        // cancel the work and two calls run independently.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BindItemCoroutineKt.bindItem(this.adapter, continuation));
        return Unit.INSTANCE;
    }
}
