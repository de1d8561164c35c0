/*
 * Dispatcher event that stores a target object and a boolean flag; when invoked it casts the
 * target and the dispatched object and passes them, with the flag, to a static helper.
 */
package app.task;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.l.p_2;

import dispatch.Dispatcher;

public final class FlagCallback implements Dispatcher.Event, p_2.a_2 {
    public final boolean flag;
    public final Object target;

    public FlagCallback(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override // dispatch.Dispatcher.Event
    public void invoke(Object obj) {
        a_2.i((b_2.a_2) this.target, this.flag, (b_2) obj);
    }
}
