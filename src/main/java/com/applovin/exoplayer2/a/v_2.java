/*
 * Bundles two bound objects and an int selector so that one instance can act as several kinds of
 * callback: a listener dispatch, a Task continuation, a success listener, a predicate, a function
 * and a runnable. Each callback casts d and e to the types it expects and forwards to methods on
 * them. apply, then and invoke branch on c, while a, onSuccess, run and test ignore it. The
 * creator must therefore pair the selector and the two objects with the callback that will
 * actually be called, because a mismatch surfaces only as a ClassCastException at call time.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.constraintlayout.core.state.f_2;

import c9.d_2;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import g1.q_2;

import i5.g0_2;
import i5.p0_2;
import i5.q0_2;
import i5.r0_2;

import java.util.Date;
import java.util.Objects;

import m5.i_2;

import o1.m_2;

import u5.h_2;
import u5.k_2;

import y4.j_2;

public final class v_2 implements p_2.a_2, m_2.b_2, n5.a_2.a_3, c9.c_2, c9.a_2, OnSuccessListener, d_2, Continuation {
    // Selects which of the bound operations the callbacks perform.
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * The arguments are stored unchecked, and their order must match the casts of the selected
     * callback; for example, x_2 case 6 builds (r0_2 holder, m5.n_2 info, 7) and uses it as a
     * filter through test.
     */
    public v_2(Object first, Object second, int kind) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public void a(n5.b_2 provider) {
        n5.a_2.a_3 firstHandler = (n5.a_2.a_3) this.d;
        n5.a_2.a_3 secondHandler = (n5.a_2.a_3) this.e;
        int unusedValue = n4.p_2.c;
        // Both handlers receive the same provider, first d and then e; if the first one throws,
        // the second is never reached.
        firstHandler.a(provider);
        secondHandler.a(provider);
    }

    @Override
    public Object apply(Object obj) {
        switch(this.c) {
            case 2:
                m_2 eventStore = (m_2) this.d;
                q_2 eventContext = (q_2) this.e;
                SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) obj;
                d1.b_2 sharedValue = m_2.h;
                // If no id is found for the context, the result is FALSE and the events table is
                // never queried.
                Long contextId = eventStore.g(sqLiteDatabase, eventContext);
                // Otherwise the query asks whether at least one event row carries that id,
                // stopping at the first match; m_2.n turns the cursor into the Boolean using the
                // given mapping function.
                return contextId == null ? Boolean.FALSE : (Boolean) m_2.n(eventStore.f().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{String.valueOf(contextId)}), androidx.constraintlayout.core.state.a_2.r);
            default:
                i5.x_2 owner = (i5.x_2) this.d;
                q6.a_2 item = (q6.a_2) this.e;
                q6.b_2 campaignRequest = (q6.b_2) obj;
                q6.b_2 campaignRequest2 = i5.x_2.c;
                Objects.requireNonNull(owner);
                // A builder is made from the incoming request, the bound item is added through E
                // after s(), and the built request is what gets sent.
                com.google.protobuf.n_2.a_2 builder = q6.b_2.I(campaignRequest);
                builder.s();
                q6.b_2.E((q6.b_2) builder.d, item);
                q6.b_2 campaignRequest3 = (q6.b_2) builder.q();
                // Passes the new request to owner.a.b and chains an x_2 of kind 4 that is bound to
                // the same owner and request.
                return owner.a.b(campaignRequest3).d(new x_2(owner, campaignRequest3, 4));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        g0_2 reporter = (g0_2) this.d;
        i_2 inAppMessage = (i_2) this.e;
        String text = (String) obj;
        g0_2.b_2 sink = reporter.a;
        j_2 eventType = j_2.IMPRESSION_EVENT_TYPE;
        // The event built for the message and the success value is given the impression type,
        // serialized to bytes and handed to the sink.
        com.google.protobuf.n_2.a_2 builder = reporter.a(inAppMessage, text);
        builder.s();
        y4.a_2.F((y4.a_2) builder.d, eventType);
        byte[] bytes = ((y4.a_2) builder.q()).j();
        ((com.applovin.exoplayer2.i.n_2) sink).b(bytes);
    }

    @Override
    public void run() {
        i5.x_2 owner = (i5.x_2) this.d;
        q6.b_2 campaignRequest = (q6.b_2) this.e;
        q6.b_2 campaignRequest2 = i5.x_2.c;
        // c is ignored here, so every instance calls owner.b with its bound request.
        owner.b(campaignRequest);
    }

    @Override
    public boolean test(Object obj) {
        r0_2 storeHolder = (r0_2) this.d;
        m5.n_2 appInfo = (m5.n_2) this.e;
        p0_2 item = (p0_2) obj;
        q0_2 messageModel = r0_2.d;
        // x_2 case 6 uses this as the filter stage on the stored item, so items for which
        // storeHolder.b is true are dropped before a default source is attached.
        return !storeHolder.b(item, appInfo);
    }

    @Override
    public Object then(Task task) {
        switch(this.c) {
            case 8:
                Context context = (Context) this.d;
                Intent intent = (Intent) this.e;
                Object sharedObject = k_2.b;
                // Only when PlatformVersion.a() is true and the Integer result equals 402 is a
                // second k_2.a call started with the same context and intent, continued on h_2.e
                // with f_2.x; getResult throws if the task failed.
                if (PlatformVersion.a() && ((Integer) task.getResult()).intValue() == 402) {
                    return k_2.a(context, intent).continueWith(h_2.e, f_2.x);
                }
            
                return task;
            default:
            // Records the fetch outcome in handler.h's preferences, each write under store.b's
            // lock, and every path returns the same task so the outcome passes through unchanged.
            com.google.firebase.remoteconfig.internal.a_2 handler = (com.google.firebase.remoteconfig.internal.a_2) this.d;
            Date date = (Date) this.e;
            int[] table = com.google.firebase.remoteconfig.internal.a_2.k;
            Objects.requireNonNull(handler);
            if (task.isSuccessful()) {
                com.google.firebase.remoteconfig.internal.b_2 store = handler.h;
                synchronized (store.b) {
                    // On success the status becomes -1 and the fetch time is stored as epoch
                    // milliseconds from date.
                    store.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                }
                return task;
            }
        
            Exception exception = task.getException();
            // A failed task without an exception, such as a cancelled one, leaves the stored
            // status untouched.
            if (exception == null) {
                return task;
            }
        
            // This check must come before the generic failure write, otherwise a throttled fetch
            // would be recorded as status 1 instead of 2.
            if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                com.google.firebase.remoteconfig.internal.b_2 store2 = handler.h;
                synchronized (store2.b) {
                    store2.a.edit().putInt("last_fetch_status", 2).apply();
                }
                return task;
            }
        
            com.google.firebase.remoteconfig.internal.b_2 store3 = handler.h;
            synchronized (store3.b) {
                store3.a.edit().putInt("last_fetch_status", 1).apply();
                return task;
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        switch(this.c) {
            // Case 0 forwards an e_2 to a_2.j0; any other c forwards an ak to a_2.g0, and both
            // calls receive the listener d and the dispatched b_2.
            case 0:
                a_2.j0((b_2.a_2) this.d, (e_2) this.e, (b_2) obj);
                return;
            default:
                a_2.g0((b_2.a_2) this.d, (ak) this.e, (b_2) obj);
        }
    }
}
