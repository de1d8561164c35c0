/*
 * Coroutine body run for onEndNextAnimation: it promotes the adapter's nextItem to currentItem,
 * clears nextItem and asks the RecyclerView to rebind the tail of the list. It never suspends, so
 * it finishes in one call.
 */
package app.home;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.main.home.HomeListAdapter$onEndNextAnimation$2", f = "HomeListAdapter.kt", l = {}, m = "invokeSuspend")
public final class NotifyItemRangeChangedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeListAdapter this$0;

    public NotifyItemRangeChangedCoroutine(HomeListAdapter homeListAdapter, Continuation<? super NotifyItemRangeChangedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = homeListAdapter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotifyItemRangeChangedCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((NotifyItemRangeChangedCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        HomeListAdapter homeListAdapter = this.this$0;
        HomeItem item = homeListAdapter.nextItem;
        homeListAdapter.currentItem = item;
        homeListAdapter.nextItem = null;
        // The range starts at the last index of items and covers that position plus every one
        // after it; for example, 5 items and an item count of 7 give start 4 and count 3, so
        // positions 4 to 6 rebind.
        homeListAdapter.notifyItemRangeChanged(homeListAdapter.items.size() - 1, this.this$0.getItemCount() - this.this$0.items.size() + 1);
        return Unit.INSTANCE;
    }
}
