/*
 * Calls a() on the d_2 from b(), then looks up w5.a_2 through d.
 */
package app.perf;

import h4.d_2;

public final class PerfRegistrar implements x5.a_2.a_3 {
    @Override
    public void a() {
        a6.a_2 logger = w5.a_2.f;
        d_2 app = d_2.b();
        app.a();
        w5.a_2 performance = (w5.a_2) app.d.a(w5.a_2.class);
    }
}
