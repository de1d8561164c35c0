/*
 * Deferred binding step that, when invoked, calls the current-item holder's bindLevel with the
 * captured position and the item's level.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemBindingFunction extends Lambda implements Function0 {
    public final HomeListAdapter.CurrentItemViewHolder holder;
    public final int position;
    public final HomeItem item;

    public ItemBindingFunction(HomeListAdapter.CurrentItemViewHolder homeCurrentItemViewHolder, int i, HomeItem homeItem) {
        super(0);
        this.holder = homeCurrentItemViewHolder;
        this.position = i;
        this.item = homeItem;
    }

    @Override
    public Object invoke() {
        HomeListAdapter.CurrentItemViewHolder homeCurrentItemViewHolder = this.holder;
        int i = this.position;
        HomeItem homeItem = this.item;
        // A null item does not throw here: bindLevel is called with a null level instead.
        homeCurrentItemViewHolder.bindLevel(i, homeItem != null ? homeItem.level : null);
        return Unit.INSTANCE;
    }
}
