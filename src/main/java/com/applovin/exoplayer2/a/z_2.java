/*
 * Packs two objects and a selector c into one instance usable as a storage operation, a Task
 * completion listener, a runnable, a predicate or a listener dispatch. Only run branches on c:
 * kind 2 reports an in-app message action and notifies registered listeners, while any other kind
 * stores a model in the holder. The remaining callbacks ignore c and cast the bound objects
 * directly.
 */
package com.applovin.exoplayer2.a;

import android.content.Intent;

import c9.d_2;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import i5.g0_2;
import i5.k_2;
import i5.l_2;
import i5.p0_2;
import i5.q0_2;
import i5.r0_2;
import i5.r_2;

import j9.m_2;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import n1.i_2;

public final class z_2 implements p_2.a_2, p1.a_2.a_3, c9.a_2, d_2, OnCompleteListener {
    // Selects which of the bound operations the callbacks perform.
    public final int c;
    public final Object d;
    public final Object e;

    public z_2(Object first, Object second, int kind) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public Object execute() {
        i_2 storageInstance = (i_2) this.d;
        Map<String, Integer> counts = (Map<String, Integer>) this.e;
        Objects.requireNonNull(storageInstance);
        // Each entry passes its count and key with INVALID_PAYLOD to storageInstance.i.a, and an
        // empty map writes nothing.
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            storageInstance.i.a(((Integer) entry.getValue()).intValue(), k1.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
        }
        
        return null;
    }

    @Override
    public void onComplete(Task task) {
        u5.i_2 receiver = (u5.i_2) this.d;
        Intent messagingEvent1 = (Intent) this.e;
        int sharedValue = u5.i_2.h;
        // The task's outcome is not inspected, so the intent is handed on whether the task
        // succeeded or failed.
        receiver.a(messagingEvent1);
    }

    @Override
    public void run() {
        switch (this.c) {
            case 2:
                r_2 controller = (r_2) this.d;
                m5.a_2 action = (m5.a_2) this.e;
                g0_2 reporter = controller.f;
                m5.i_2 inAppMessage = controller.h;
                Objects.requireNonNull(reporter);
                // Only when inAppMessage.b.c is false does the method request an id
                // asynchronously, report through an a0_2 of kind 6 once it arrives, and log
                // "fiam_action".
                if (!inAppMessage.b.c) {
                    reporter.c.getId()
                            .addOnSuccessListener(new a0_2(reporter, inAppMessage, 6));
                    reporter.c(inAppMessage, "fiam_action", true);
                }
                // Listeners are notified whatever the flag above, each through its own k_2 task on
                // the shared l_2.f pool.
                for (l_2.a_2 listener : reporter.f.a.values()) {
                    ThreadPoolExecutor threadPoolExecutor = l_2.f;
                    Objects.requireNonNull(listener);
                    threadPoolExecutor.execute(new k_2(listener, inAppMessage, action));
                }
                return;
            default:
                r0_2 holder = (r0_2) this.d;
                q0_2 model = (q0_2) this.e;
                q0_2 cachedModel = r0_2.d;
                Objects.requireNonNull(holder);
                Objects.requireNonNull(model, "item is null");
                // A null model throws with "item is null" before holder.c is replaced by a
                // single-value stage that holds it.
                holder.c = new m_2<>(model);
        }
    }

    @Override
    public boolean test(Object obj) {
        r0_2 holder = (r0_2) this.d;
        m5.n_2 info = (m5.n_2) this.e;
        p0_2 item = (p0_2) obj;
        q0_2 content = r0_2.d;
        // An item passes when holder.b holds or when its J() is below info.a(); for example, a J()
        // of 3 with an a() of 5 passes.
        return holder.b(item, info) || item.J() < info.a();
    }

    @Override
    public void invoke(Object obj) {
        a_2.s((b_2.a_2) this.d, (e_2) this.e, (b_2) obj);
    }
}
