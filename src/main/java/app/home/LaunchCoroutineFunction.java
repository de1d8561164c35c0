package app.home;

import common.Unit;
import coroutines.BuildersKt;
import dispatch.MainDispatcherLoader;
import functions.Function0;
import runtime.Lambda;
import support.RuntimeUtils;

public final class LaunchCoroutineFunction extends Lambda implements Function0 {
    public final HomeListAdapter adapter;

    public LaunchCoroutineFunction(HomeListAdapter homeListAdapter) {
        super(0);
        this.adapter = homeListAdapter;
    }

    @Override
    public Object invoke() {
        // Launches BindItemCoroutine on a fresh main-dispatcher scope. Mask 3 selects the default
        // context and start mode. The Job is dropped, so nothing here can cancel it.
        BuildersKt.launch$default(RuntimeUtils.CoroutineScope(MainDispatcherLoader.dispatcher), null, 0, new BindItemCoroutine(this.adapter, null), 3, null);
        return Unit.INSTANCE;
    }
}
