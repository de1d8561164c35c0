/*
 * In-memory cache of a config container in front of a storage client. Loads and writes run on the
 * background executor. The current or pending load is kept as a single task, so concurrent readers
 * share one load. A successful write installs its container as the cached result through
 * CacheUpdateContinuation. await blocks a caller until a task ends or a timeout passes.
 */
package remoteconfig;

import androidx.annotation.AnyThread;
import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@AnyThread
public class ConfigCacheClient {
    /**
     * Callbacks run on whichever thread completes the task, so waking the latch in await needs no
     * other thread.
     */
    public static final Executor executor = executors.DirectExecutors.DIRECT;
    /**
     * Shared map of clients; any access must hold the ConfigCacheClient class lock.
     */
    @GuardedBy("ConfigCacheClient.class")
    public static final Map<String, ConfigCacheClient> cacheInstances = new HashMap<>();
    public final ExecutorService backgroundExecutor;
    public final ConfigStorageClient storageClient;
    /**
     * Holds either a load in progress or its finished result; read and replaced only under this
     * object's lock.
     */
    @GuardedBy("this")
    @Nullable
    public Task<ConfigContainer> cachedTask;
    public ConfigCacheClient(ExecutorService backgroundExecutor, ConfigStorageClient storageClient) {
        this.backgroundExecutor = backgroundExecutor;
        this.storageClient = storageClient;
        this.cachedTask = null;
    }
    /**
     * The three listeners all count the latch down once, so the wait ends on success, failure or
     * cancellation, whichever comes first.
     */
    public static <TResult> TResult await(Task<TResult> task, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        TaskAwaiter awaiter = new TaskAwaiter<TResult>();
        task.addOnSuccessListener(executor, awaiter);
        task.addOnFailureListener(executor, awaiter);
        task.addOnCanceledListener(executor, awaiter);
        if (awaiter.latch.await(timeout, unit)) {
            if (task.isSuccessful()) {
                return task.getResult();
            }
            // A failed or cancelled task ends up here, wrapped in ExecutionException; for a
            // cancelled task getException gives no cause.
            throw new ExecutionException(task.getException());
        }
        // If the latch is still up after the timeout the task keeps running; only this caller
        // stops waiting.
        throw new TimeoutException("Task await timed out.");
    }
    public static class TaskAwaiter<TResult> implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
        public final CountDownLatch latch;
        private TaskAwaiter() {
            this.latch = new CountDownLatch(1);
        }
        @Override
        public void onCanceled() {
            this.latch.countDown();
        }
        @Override
        public void onFailure(@NonNull Exception e) {
            this.latch.countDown();
        }
        @Override
        public void onSuccess(TResult obj) {
            this.latch.countDown();
        }
    }
    public synchronized Task<ConfigContainer> getCachedContainerTask() {
        // A missing or failed load starts a new one, while a load that is still running or has
        // succeeded is reused, so a failure does not stick in the cache.
        if (this.cachedTask == null || (this.cachedTask.isComplete() && !this.cachedTask.isSuccessful())) {
            ExecutorService executorService = this.backgroundExecutor;
            ConfigStorageClient storageClient = this.storageClient;
            Objects.requireNonNull(storageClient);
            this.cachedTask = Tasks.call(executorService, new prefetch.PrefetchCallable(storageClient, 1));
        }
        return this.cachedTask;
    }
    /**
     * The container is passed to the write on the background executor, and the cache is updated
     * only after that write succeeds; a failed write leaves the old cache as it was.
     */
    public Task<ConfigContainer> putContainer(ConfigContainer container) {
        Task<Void> putTask = Tasks.call(this.backgroundExecutor, new fetch.ConfigFetchCallable(this, container, 1));
        return putTask.onSuccessTask(this.backgroundExecutor, new CacheUpdateContinuation(this, true, container));
    }
}
