/*
 * Animator listener that, when a crown animation ends, fades out the animated view and recomputes
 * the grade bar's progress from the crown count, optionally refreshing the grade texts. The
 * fragment's view model supplies the grade bounds: getStageItem gives the current grade and
 * getHomeItem the next one, which may be null.
 */
package app.home;

import android.animation.Animator;
import android.view.View;

import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.screen.main.home.GradeView;

import java.util.Objects;

import app.ui.binding.StatusCardBinding;
import app.model.GradeInfo;
import logging.Logger2;

public final class CrownProgressAnimationListener implements Animator.AnimatorListener {
    public final HomeFragment adapter;
    public final int crown;
    public final boolean showText;
    public final View view;

    public CrownProgressAnimationListener(HomeFragment homeFragment, int i, boolean z, View view2, long durationMs) {
        this.adapter = homeFragment;
        this.crown = i;
        this.showText = z;
        this.view = view2;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Does nothing once the fragment is no longer added, so a late animation end does not
        // touch its binding or view model.
        if (this.adapter.isAdded()) {
            this.view.animate().setDuration(50L).alpha(0.0f);
            GradeView gradeView = this.adapter.binding.gradeView;
            int i = this.crown;
            GradeInfo currentGrade = this.adapter.getViewModel().getStageItem(this.crown);
            GradeInfo nextGrade = this.adapter.getViewModel().getHomeItem(this.crown);
            boolean z = this.showText;
            Objects.requireNonNull(gradeView);
            // Progress is the crowns earned inside the current grade divided by the grade's span;
            // for example, crown 25 with current minimum 20 and next minimum 30 gives 5/10 = 0.5.
            // With no next grade the span equals the earned count, so a nonzero count fills the
            // bar.
            int i2 = i - currentGrade.minValue;
            int i3 = nextGrade != null ? nextGrade.minValue - currentGrade.minValue : i2;
            gradeView.progress = ((float) i2) / ((float) i3);
            Logger2.log("currentCrown:" + i + " progress" + ':' + gradeView.progress);
            if (z) {
                StatusCardBinding binding = gradeView.binding;
                binding.firstText.setText(gradeView.getContext().getString(R.string.grade, Integer.valueOf(currentGrade.id)));
                binding.secondText.setText(currentGrade.name);
                binding.title.setText(gradeView.getContext().getString(R.string.points_found, Integer.valueOf(i2), Integer.valueOf(i3)));
                binding.thirdIcon.animate().alpha(0.0f).start();
            }
            gradeView.updateProgressWidth();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
