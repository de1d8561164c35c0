/*
 * Callback that asks the main activity to show an interstitial under the "after_puzzle" key, with
 * a PuzzleMusicToggleAction for the same fragment as its follow-up. It does this only while the
 * puzzle fragment is not detached; for a detached fragment invoke does nothing and returns Unit.
 */
package com.melvanex.sudoku.kingdom.ui.screen.puzzle;

import app.puzzle.PuzzleMusicToggleAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AfterPuzzleNavigation extends Lambda implements Function0 {
    public final PuzzleFragment fragment;

    @Override
    public final Object invoke() {
        PuzzleFragment puzzleFragment = this.fragment;
        int i = PuzzleFragment.DEFAULT_VALUE;
        if (!puzzleFragment.isDetached()) {
            puzzleFragment.getMainActivity().showInterstitial("after_puzzle", new PuzzleMusicToggleAction(puzzleFragment));
        }
        return Unit.INSTANCE;
    }

    public AfterPuzzleNavigation(PuzzleFragment puzzleFragment) {
        super(0);
        this.fragment = puzzleFragment;
    }
}
