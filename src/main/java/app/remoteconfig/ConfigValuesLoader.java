/*
 * Holds the remote config dependencies handed to it and builds a snapshot of every parameter
 * value. getAllValues unions the keys of the active and default caches held by the realtime
 * manager. It resolves each key from the active config first, then the default, then an empty
 * value, and tags the result with a source number. Finding an active value also queues a task per
 * registered listener on the manager's executor. jsonArrayToMaps is a standalone helper that
 * flattens a JSON array of objects into string maps.
 */
package app.remoteconfig;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import analytics.AnalyticsClient;

import appcore.FirebaseAppHandle;

import com.applovin.exoplayer2.d.d0_2;
import com.google.android.gms.common.util.BiConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import remoteconfig.ConfigCacheClient;
import remoteconfig.ConfigContainer;
import remoteconfig.ConfigRealtimeManager;
import remoteconfig.RemoteConfigValue;

import settings.ConfigSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigValuesLoader {
    public final ConfigSettings configFetcher;
    public final Context context;
    public final Executor backgroundExecutor;
    public final ConfigCacheClient defaultCache;
    public final ConfigCacheClient activeCache;
    public final ConfigCacheClient fetchedCache;
    public final ConfigRealtimeManager configManager;
    public final com.google.firebase.remoteconfig.internal.b_2 rolloutStore;
    public final com.google.firebase.remoteconfig.internal.a_2 metadataStore;
    @Nullable
    public final AnalyticsClient analyticsConnector;

    /**
     * Converts an array of JSON objects into a list of string maps, one map per object.
     */
    @VisibleForTesting
    public static List<Map<String, String>> jsonArrayToMaps(JSONArray variantsArray) throws JSONException {
        // An empty array yields an empty list, and any element that is not a JSON object makes
        // getJSONObject throw.
        List<Map<String, String>> resultRolloutAssignments = new ArrayList<>();
        for (int i = 0; i < variantsArray.length(); ++i) {
            Map<String, String> rolloutAssignment = new HashMap<>();
            JSONObject currRolloutJson = variantsArray.getJSONObject(i);
            Iterator<String> rolloutKeys = currRolloutJson.keys();
            while (rolloutKeys.hasNext()) {
                String key = rolloutKeys.next();
                // getString turns non-string values into text, so [{"a":"x","n":3},{}] becomes
                // [{a=x, n=3}, {}], with key order inside each map unspecified.
                String value = currRolloutJson.getString(key);
                rolloutAssignment.put(key, value);
            }
            resultRolloutAssignments.add(rolloutAssignment);
        }
        return resultRolloutAssignments;
    }

    /**
     * Only stores its arguments; getAllValues reaches its caches through configManager rather than
     * through the activeCache and defaultCache fields set here.
     */
    public ConfigValuesLoader(Context context, FirebaseAppHandle firebaseApp, ConfigSettings configSettingsResources, @Nullable AnalyticsClient analytics, Executor executor, ConfigCacheClient activeCache, ConfigCacheClient defaultCache, ConfigCacheClient fetchedCache, com.google.firebase.remoteconfig.internal.a_2 metadataStore, ConfigRealtimeManager realTimeManager, com.google.firebase.remoteconfig.internal.b_2 rolloutStore) {
        this.context = context;
        this.configFetcher = configSettingsResources;
        this.analyticsConnector = analytics;
        this.backgroundExecutor = executor;
        this.activeCache = activeCache;
        this.defaultCache = defaultCache;
        this.fetchedCache = fetchedCache;
        this.metadataStore = metadataStore;
        this.configManager = realTimeManager;
        this.rolloutStore = rolloutStore;
    }

    /**
     * <p>Returns a value for every key of the active and the default config. A key takes its
     * value from the active config when present there (notifying the listeners), else from the
     * default config, else an empty value.
     *
     * @return a map containing entries having parameter key and ConfigValue.
     */
    @NonNull
    public Map<String, RemoteConfigValueSource> getAllValues() {
        ConfigRealtimeManager handler = this.configManager;
        // The HashSet collapses keys found in both caches, so each key is resolved once; iteration
        // order and the result's order are unspecified.
        HashSet<String> keys = new HashSet<>();
        keys.addAll(ConfigRealtimeManager.getKeys(handler.activeCache));
        keys.addAll(ConfigRealtimeManager.getKeys(handler.defaultCache));
        HashMap<String, RemoteConfigValueSource> values = new HashMap<>();
        for (String key : keys) {
            // The active container is read for each key; a null container and a key missing from
            // its configs (getString throws JSONException) both leave activeValue null.
            ConfigContainer activeContainer = ConfigRealtimeManager.getContainer(handler.activeCache);
            String defaultValue = null;
            String activeValue;
            if (activeContainer != null) {
                try {
                    activeValue = activeContainer.configs.getString(key);
                } catch (JSONException e) {
                    activeValue = null;
                }
            } else {
                activeValue = null;
            }
            RemoteConfigValue value;
            // The default config is consulted only when the active one has no value, so a default
            // never overrides an active value.
            if (activeValue != null) {
                // The container is fetched again for notification; if it is null no listener is
                // told, but the active value is still returned.
                ConfigContainer container = ConfigRealtimeManager.getContainer(handler.activeCache);
                if (container != null) {
                    // Iteration holds the listeners lock, and each listener gets a task on
                    // handler.executor with this key and container instead of being called on this
                    // thread.
                    synchronized (handler.listeners) {
                        for (BiConsumer<String, ConfigContainer> listener : handler.listeners) {
                            handler.executor.execute(new d0_2(listener, key, container, 2));
                        }
                    }
                }
                // Source number 2 marks a value taken from the active config.
                value = new RemoteConfigValue(activeValue, 2);
            } else {
                ConfigContainer defaultContainer = ConfigRealtimeManager.getContainer(handler.defaultCache);
                if (defaultContainer != null) {
                    try {
                        defaultValue = defaultContainer.configs.getString(key);
                    } catch (JSONException e) {
                        // a missing key leaves the default value unset
                    }
                }
                if (defaultValue != null) {
                    // Source number 1 marks a value taken from the default config.
                    value = new RemoteConfigValue(defaultValue, 1);
                } else {
                    Log.w("FirebaseRemoteConfig",
                            String.format("No value of type '%s' exists for parameter key '%s'.",
                            "FirebaseRemoteConfigValue", key));
                    // A key with neither an active nor a default value gets an empty string with
                    // source number 0, after the warning above is logged.
                    value = new RemoteConfigValue("", 0);
                }
            }
            values.put(key, value);
        }
        return values;
    }
}
