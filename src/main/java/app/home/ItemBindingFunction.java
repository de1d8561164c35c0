package app.home;

import common.Unit;
import functions.Function0;
import runtime.Lambda;

public final class ItemBindingFunction extends Lambda implements Function0 {
    public final HomeListAdapter.HomeCurrentItemViewHolder holder;
    public final int position;
    public final HomeItem item;

    public ItemBindingFunction(HomeListAdapter.HomeCurrentItemViewHolder homeCurrentItemViewHolder, int i, HomeItem homeItem) {
        super(0);
        this.holder = homeCurrentItemViewHolder;
        this.position = i;
        this.item = homeItem;
    }

    @Override
    public Object invoke() {
        HomeListAdapter.HomeCurrentItemViewHolder homeCurrentItemViewHolder = this.holder;
        int i = this.position;
        HomeItem homeItem = this.item;
        // A null item is accepted here and binds a null level rather than failing at this call.
        homeCurrentItemViewHolder.bindLevel(i, homeItem != null ? homeItem.level : null);
        return Unit.INSTANCE;
    }
}
