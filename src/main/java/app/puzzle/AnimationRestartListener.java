/*
 * When the animation it listens to ends, starts the stored next animation on the manager's board
 * container, so two view animations run one after the other.
 */
package app.puzzle;

import android.view.animation.Animation;

import listener.AnimationEndListener;

public final class AnimationRestartListener extends AnimationEndListener {
    public final Animation animation;
    public final PuzzleAnimationManager owner;

    public AnimationRestartListener(PuzzleAnimationManager manager, Animation nextAnimation) {
        this.owner = manager;
        this.animation = nextAnimation;
    }

    @Override
    public void onAnimationEnd(Animation endedAnimation) {
        this.owner.binding.boardContainer.startAnimation(this.animation);
    }
}
