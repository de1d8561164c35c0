package app.popup.menu;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.melvanex.sudoku.kingdom.SudokuApplication;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton;

import ba.e_2;
import ba.j_2;

import functions.p_2;

import t3.v0;

import vc.b0_2;

import w9.k_2;

import y1.c_2;

import z9.d_2;

@e_2(
        c = "com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton$longTap$1",
        f = "NumberButton.kt",
        l = {},
        m = "invokeSuspend"
)
public final class NumberButtonLongTapAction extends j_2 implements p_2 {
    // Each instance is bound to one button; create makes a fresh one per run.
    public final NumberButton this$0;

    public NumberButtonLongTapAction(NumberButton numberButton, d_2<? super NumberButtonLongTapAction> continuation) {
        super(2, (d_2) continuation);
        this.this$0 = numberButton;
    }

    @Override
    public final d_2<k_2> create(Object obj, d_2<?> continuation) {
        return (d_2<k_2>) (d_2) new NumberButtonLongTapAction(this.this$0, (d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The tap callback runs before the vibration, so it fires even if vibration then throws.
        v0.I(obj);
        this.this$0.getOnLongTap().invoke();
        SudokuApplication.Companion companion = SudokuApplication.Companion;
        SudokuApplication app = SudokuApplication.instance;
        // Without an application instance the vibration is skipped silently.
        if (app != null) {
            // VibrationEffect exists from API 26; older versions use the plain duration call; both
            // vibrate for 50 ms.
            if (Build.VERSION.SDK_INT >= 26) {
                VibrationEffect effect = VibrationEffect.createOneShot(50L, -1);
                Vibrator vibrator = app.vibrator;
                // Unlike a missing application instance, a null vibrator is not skipped; it ends
                // in a throw.
                if (vibrator == null) {
                    c_2.I("vibrator");
                    throw null;
                }
                vibrator.vibrate(effect);
            } else {
                Vibrator vibrator = app.vibrator;
                if (vibrator == null) {
                    c_2.I("vibrator");
                    throw null;
                }
                vibrator.vibrate(50L);
            }
        }
        return k_2.a;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        b0_2 coroutineScope = (b0_2) obj;
        d_2 continuation = (d_2) obj2;
        return ((NumberButtonLongTapAction) create(coroutineScope, continuation)).invokeSuspend(k_2.a);
    }
}
