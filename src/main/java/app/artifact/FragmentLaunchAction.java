/*
 * Holds the dialog fragment so that a no-argument callback can pass it to openItemDelayCoroutine.
 * invoke only schedules the coroutine, and all the opening work happens inside it.
 */
package app.artifact;

import com.melvanex.sudoku.kingdom.ui.screen.artifact.ArtifactTileDialogFragment;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * No-argument callback. It launches openItemDelayCoroutine for the fragment on the main thread,
 * then returns.
 */
public final class FragmentLaunchAction extends Lambda<Unit> implements Function0<Unit> {
    public final ArtifactTileDialogFragment fragment;

    public FragmentLaunchAction(ArtifactTileDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Each call makes a fresh scope on the main dispatcher and discards the returned Job, so
        // nothing here can cancel the coroutine. It is scheduled at once with
        // CoroutineStart.DEFAULT and no extra context.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> OpenItemDelayCoroutineKt.openItemDelayCoroutine(fragment, continuation));
        return Unit.INSTANCE;
    }
}
