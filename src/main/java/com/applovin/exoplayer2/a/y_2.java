/*
 * Holds a listener, an int code and a selector, and forwards the code together with the dispatched
 * b_2 to a_2.n when c is 0 and to a_2.X otherwise.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class y_2 implements p_2.a_2 {
    // Selects which listener call invoke performs.
    public final int c;
    public final b_2.a_2 d;
    public final int e;

    public y_2(b_2.a_2 listener, int code, int kind) {
        this.c = kind;
        this.d = listener;
        this.e = code;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.n(this.d, this.e, (b_2) obj);
            
                break;
            default:
                a_2.X(this.d, this.e, (b_2) obj);
        }
    }
}
