/*
 * Defers manager.get("firebase") until call runs, so the lookup happens on whichever thread
 * executes this Callable.
 */
package app.remoteconfig;

import java.util.concurrent.Callable;

public final class ConfigManagerCallable implements Callable {
    public final ConfigComponent manager;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return manager.get("firebase");
    }

    public ConfigManagerCallable(ConfigComponent configComponent) {
        this.manager = configComponent;
    }
}
