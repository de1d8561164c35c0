/*
 * Deferred click action for one gallery month row: invoking it passes the item's year and month to
 * the view holder's onItemClick callback.
 */
package app.artifact;

import app.database.entity.DailyChallengeMonth;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectAction extends Lambda<Unit> implements Function0<Unit> {
    public final GalleryAdapter.MonthViewHolder handler;

    public final DailyChallengeMonth item;

    public ItemSelectAction(GalleryAdapter.MonthViewHolder handler, DailyChallengeMonth item) {
        super(0);
        this.handler = handler;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        // onItemClick is read at invoke time, so the holder's current callback is the one used.
        handler.onItemClick.invoke(item.year, item.month);
        return Unit.INSTANCE;
    }
}
