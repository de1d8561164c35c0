/*
 * Keeps the suspended state of MainActivityViewModel.initUserProperty: L$0 and L$1 hold saved
 * values, label holds the resume point, and invokeSuspend stores the resumed value and then calls
 * initUserProperty again with this same object as its continuation.
 */
package app.main.viewmodel;

import ba.c_2;
import ba.e_2;
import z9.d_2;

@e_2(c = "com.melvanex.sudoku.kingdom.MainActivityViewModel", f = "MainActivityViewModel.kt", l = {159, 160}, m = "initUserProperty")
public final class InitUserPropertyContinuation extends c_2 {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final MainActivityViewModel this$0;

    public InitUserPropertyContinuation(MainActivityViewModel mainActivityViewModel, d_2<? super InitUserPropertyContinuation> continuation) {
        super((d_2) continuation);
        this.this$0 = mainActivityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the lower bits of label, the resume point, unchanged.
        this.label |= Integer.MIN_VALUE;
        return MainActivityViewModel.initUserProperty(this.this$0, this);
    }
}
