/*
 * Packs two objects and a selector c into one instance that can act as a function, runnable,
 * storage operation or listener callback. apply holds most of the logic. Kind 5 builds a stage
 * chain that fetches campaigns only when automatic data collection is on. Kind 6 reads, filters
 * and maps a per-app stored item. The default kind increments that item's count and writes it back
 * into the model under the app's key. Kind 6 creates a kind 7 instance as its mapping stage, so
 * the default branch of apply is what updates the model in that chain.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.l.p_2;

import app.task.d_2;

import i5.f_2;
import i5.p0_2;
import i5.q0_2;
import i5.r0_2;
import i5.w0_2;

import java.util.Objects;

import k9.j_2;
import k9.k_2;

import n1.i_2;

import q6.e_2;

import app.util.m_2;

import y4.o_2;

import y8.h_2;

public final class x_2 implements p_2.a_2, p1.a_2.a_3, c9.a_2, c9.c_2 {
    // Selects which of the bound operations the callbacks perform.
    public final int c;
    public final Object d;
    public final Object e;

    public x_2(Object first, Object second, int kind) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.c) {
            case 5:
                i5.c0_2 fetchSource11 = (i5.c0_2) this.d;
                h_2 storeStorageWrapper1 = (h_2) this.e;
                q6.b_2 campaignRequest1 = (q6.b_2) obj;
                h_2 storeStorageStage15;
                // When collection is disabled, the method logs and returns a single-value stage
                // that holds c0_2.a()'s response, so no fetch chain is built.
                if (!fetchSource11.n.a()) {
                    m_2.h("Automatic data collection is disabled, not attempting campaign fetch from service.");
                    e_2 lfetchResponse = i5.c0_2.a();
                    storeStorageStage15 = new j9.m_2<>(lfetchResponse);
                    return storeStorageStage15;
                }
            
                androidx.constraintlayout.core.state.c_2 mapper = androidx.constraintlayout.core.state.c_2.k;
                Objects.requireNonNull(storeStorageWrapper1);
                // The chain starts from the value in storeStorageWrapper1 mapped by c_2.k, then
                // feeds it together with the request into a d_2 of kind 5.
                j9.e_2 storeStorageStage2 = new j9.e_2<>(storeStorageWrapper1, mapper);
                d_2 multiTaskAdapter1 = new d_2(fetchSource11, campaignRequest1, 5);
                h_2 storeStorageStage3 = new j9.n_2<>(storeStorageStage2, multiTaskAdapter1);
                e_2 lfetchResponse1 = i5.c0_2.a();
                // k receives the same c0_2.a() response that the disabled path returns.
                h_2 storeStorageStage4 = storeStorageStage3.k(new j9.m_2<>(lfetchResponse1));
                // Each e stage attaches the next handler in order: p_2.f, an o_2 of kind 4 on the
                // fetch source, then the j and k handlers; requireNonNull fails while the chain is
                // being built if either handler is null.
                h_2 storeStorageStage5 = storeStorageStage4.e(i5.p_2.f);
                h_2 storeStorageStage6 = storeStorageStage5.e(new o_2(fetchSource11, 4));
                i5.b_2 stepHandler = fetchSource11.j;
                Objects.requireNonNull(stepHandler);
                h_2 registryStorageStage1 = storeStorageStage6.e(new i5.w_2(stepHandler, 1));
                w0_2 lastHandler = fetchSource11.k;
                Objects.requireNonNull(lastHandler);
                h_2 storeStorageStage8 = registryStorageStage1.e(new i5.e_2(lastHandler, 3));
                h_2 storeStorageStage9 = storeStorageStage8.d(i5.o_2.f);
                h_2 storeStorageWrapper2 = h_2.f();
                storeStorageStage15 = storeStorageStage9.i(storeStorageWrapper2);
                return storeStorageStage15;
            case 6:
                r0_2 storeHolder2 = (r0_2) this.d;
                m5.n_2 appInfo2 = (m5.n_2) this.e;
                q0_2 messageModel2 = (q0_2) obj;
                q0_2 cachedModel = r0_2.d;
                Objects.requireNonNull(storeHolder2);
                // G is given the app key and storeHolder2.c(); a null item from G throws with "The
                // item is null" before any stage is created.
                String key = appInfo2.b();
                p0_2 storedItem = messageModel2.G(key, storeHolder2.c());
                Objects.requireNonNull(storedItem, "The item is null");
                j_2 storedSource = new j_2<>(storedItem);
                // The v_2 of kind 7 filters the stored item through test, and the holder's default
                // item is attached as the following source.
                v_2 dispatchHandler1 = new v_2(storeHolder2, appInfo2, 7);
                k9.e_2 firstStage = new k9.e_2<>(storedSource, dispatchHandler1);
                p0_2 defaultItem = storeHolder2.c();
                j_2 defaultSource = new j_2<>(defaultItem);
                k9.n_2 secondStage = new k9.n_2<>(firstStage, defaultSource);
                // The x_2 of kind 7 maps the item that comes out through this method's default
                // branch, producing an updated model.
                x_2 caseDispatchHandler2 = new x_2(messageModel2, appInfo2, 7);
                k_2 thirdStage = new k_2<>(secondStage, caseDispatchHandler2);
                androidx.core.view.inputmethod.a_2 completion = new androidx.core.view.inputmethod.a_2(storeHolder2, 6);
                return new k9.h_2<>(thirdStage, completion, false);
            default:
                q0_2 storeModel = (q0_2) this.d;
                m5.n_2 appInfo = (m5.n_2) this.e;
                p0_2 messageItem = (p0_2) obj;
                q0_2 messageModel = r0_2.d;
                com.google.protobuf.n_2.a_2 builder = p0_2.L(messageItem);
                builder.s();
                // F is applied to the copy after s(), and the count is then set to the old J()
                // plus one; for example, a J() of 2 becomes 3.
                p0_2.F((p0_2) builder.d);
                long count = messageItem.J() + 1L;
                builder.s();
                p0_2.E((p0_2) builder.d, count);
                p0_2 updatedItem = (p0_2) builder.q();
                // The updated item is put into a copy of the model under the app key, and
                // requireNonNull rejects a null key before the write.
                com.google.protobuf.n_2.a_2 builder2 = q0_2.H(storeModel);
                String appKey = appInfo.b();
                Objects.requireNonNull(appKey);
                builder2.s();
                q0_2 modelInstance = (q0_2) builder2.d;
                ((com.google.protobuf.w_2) q0_2.E(modelInstance)).put(appKey, updatedItem);
                q0_2 messageModel3 = (q0_2) builder2.q();
                return messageModel3;
        }
    }

    @Override
    public Object execute() {
        i_2 storageInstance = (i_2) this.d;
        Iterable events = (Iterable) this.e;
        // The whole event collection goes to c.m in a single call, and c is not consulted.
        storageInstance.c.m(events);
        return null;
    }

    @Override
    public void run() {
        switch (this.c) {
            // Case 3 stores the response in target.d; every other kind calls owner.b with the
            // bound request, just as v_2.run does.
            case 3:
                f_2 target = (f_2) this.d;
                e_2 response = (e_2) this.e;
                target.d = response;
                return;
            default:
                i5.x_2 owner = (i5.x_2) this.d;
                q6.b_2 campaignRequest = (q6.b_2) this.e;
                q6.b_2 cachedRequest = i5.x_2.c;
                owner.b(campaignRequest);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.c) {
            // Case 0 forwards an Exception to a_2.x; any other c forwards an am to a_2.k.
            case 0:
                a_2.x((b_2.a_2) this.d, (Exception) this.e, (b_2) obj);
                break;
            default:
                a_2.k((b_2.a_2) this.d, (am) this.e, (b_2) obj);
        }
    }
}
