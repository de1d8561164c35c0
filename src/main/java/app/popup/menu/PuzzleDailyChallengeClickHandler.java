/*
 * Bridges the button's click lambda to the view's current onClick. The callback is read at each
 * click, so one set or cleared after this handler was built still takes effect.
 */
package app.popup.menu;

import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleDailyChallengeView;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the click event for the daily challenge button.
 * Invokes the optional on-click callback if provided.
 */
public final class PuzzleDailyChallengeClickHandler extends Lambda implements Function1 {
    public final PuzzleDailyChallengeView view;

    public PuzzleDailyChallengeClickHandler(PuzzleDailyChallengeView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object obj) {
        // The clicked button is used for nothing beyond this null and type check.
        Intrinsics.checkNotNullParameter((SoundEffectButton) obj, "it");

        Function0<Unit> onClick = view.getOnClick();
        if (onClick != null) {
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
