package app.artifact;

import app.database.entity.DailyChallengeMonth;

/**
 * Callback that passes the captured item's year and month to the holder's onItemClick, read at
 * invoke time.
 */
public final class ItemSelectAction extends ha.j_2 implements ga.a_2<w9.k_2> {
    public final GalleryAdapter.MonthViewHolder handler;

    public final DailyChallengeMonth item;

    public ItemSelectAction(GalleryAdapter.MonthViewHolder handler, DailyChallengeMonth item) {
        super(0);
        this.handler = handler;
        this.item = item;
    }

    @Override
    public w9.k_2 invoke() {
        handler.onItemClick.invoke(item.year, item.month);
        return w9.k_2.a;
    }
}
