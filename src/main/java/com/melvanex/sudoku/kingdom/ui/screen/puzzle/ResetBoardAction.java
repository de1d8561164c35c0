package com.melvanex.sudoku.kingdom.ui.screen.puzzle;

import app.puzzle.model.PuzzleBoard;

import functions.a_2;

import ha.j_2;

import w9.k_2;

/**
 * Callback handed to HideAnimationListener on puzzle completion. It clears the board's selection,
 * then calls highlightNumber(0).
 */
public final class ResetBoardAction extends j_2 implements a_2 {
    public final PuzzleFragment fragment;

    @Override
    public final Object invoke() {
        PuzzleBoard puzzleBoard = this.fragment.getViewModel().board;
        puzzleBoard.clearSelection();
        puzzleBoard.highlightNumber(0);
        return k_2.a;
    }

    public ResetBoardAction(PuzzleFragment puzzleFragment) {
        super(0);
        this.fragment = puzzleFragment;
    }
}
