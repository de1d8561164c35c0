/*
 * A no-argument Kotlin function object that launches a coroutine on the main dispatcher when
 * invoked. The coroutine runs DismissAfterDelayAction for the captured dialog fragment.
 */
package grade.animation;

import androidx.annotation.NonNull;

import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileDialogFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GradeDialogAttachLambda extends Lambda<Unit> implements Function0<Unit> {
    public final GradeIconTileDialogFragment fragment;

    public GradeDialogAttachLambda(GradeIconTileDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public Unit invoke() {
        // Dismisses the dialog 1.5 s after the new grade's icon has landed.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new DismissAfterDelayAction(fragment).start(continuation));
        // invoke returns Unit at once without waiting for the coroutine, so the dismissal happens
        // later on the main thread.
        return Unit.INSTANCE;
    }
}
