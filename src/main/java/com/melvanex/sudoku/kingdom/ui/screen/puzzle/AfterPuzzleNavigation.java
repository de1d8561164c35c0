package com.melvanex.sudoku.kingdom.ui.screen.puzzle;

import app.puzzle.PuzzleMusicToggleAction;

import functions.a_2;

import ha.j_2;

import w9.k_2;

public final class AfterPuzzleNavigation extends j_2 implements a_2 {
    public final PuzzleFragment fragment;

    @Override
    public final Object invoke() {
        PuzzleFragment puzzleFragment = this.fragment;
        int i = PuzzleFragment.DEFAULT_VALUE;
        // A detached fragment skips the post-puzzle step entirely. Nothing is queued and no error
        // is raised.
        if (!puzzleFragment.isDetached()) {
            puzzleFragment.getMainActivity().runAfterPlacement("after_puzzle", new PuzzleMusicToggleAction(puzzleFragment));
        }
        return k_2.a;
    }

    public AfterPuzzleNavigation(PuzzleFragment puzzleFragment) {
        super(0);
        this.fragment = puzzleFragment;
    }
}
