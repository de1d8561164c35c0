/*
 * Records an ExpandableViewHolder's icon rotation alongside the usual item bounds for
 * RotationItemAnimator.
 */
package app.helpcontent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RotationItemHolderInfo extends RecyclerView.ItemAnimator.ItemHolderInfo {

    public float rotation;

    @Override
    public RecyclerView.ItemAnimator.ItemHolderInfo setFrom(RecyclerView.ViewHolder holder) {
        if (holder instanceof HelpViewHolder.ExpandableViewHolder) {
            View v = ((HelpViewHolder.ExpandableViewHolder) holder).icon;
            // A holder not yet bound has a null icon and records 0; other holder types keep the
            // field's default of 0.
            rotation = v != null ? ((View) v).getRotation() : 0f;
        }
        RecyclerView.ItemAnimator.ItemHolderInfo info = super.setFrom(holder);
        return info;
    }
}
