/*
 * One adapter class implements several callback and function interfaces, and the meaning of its
 * two stored objects depends on which entry point is called and, for apply, on the mode number.
 * Through apply it does one of four jobs: it reads persisted events with their metadata from a
 * SQLite database; it builds the reactive pipeline that decides whether foreground in-app messages
 * go through the fetch path; it fetches campaigns from the serving service over a blocking gRPC
 * call; or it stamps a message model with the current time. Its other methods show an in-app
 * message when none is active, clear a pending entry in a task cache, or pass errors and
 * dispatched events to static helpers.
 */
package app.task;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.constraintlayout.core.state.f_2;

import calls.BlockingCalls;
import calls.ServiceStub;

import campaign.ClientApp;
import campaign.FetchRequest;
import campaign.FetchResponse;
import campaign.Impression;
import campaign.ImpressionList;
import campaign.SdkServingService;

import checks.Checks;

import com.applovin.exoplayer2.a.b0_2;
import com.applovin.exoplayer2.a.z_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.protobuf.i_2;

import core.FirebaseAppHandle;

import dispatch.Transforms;

import display.DisplayManager;

import functions.ObservableFactory;

import future.AbstractPendingResult;
import future.PendingResult;

import inapp.CampaignFetcher;
import inapp.CampaignState;
import inapp.ConfigSnapshot;
import inapp.InAppSource;
import inapp.MessageModel;
import inapp.ModelHolder;
import inapp.RequestContext;
import inapp.ServiceSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import log.Logging;

import logging.DebugLogger;

import model.AppInfo;
import model.InAppMessage;

import net.nend.android.w.g_2;

import operators.MapFunction;

import proto.ProtoSupport;

import rpc.MethodSpec;
import rpc.RpcCall;
import rpc.RpcChannel;
import rpc.TimeLimit;

import session.HeadlessSession;

import signals.ClientSignals;

import single.ConstantStage;
import single.FallbackStage;
import single.HandlerStage;

import source.ModelFactory;

import stage.ChainStage;
import stage.FilterStage;
import stage.MapStage;
import stage.SwitchStage;
import stage.ValueStage;

import store.EventStore;
import store.PersistedEvent;
import store.SimplePersistedEvent;

import tasks.TaskCache;

import transport.EventContext;
import transport.EventRecord;

import ui.DisplayCallbacks;

import util.DisplayLog;

