/*
 * Provider that builds a w5.a_2 from seven other providers, resolving each dependency only when
 * get() is called.
 */
package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import d1.g_2;

import h4.d_2;

import app.remoteconfig.e_2;

public final class FirebasePerformanceFactory implements u9.a_2 {
    public final u9.a_2<d_2> app;
    public final u9.a_2<o5.e_2> configResolver;
    public final u9.a_2<y5.a_2> gaugeManager;
    public final u9.a_2<n5.b_2<g_2>> logTransportFactory;
    public final u9.a_2<RemoteConfigManager> remoteConfigManager;
    public final u9.a_2<n5.b_2<e_2>> transportFactory;
    public final u9.a_2<SessionManager> sessionManager;

    /**
     * Only stores the providers and calls none of them, so nothing is built at construction.
     */
    public FirebasePerformanceFactory(u9.a_2<d_2> app, u9.a_2<n5.b_2<e_2>> transportFactory, u9.a_2<o5.e_2> configResolver, u9.a_2<n5.b_2<g_2>> logTransportFactory, u9.a_2<RemoteConfigManager> remoteConfigManager, u9.a_2<y5.a_2> gaugeManager, u9.a_2<SessionManager> sessionManager) {
        this.app = app;
        this.transportFactory = transportFactory;
        this.configResolver = configResolver;
        this.logTransportFactory = logTransportFactory;
        this.remoteConfigManager = remoteConfigManager;
        this.gaugeManager = gaugeManager;
        this.sessionManager = sessionManager;
    }

    @Override
    public Object get() {
        // Each call asks every held provider for its value and constructs a new w5.a_2. The values
        // are passed in this constructor's parameter order: app, transportFactory, configResolver,
        // logTransportFactory, remoteConfigManager, gaugeManager, sessionManager.
        return new w5.a_2(this.app.get(), this.transportFactory.get(), this.configResolver.get(), this.logTransportFactory.get(), this.remoteConfigManager.get(), this.gaugeManager.get(), this.sessionManager.get());
    }
}
