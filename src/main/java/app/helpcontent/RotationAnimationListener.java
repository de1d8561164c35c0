/*
 * Completes one icon rotation started by RotationItemAnimator and hands the holder back to
 * RecyclerView.
 */
package app.helpcontent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Applies the final rotation and reports the change animation as finished.
 */
public final class RotationAnimationListener extends AnimatorListenerAdapter {

    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.ItemAnimator.ItemHolderInfo info;
    public final RotationItemAnimator itemAnimator;

    public RotationAnimationListener(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info, RotationItemAnimator rotationItemAnimator) {
        this.holder = holder;
        this.info = info;
        itemAnimator = rotationItemAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // These casts rely on animateChange attaching this listener only for an
        // ExpandableViewHolder with RotationItemHolderInfo records.
        View icon = ((HelpViewHolder.ExpandableViewHolder) holder).icon;
        if (icon != null) {
            ((View) icon).setRotation(((RotationItemHolderInfo) info).rotation);
        }

        // Runs after the final angle is set; without it RecyclerView would keep treating this
        // holder's change animation as running.
        itemAnimator.dispatchAnimationFinished(holder);
    }
}
