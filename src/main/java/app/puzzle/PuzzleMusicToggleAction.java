/*
 * Callback that takes a Boolean flag, starts the music player and then moves the finished puzzle
 * on to completion. The flag matters only for the confetti coroutine; the daily-challenge branch
 * does not use it.
 */
package app.puzzle;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;

import java.util.Objects;

import app.settings.MusicViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class PuzzleMusicToggleAction extends Lambda implements Function1 {
    public final PuzzleFragment fragment;

    public PuzzleMusicToggleAction(PuzzleFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing throws NullPointerException on a null argument.
        boolean isBgmOn = (Boolean) obj;
        MusicViewModel musicViewModel = MusicViewModel.musicPlayer;
        // With no music player the method throws, and neither completion branch runs.
        if (musicViewModel != null) {
            musicViewModel.startMusic();
            Logger2.log("music start");
            // Daily challenges complete at once. Other puzzles run the confetti coroutine on a main
            // scope instead.
            if (this.fragment.getViewModel().isDailyChallenge()) {
                PuzzleFragment.completePuzzle(this.fragment);
            } else {
                PuzzleFragment puzzleFragment = this.fragment;
                Objects.requireNonNull(puzzleFragment);
                // The new scope is not tied to the fragment, and launch returns before the
                // coroutine body runs.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CrownConfettiCoroutine(isBgmOn, puzzleFragment, null));
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("musicPlayer");
        throw null;
    }
}
