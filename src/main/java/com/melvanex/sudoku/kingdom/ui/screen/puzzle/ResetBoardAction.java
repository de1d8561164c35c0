/*
 * Callback that takes the game board from the fragment's view model, clears its selection, then
 * calls highlightNumber with 0, and returns Unit.
 */
package com.melvanex.sudoku.kingdom.ui.screen.puzzle;

import app.puzzle.model.PuzzleBoard;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ResetBoardAction extends Lambda implements Function0 {
    public final PuzzleFragment fragment;

    @Override
    public final Object invoke() {
        // The view model is read on each invoke, not at construction.
        PuzzleBoard puzzleBoard = this.fragment.getViewModel().game;
        puzzleBoard.clearSelection();
        puzzleBoard.highlightNumber(0);
        return Unit.INSTANCE;
    }

    public ResetBoardAction(PuzzleFragment puzzleFragment) {
        super(0);
        this.fragment = puzzleFragment;
    }
}
