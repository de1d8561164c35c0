/*
 * View-animation end listener that hides the item view's bottom group, then starts the view's
 * completion animation toward toPuzzle, passing onEnd through unchanged.
 */
package app.home;

import android.view.animation.Animation;

import com.melvanex.sudoku.kingdom.ui.screen.main.home.HomePuzzleItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import listener.AnimationEndListener;

public final class PuzzleItemAnimationEndListener extends AnimationEndListener {
    public final Function0<Unit> onEnd;
    public final HomeItem toPuzzle;
    public final HomePuzzleItemView $itemView;

    public PuzzleItemAnimationEndListener(HomePuzzleItemView homePuzzleItemView, HomeItem homeItem, Function0<Unit> function0) {
        this.$itemView = homePuzzleItemView;
        this.toPuzzle = homeItem;
        this.onEnd = function0;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 8 is View.GONE; the group is hidden before the completion animation begins.
        this.$itemView.getBinding().bottomGroup.setVisibility(8);
        this.$itemView.startCompletionAnimation(this.toPuzzle, this.onEnd);
    }
}
