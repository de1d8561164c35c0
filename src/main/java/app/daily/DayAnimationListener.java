/*
 * Stops a day's pulse once a stop has been requested. StartDayAnimationCoroutine sets
 * animationPending on animating days other than its target, and at the next repeat of that day's
 * pulse this listener clears the animation, resets the scale to 1, cancels the Lottie overlay and
 * hides it (GONE, 8). It then clears both flags so the day can be animated again.
 */
package app.daily;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import listener.AnimationEndListener;
import logging.Logger2;

public final class DayAnimationListener extends AnimationEndListener {
    public final CalendarDayView dayView;

    public DayAnimationListener(CalendarDayView calendarDayView) {
        super();
        this.dayView = calendarDayView;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (this.dayView.animationPending) {
            FrameLayout frameLayout = this.dayView.binding.root;
            frameLayout.clearAnimation();
            frameLayout.setScaleX(1.0f);
            frameLayout.setScaleY(1.0f);
            LottieAnimationView lottieAnimationView = this.dayView.binding.animationView;
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.clearAnimation();
            lottieAnimationView.setVisibility(8);
            this.dayView.animating = false;
            this.dayView.animationPending = false;
            Logger2.log(new StringBuilder("stop animation. day -> ").append(this.dayView.day).toString());
        }
    }
}