public final class MultiTaskAdapter implements Transforms.Transform, p_2.a_2, EventStore.DatabaseFunction,
        FirebaseInAppMessagingDisplay, MapFunction, Continuation, g_2.b_2 {
    /**
     * Selects the apply branch. Modes 2, 4 and 5 have their own cases, and every other value falls
     * through to transformFunction; the 6 used by preFilterMessage is one such value.
     */
    public final int mode;
    /**
     * Untyped so that one class can serve each role. Every method casts first and second to the
     * types its role expects, so a mismatched pair fails with ClassCastException when the call is
     * made, not at construction.
     */
    public final Object first;
    public final Object second;

    public MultiTaskAdapter(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // dispatch.Transforms.Transform
    public Object apply(Object obj) {
        // The argument is cast per branch: a database for mode 2, a session for mode 4, a request
        // context for mode 5, and a message model otherwise.
        switch (this.mode) {
            case 2:
                return validateMetadata((SQLiteDatabase) obj);
            case 4:
                return preFilterMessage((HeadlessSession) obj);
            case 5:
                return fetchCampaignImpl((RequestContext) obj);
            default:
                return transformFunction((MessageModel) obj);
        }
    }

    /**
     * Records the holder's current time under the app info key in the given model.
     * preFilterMessage creates this adapter with mode 6, so the loaded model is mapped through
     * this method.
     */
    private Object transformFunction(MessageModel model) {
        ModelHolder holder = (ModelHolder) first;
        AppInfo appInfo = (AppInfo) second;
        MessageModel defaultModel = ModelHolder.DEFAULT_MODEL;
        Objects.requireNonNull(holder);
        return model.withEntry(appInfo.getKey(), holder.now());
    }

    /**
     * Loads at most one page of stored events for the given context, then attaches each event's
     * stored metadata while keeping every event at its list position.
     */
    private Object validateMetadata(SQLiteDatabase database) {
        EventStore store = (EventStore) first;
        EventContext context = (EventContext) second;
        DebugLogger logger = EventStore.LOGGER;
        Objects.requireNonNull(store);
        ArrayList list = new ArrayList();
        // When no id is found, the events query is skipped and the list stays empty.
        Long contextId = store.getContextId(database, context);
        if (contextId != null) {
            // The page size from the store config is passed as the LIMIT, so at most that many
            // events are read. The list is handed to the cursor consumer together with the store
            // and the context.
            EventStore.consumeCursor(database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms",
                            "payload_encoding", "payload", "code", "inline"},
                    "context_id = ?",
                    new String[]{contextId.toString()}, null, null, null,
                    String.valueOf(store.config.getPageSize())), new b0_2(store, list, context, 3));
        }
        HashMap map = new HashMap();
        // Builds a comma-separated id list. For events with ids 4 and 7 the clause reads event_id
        // IN (4,7).
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((PersistedEvent) list.get(i)).getId());
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        builder.append(')');
        // The metadata rows are consumed with the map. The loop below reads that map as event id
        // to a set of Metadata entries.
        EventStore.consumeCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                builder.toString(), null, null, null, null),
                new androidx.constraintlayout.core.state.g_2(map, 6));
        // A ListIterator lets each enriched event replace the original in place through set
        // without breaking iteration. Events that have no metadata entry are left as they are.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) iterator.next();
            if (map.containsKey(event.getId())) {
                EventRecord.Builder recordBuilder = event.getEvent().toBuilder();
                for (EventStore.Metadata metadata : (Set<EventStore.Metadata>) map.get(event.getId())) {
                    recordBuilder.addMetadata(metadata.name, metadata.value);
                }
                // The rebuilt event keeps the original id and context; only its record gains the
                // metadata.
                iterator.set(new SimplePersistedEvent(event.getId(), event.getContext(), recordBuilder.build()));
            }
        }
        return list;
    }

    /**
     * Only one message can be active at a time. A new message is stored together with its
     * callbacks before showActiveMessage runs against the activity, and any trigger that arrives
     * while a message is active is logged and dropped.
     */
    @Override
    public void displayMessage(InAppMessage inAppMessage, DisplayCallbacks displayCallbacks) {
        DisplayManager manager = (DisplayManager) first;
        Activity activity = (Activity) second;
        if (manager.activeMessage == null) {
            // Throws NullPointerException before any state changes if the display config has not
            // been set.
            Objects.requireNonNull(manager.displayConfig);
            manager.activeMessage = inAppMessage;
            manager.activeCallbacks = displayCallbacks;
            manager.showActiveMessage(activity);
            return;
        }
        DisplayLog.log("Active FIAM exists. Skipping trigger");
    }

    /**
     * Only an unsuppressed session with the ON_FOREGROUND trigger goes through the fetch pipeline.
     * Every other case yields a stage that simply emits the session.
     */
    private Object preFilterMessage(HeadlessSession session) {
        InAppSource source = (InAppSource) first;
        String trigger = (String) second;
        Objects.requireNonNull(source);
        ModelFactory result;
        if (!session.isSuppressed() && trigger.equals("ON_FOREGROUND")) {
            ModelHolder holder = source.modelHolder;
            AppInfo appInfo = source.appInfo;
            // Starts from the stored model, or from the default model when the read yields
            // nothing.
            ModelFactory loaded = holder.read().orElse(ModelFactory.of(MessageModel.getDefault()));
            // Mode 6 routes apply to transformFunction, which stamps the model with the current
            // time for this app.
            MultiTaskAdapter mapper = new MultiTaskAdapter(holder, appInfo, 6);
            Objects.requireNonNull(loaded);
            ChainStage chained = new ChainStage<>(loaded, mapper);
            z_2 filter = new z_2(holder, appInfo, 3);
            FilterStage filtered = new FilterStage<>(chained, filter);
            MapStage mapped = new MapStage<>(filtered);
            CampaignState handler = CampaignState.INSTANCE;
            HandlerStage handled = new HandlerStage<>(mapped, handler);
            // If the handled stage fails, the fallback stage resumes with a constant FALSE and the
            // error does not propagate.
            Boolean fallback = Boolean.FALSE;
            Objects.requireNonNull(fallback, "value is null");
            ConstantStage constant = new ConstantStage<>(fallback);
            ObservableFactory.ConstantFunction resumeFunction = new ObservableFactory.ConstantFunction<>(constant);
            FallbackStage recovered = new FallbackStage<>(handled, resumeFunction);
            f_2 flatMapper = f_2.w;
            SwitchStage switched = new SwitchStage<>(recovered, flatMapper);
            androidx.constraintlayout.core.state.g_2 sessionMapper = new androidx.constraintlayout.core.state.g_2(session,
                    9);
            result = new ChainStage<>(switched, sessionMapper);
        } else {
            result = new ValueStage<>(session);
        }
        return result;
    }

    /**
     * Builds a FetchRequest from the sender id, the impressions to report, the client signals and
     * the client app identity. It sends the request as a blocking unary call with a 30 second
     * deadline and returns the response with its expiration time clamped.
     */
    private Object fetchCampaignImpl(RequestContext requestContext) {
        InAppSource source = (InAppSource) first;
        ImpressionList impressionList = (ImpressionList) second;
        CampaignFetcher fetcher = source.fetcher;
        Objects.requireNonNull(fetcher);
        Logging.logInfo("Fetching campaigns from service.");
        ServiceSettings settings = fetcher.settings;
        Objects.requireNonNull(settings);
        // A failure to install the security provider is only printed, and the fetch continues
        // regardless.
        try {
            ProviderInstaller.installIfNeeded(settings.context);
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
        ConfigSnapshot snapshot = fetcher.stubProvider.get();
        com.google.protobuf.n_2.a_2 request = FetchRequest.newBuilder();
        FirebaseAppHandle app = fetcher.firebaseApp;
        app.checkNotDeleted();
        String senderId = app.options.senderId;
        request.s();
        FetchRequest.setSenderId((FetchRequest) request.d, senderId);
        List<Impression> impressions = impressionList.getImpressions();
        request.s();
        FetchRequest.addImpressions((FetchRequest) request.d, impressions);
        com.google.protobuf.n_2.a_2 signals = ClientSignals.newBuilder();
        // The client signals carry the Android SDK level, the default locale string (for example
        // en_US) and the default time zone id.
        String platformVersion = String.valueOf(Build.VERSION.SDK_INT);
        signals.s();
        ClientSignals.setPlatformVersion((ClientSignals) signals.d, platformVersion);
        String locale = Locale.getDefault().toString();
        signals.s();
        ClientSignals.setLanguageCode((ClientSignals) signals.d, locale);
        String timeZoneId = TimeZone.getDefault().getID();
        signals.s();
        ClientSignals.setTimeZone((ClientSignals) signals.d, timeZoneId);
        // The app version is optional. A missing package or an empty version name leaves it unset
        // and does not fail the fetch.
        String versionName;
        try {
            versionName = fetcher.context.getPackageManager().getPackageInfo(fetcher.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("FIAM.Headless",
                    android.support.v4.media.e_2.a("Error finding versionName : ")
                            .append(e.getMessage()).toString());
            versionName = null;
        }
        if (!TextUtils.isEmpty(versionName)) {
            signals.s();
            ClientSignals.setAppVersion((ClientSignals) signals.d, versionName);
        }
        ClientSignals builtSignals = (ClientSignals) signals.q();
        request.s();
        FetchRequest.setClientSignals((FetchRequest) request.d, builtSignals);
        com.google.protobuf.n_2.a_2 clientApp = ClientApp.newBuilder();
        FirebaseAppHandle appHandle = fetcher.firebaseApp;
        appHandle.checkNotDeleted();
        String appId = appHandle.options.appId;
        clientApp.s();
        ClientApp.setAppId((ClientApp) clientApp.d, appId);
        // The instance id and token come from the request context passed into apply.
        String instanceId = requestContext.getInstanceId();
        clientApp.s();
        ClientApp.setInstanceId((ClientApp) clientApp.d, instanceId);
        String token = requestContext.getTokenResult().getToken();
        clientApp.s();
        ClientApp.setInstanceToken((ClientApp) clientApp.d, token);
        ClientApp builtClientApp = (ClientApp) clientApp.q();
        request.s();
        FetchRequest.setClientApp((FetchRequest) request.d, builtClientApp);
        FetchRequest builtRequest = (FetchRequest) request.q();
        ServiceStub stub = snapshot.stub;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        RpcChannel channel = stub.channel;
        io.grpc.b_2 options = stub.options;
        Objects.requireNonNull(options);
        TimeLimit.Clock clock = TimeLimit.SYSTEM_CLOCK;
        Objects.requireNonNull(unit, "units");
        // 30000 ms converted to nanoseconds gives a 30 second deadline measured on the system
        // clock.
        TimeLimit deadline = new TimeLimit(clock, unit.toNanos(30000L), true);
        io.grpc.b_2 timedOptions = new io.grpc.b_2(options);
        timedOptions.a = deadline;
        Checks.checkNotNull(channel, "channel");
        MethodSpec<FetchRequest, FetchResponse> method = SdkServingService.fetchMethod;
        // The method descriptor is created lazily with a second check inside a lock on
        // SdkServingService.class. Only the first caller to take the lock builds it, and later
        // calls find it set and skip the lock.
        if (method == null) {
            synchronized (SdkServingService.class) {
                method = SdkServingService.fetchMethod;
                if (method == null) {
                    MethodSpec.MethodType type = MethodSpec.MethodType.UNARY;
                    String fullName = MethodSpec.fullName(
                            "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                            "FetchEligibleCampaigns");
                    FetchRequest defaultRequest = FetchRequest.getDefaultInstance();
                    i_2 registry = ProtoSupport.REGISTRY;
                    ProtoSupport.Marshaller requestMarshaller = new ProtoSupport.Marshaller<>(defaultRequest);
                    FetchResponse defaultResponse = FetchResponse.getDefaultInstance();
                    ProtoSupport.Marshaller responseMarshaller = new ProtoSupport.Marshaller<>(defaultResponse);
                    // The unary method marshals its request and response with the protobuf default
                    // instances of each type.
                    method = new MethodSpec<>(type, fullName, requestMarshaller, responseMarshaller, null, false,
                            false, true, null);
                    SdkServingService.fetchMethod = method;
                }
            }
        }
        Logger logger = BlockingCalls.LOGGER;
        // The calling thread drains this executor in the loop below until the pending result
        // completes, so fetchCampaignImpl blocks its caller for the whole exchange.
        BlockingCalls.ThreadExecutor executor = new BlockingCalls.ThreadExecutor();
        io.grpc.b_2 blockingOptions = timedOptions.e(BlockingCalls.CALL_TYPE_KEY, BlockingCalls.CallType.BLOCKING);
        io.grpc.b_2 callOptions = new io.grpc.b_2(blockingOptions);
        callOptions.b = executor;
        RpcCall call = channel.newCall(method, callOptions);
        boolean interrupted = false;
        Object result;
        // A runtime exception or error from starting, draining or awaiting the call cancels the
        // call before it is rethrown.
        try {
            PendingResult future = BlockingCalls.startUnaryCall(call, builtRequest);
            // An interrupt cancels the call, but the loop keeps draining until the result is done,
            // so the cancellation is processed before awaitResult runs. The interrupt flag is
            // restored in the finally block.
            while (!((AbstractPendingResult) future).isDone()) {
                try {
                    executor.waitAndDrain();
                } catch (InterruptedException e) {
                    interrupted = true;
                    call.cancel("Thread interrupted", e);
                }
            }
            result = BlockingCalls.awaitResult(future);
        } catch (RuntimeException e) {
            // cancelAndRethrow never returns normally
            BlockingCalls.cancelAndRethrow(call, e);
            throw null;
        } catch (Error e) {
            BlockingCalls.cancelAndRethrow(call, e);
            throw null;
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        FetchResponse response = (FetchResponse) result;
        // Keep the server's expiration only if it lies between one minute and three days from now
        long expiration = response.getExpirationTime();
        long now = fetcher.clock.now();
        if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
            long expirationAgain = response.getExpirationTime();
            long nowAgain = fetcher.clock.now();
            if (expirationAgain <= TimeUnit.DAYS.toMillis(3L) + nowAgain) {
                return response;
            }
        }
        // Otherwise the expiration is replaced with one day from now. With now at 0, a server
        // value of 30000 ms is under the 60000 ms minimum and a value of 4 days exceeds the
        // 259200000 ms maximum, so both become 86400000 ms.
        com.google.protobuf.n_2.a_2 responseBuilder = (FetchResponse.Builder) response.toBuilder();
        long current = fetcher.clock.now();
        long newExpiration = TimeUnit.DAYS.toMillis(1L) + current;
        responseBuilder.s();
        FetchResponse.setExpirationTime((FetchResponse) responseBuilder.d, newExpiration);
        response = (FetchResponse) responseBuilder.q();
        return response;
    }

    /**
     * Removes the key from the cache's pending map while holding the cache's lock, then returns
     * the same task unchanged, so the continuation's result is the original task.
     */
    @Override
    public Object then(Task task) {
        TaskCache cache = (TaskCache) first;
        String key = (String) second;
        synchronized (cache) {
            cache.pending.remove(key);
            return task;
        }
    }

    /**
     * Passes the stored pair, cast to the helper's types, together with the key as a string and
     * the exception, to a static helper.
     */
    @Override
    public void a(Object key, Exception exception) {
        net.nend.android.c.b_2.e((net.nend.android.c.b_2) first, (Context) second, (String) key, exception);
    }

    /**
     * Passes the stored target and the stored exception, together with the dispatched object, to a
     * static helper.
     */
    @Override
    public void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.T((com.applovin.exoplayer2.a.b_2.a_2) first, (Exception) second,
                (com.applovin.exoplayer2.a.b_2) obj);
    }
}
