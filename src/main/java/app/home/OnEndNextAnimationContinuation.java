/*
 * Saved state for a suspended onEndNextAnimation call on the adapter: L$0 keeps a value across the
 * suspension, result holds the resumed value and label holds the resume point.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.melvanex.sudoku.kingdom.ui.screen.main.home.HomeListAdapter", f = "HomeListAdapter.kt", l = {210}, m = "onEndNextAnimation")
public final class OnEndNextAnimationContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final HomeListAdapter this$0;

    public OnEndNextAnimationContinuation(HomeListAdapter homeListAdapter, Continuation<? super OnEndNextAnimationContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = homeListAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so onEndNextAnimation continues from
        // the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onEndNextAnimation(this);
    }
}
