package app.popup.menu;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton;

import ba.e_2;
import ba.j_2;

import functions.p_2;

import t3.v0;

import vc.b0_2;

import w9.k_2;

import z9.d_2;

@e_2(
        c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton$singleTap$1",
        f = "NumberButton.kt",
        l = {},
        m = "invokeSuspend"
)
public final class NumberButtonSingleTapAction extends j_2 implements p_2 {
    public final NumberButton this$0;

    public NumberButtonSingleTapAction(NumberButton numberButton, d_2<? super NumberButtonSingleTapAction> continuation) {
        super(2, (d_2) continuation);
        this.this$0 = numberButton;
    }

    @Override
    public final d_2<k_2> create(Object obj, d_2<?> continuation) {
        return (d_2<k_2>) (d_2) new NumberButtonSingleTapAction(this.this$0, (d_2) continuation);
    }

    // Runs the tap callback directly and completes without suspending.
    @Override
    public final Object invokeSuspend(Object obj) {
        v0.I(obj);
        this.this$0.getOnSingleTap().invoke();
        return k_2.a;
    }

    // Each call makes a new instance via create bound to the same button, then runs it
    // immediately.
    @Override
    public Object invoke(Object obj, Object obj2) {
        b0_2 coroutineScope = (b0_2) obj;
        d_2 continuation = (d_2) obj2;
        return ((NumberButtonSingleTapAction) create(coroutineScope, continuation)).invokeSuspend(k_2.a);
    }
}
