package app.home;

import common.Unit;
import functions.Function2;
import runtime.Lambda;

public final class HomeAdapterIntPairCallbackAlt extends Lambda implements Function2 {
    public final HomeListAdapter adapter;

    public HomeAdapterIntPairCallbackAlt(HomeListAdapter homeListAdapter) {
        super(2);
        this.adapter = homeListAdapter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Both arguments are cast to Number, so any other type throws ClassCastException before
        // onItemClick is reached.
        int intValue = ((Number) obj).intValue();
        int id = ((Number) obj2).intValue();
        this.adapter.onItemClick.invoke(intValue, id);
        return Unit.INSTANCE;
    }
}
