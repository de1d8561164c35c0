/*
 * Binds two objects and a long so that one instance can either reschedule an event in storage or
 * forward a listener call that carries the long.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import g1.q_2;

import n1.i_2;

public final class w_2 implements p_2.a_2, p1.a_2.a_3 {
    public final Object d;
    public final Object e;
    public final long c;

    public w_2(Object first, Object second, long delayMillis) {
        this.d = first;
        this.e = second;
        this.c = delayMillis;
    }

    @Override
    public Object execute() {
        i_2 storageInstance = (i_2) this.d;
        q_2 event = (q_2) this.e;
        long delay = this.c;
        // The stored time is the current g.a() plus c; for example, a clock of 1000 with c of 500
        // stores 1500.
        storageInstance.c.v(event, storageInstance.g.a() + delay);
        return null;
    }

    @Override
    public void invoke(Object obj) {
        a_2.z((b_2.a_2) this.d, this.e, this.c, (b_2) obj);
    }
}
