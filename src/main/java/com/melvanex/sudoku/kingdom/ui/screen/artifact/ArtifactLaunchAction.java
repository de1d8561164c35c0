/*
 * Wraps a dialog fragment in a no-argument callback. Each invoke launches a coroutine on the main
 * dispatcher that runs startAcquisitionAnimation for that fragment, then returns Unit at once
 * without waiting for the animation. The coroutine scope is built inside invoke and never stored,
 * so this class holds no handle that could cancel the launch.
 */
package com.melvanex.sudoku.kingdom.ui.screen.artifact;

import app.artifact.StartAcquisitionAnimationKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ArtifactLaunchAction extends Lambda<Unit> implements Function0<Unit> {
    public final ArtifactTileDialogFragment fragment;

    @Override
    public final Unit invoke() {
        ArtifactTileDialogFragment artifactTileDialogFragment = this.fragment;
        // Every invoke starts the acquisition animation anew on the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> StartAcquisitionAnimationKt.startAcquisitionAnimation(artifactTileDialogFragment, continuation));
        return Unit.INSTANCE;
    }

    public ArtifactLaunchAction(ArtifactTileDialogFragment artifactTileDialogFragment) {
        // Arity 0 matches the Function0 contract.
        super(0);
        this.fragment = artifactTileDialogFragment;
    }
}
