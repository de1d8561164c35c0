/*
 * Listener that runs when the replayed Lottie loading animation ends. It fades that view out over
 * 150 ms and hides it, clears the manager's animating flag and runs the completion callback.
 * LottieEndListener attaches it just before the replay.
 */
package app.puzzle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FadeOutEndListener extends AnimatorListenerAdapter {
    public static final int INITIAL_STATE = 0;
    public final PuzzleAnimationManager holder;
    public final LottieAnimationView lottieView;
    public final Function0<Unit> onFinished;

    public FadeOutEndListener(PuzzleAnimationManager puzzleAnimationManager, Function0<Unit> function0, LottieAnimationView lottieAnimationView) {
        this.holder = puzzleAnimationManager;
        this.onFinished = function0;
        this.lottieView = lottieAnimationView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        // The fade is queued on the view's property animator, and GONE is set only when the fade
        // finishes. The flag reset and the callback below run right away without waiting for the
        // fade.
        this.holder.binding.loadingAnimation.animate().setDuration(150).alpha(0.0f).withEndAction(() -> this.lottieView.setVisibility(View.GONE));
        this.holder.animating = false;
        this.onFinished.invoke();
    }
}
