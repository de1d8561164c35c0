/*
 * Ties a storage client to an Android context and a namespace string. A static map, guarded by the
 * class lock, can keep one client for each key.
 */
package remoteconfig;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.GuardedBy;

import java.util.HashMap;
import java.util.Map;

@AnyThread
public class ConfigStorageClient {
    /**
     * Callers must hold the ConfigStorageClient class lock to read or change this shared map.
     */
    @GuardedBy("ConfigStorageClient.class")
    public static final Map<String, ConfigStorageClient> storageInstances = new HashMap<>();
    public final Context context;
    public final String namespace;
    public ConfigStorageClient(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }
}
