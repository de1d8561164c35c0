package app.popup.menu;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleDailyChallengeView;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

import functions.a_2;
import functions.l_2;

import ha.j_2;

import w9.k_2;

import y1.c_2;

/**
 * Handles the click event for the daily challenge button.
 * Invokes the optional on-click callback if provided.
 */
public final class PuzzleDailyChallengeClickHandler extends j_2 implements l_2 {
    public final PuzzleDailyChallengeView view;

    public PuzzleDailyChallengeClickHandler(PuzzleDailyChallengeView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object obj) {
        c_2.k((SoundEffectButton) obj, "it");

        a_2<k_2> onClick = view.getOnClick();
        if (onClick != null) {
            onClick.invoke();
        }
        return k_2.a;
    }
}
