package com.melvanex.sudoku.kingdom.ui.screen.artifact;

import ad.p_2;

import app.artifact.StartAcquisitionAnimation;

import functions.a_2;

import ha.j_2;

import vc.f_2;

import w9.k_2;

import y1.c_2;

/**
 * Zero-argument callback that starts the artifact acquisition animation for its fragment.
 */
public final class ArtifactLaunchAction extends j_2 implements a_2 {
    public final ArtifactTileDialogFragment fragment;

    @Override
    public final Object invoke() {
        ArtifactTileDialogFragment artifactTileDialogFragment = this.fragment;
        int i = ArtifactTileDialogFragment.NO_VALUE;
        // Every invoke builds a fresh StartAcquisitionAnimation, so repeated calls never share one
        // instance.
        f_2.c(c_2.b(p_2.a), null, 0, new StartAcquisitionAnimation(artifactTileDialogFragment, null), 3, null);
        return k_2.a;
    }

    public ArtifactLaunchAction(ArtifactTileDialogFragment artifactTileDialogFragment) {
        super(0);
        this.fragment = artifactTileDialogFragment;
    }
}
