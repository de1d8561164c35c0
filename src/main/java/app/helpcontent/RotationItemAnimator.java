/*
 * Extends the default item animator so a help question's icon turns between its rotation before
 * and after a layout change. Both layout passes record a RotationItemHolderInfo for help holders,
 * animateChange runs a rotation ObjectAnimator between the two recorded angles, and
 * RotationAnimationListener sets the final angle when it ends.
 */
package app.helpcontent;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Animates the rotation of the help item's icon when the item changes.
 */
public final class RotationItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder holder,
                                 RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                                 RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        if (preInfo instanceof RotationItemHolderInfo
            && postInfo instanceof RotationItemHolderInfo
            && holder instanceof HelpViewHolder.ExpandableViewHolder) {
            View icon = ((HelpViewHolder.ExpandableViewHolder) holder).icon;
            // On expanding, the pre-layout record is taken before the rebind (rotation 0) and the
            // post-layout record after it (-180), so the icon turns from 0 to -180; collapsing
            // runs from -180 back to 0.
            ObjectAnimator rotationAnimation = ObjectAnimator.ofFloat(icon, View.ROTATION, ((RotationItemHolderInfo) preInfo).rotation, ((RotationItemHolderInfo) postInfo).rotation);
            rotationAnimation.addListener(new RotationAnimationListener(holder, postInfo, this));
            rotationAnimation.start();
        }
        // The superclass still handles its own change processing for this holder and supplies the
        // return value.
        return super.animateChange(oldHolder, holder, preInfo, postInfo);
    }

    // Capture the current rotation state after the new layout has been applied

    @Override
    public RecyclerView.ItemAnimator.ItemHolderInfo recordPostLayoutInformation(RecyclerView.State state, RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof HelpViewHolder
               ? new RotationItemHolderInfo().setFrom(viewHolder)
               : super.recordPostLayoutInformation(state, viewHolder);
    }

    // Capture the current rotation state before the new layout has been applied

    @Override
    public RecyclerView.ItemAnimator.ItemHolderInfo recordPreLayoutInformation(RecyclerView.State state, RecyclerView.ViewHolder viewHolder, int changeFlags, List<Object> payloads) {
        return viewHolder instanceof HelpViewHolder
               ? new RotationItemHolderInfo().setFrom(viewHolder)
               : super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
    }

    // Always reuse the ViewHolder.

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Returning true makes RecyclerView rebind the existing holder on a change instead of
        // creating a new one, so both records read the same icon view.
        return true;
    }
}
