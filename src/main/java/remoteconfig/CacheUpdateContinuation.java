/*
 * Success step that runs after a config container has been written. When asked, it swaps the
 * client's cached task for one already finished with that container, so later reads get the new
 * value without reloading. It then passes the container on as a finished task either way.
 */
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;

public final class CacheUpdateContinuation implements SuccessContinuation<Void, ConfigContainer> {
    public final ConfigCacheClient cacheClient;
    public final boolean shouldUpdate;
    public final ConfigContainer container;
    public CacheUpdateContinuation(ConfigCacheClient cacheClient, boolean shouldUpdate, ConfigContainer container) {
        this.cacheClient = cacheClient;
        this.shouldUpdate = shouldUpdate;
        this.container = container;
    }
    @Override
    public Task<ConfigContainer> then(Void obj) {
        ConfigCacheClient cacheClient = this.cacheClient;
        boolean shouldUpdate = this.shouldUpdate;
        ConfigContainer container = this.container;
        Objects.requireNonNull(cacheClient);
        if (shouldUpdate) {
            // Locks on the client itself, the lock that guards cachedTask, so this swap cannot
            // interleave with getCachedContainerTask.
            synchronized (cacheClient) {
                cacheClient.cachedTask = Tasks.forResult(container);
            }
        }
        // A fresh finished task is returned whether or not the cache changed, so callers always
        // receive the container that was written.
        return Tasks.forResult(container);
    }
}
