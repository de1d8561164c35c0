/*
 * Keeps a string-to-string map together with a provider of an analytics connector. The map is
 * wrapped so that single reads and writes can come from any thread.
 */
package remoteconfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsConnector;
import app.callback2.DependencyProvider;

public class ConfigMetadataClient {
    public final Map<String, String> metadata;
    public final DependencyProvider<AnalyticsConnector> analyticsProvider;
    public ConfigMetadataClient(DependencyProvider<AnalyticsConnector> analyticsProvider) {
        // synchronizedMap locks each call, but iteration still needs a lock on the map held by the
        // caller.
        this.metadata = Collections.synchronizedMap(new HashMap<>());
        this.analyticsProvider = analyticsProvider;
    }
}
