/*
 * Turns a Kotlin no-argument callback into an Animator listener that acts only when an animation
 * ends; the other callbacks keep the adapter's empty behavior.
 */
package app.artifact;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndCallbackListener extends AnimatorListenerAdapter {
    public AnimationEndCallbackListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    public final Function0<Unit> onEnd;

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        
        // The callback runs after the superclass hook, and a null animation fails the check above
        // before either runs.
        super.onAnimationEnd(animation);
        onEnd.invoke();
    }
}
