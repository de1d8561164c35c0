/*
 * Two-argument callback that unboxes both Integer arguments and forwards them, in the same order,
 * to the adapter's onItemClick handler; a null argument throws on unboxing.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HomeAdapterIntPairCallback extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {
    public final HomeListAdapter adapter;

    public HomeAdapterIntPairCallback(HomeListAdapter homeListAdapter) {
        super(2);
        this.adapter = homeListAdapter;
    }

    @Override
    public Unit invoke(Integer obj, Integer obj2) {
        int intValue = ((Number) obj).intValue();
        int id = ((Number) obj2).intValue();
        // The handler is read on every call, so a handler replaced later is used.
        this.adapter.getOnItemClick().invoke(intValue, id);
        return Unit.INSTANCE;
    }
}
