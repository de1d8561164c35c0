/*
 * Base holder with one subclass per row type: ExpandableViewHolder for the question row and
 * ContentViewHolder for the answer row, each keeping its view binding. The marker parameter is
 * unused, and both subclasses pass null for it.
 */
package app.helpcontent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IconLabelBinding;
import app.ui.binding.StatRowBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Unit;

public abstract class HelpViewHolder extends RecyclerView.ViewHolder {

    public HelpViewHolder(View view, DefaultConstructorMarker marker) {
        super(view);
    }

    public static final class ExpandableViewHolder extends HelpViewHolder {
        public static final int TYPE_EXPANDABLE = 0;

        public final IconLabelBinding binding;
        public final Function0<Unit> toggleAction;
        /**
         * Assigned in onBindViewHolder rather than in the constructor, so it stays null until the
         * holder is first bound; the rotation animator and its listener read it.
         */
        public View icon;

        public ExpandableViewHolder(final IconLabelBinding binding, final Function0<Unit> toggleAction) {
            super(binding.getRoot(), null);
            this.binding = binding;
            this.toggleAction = toggleAction;
        }
    }

    public static final class ContentViewHolder extends HelpViewHolder {
        public final StatRowBinding binding;

        public ContentViewHolder(final StatRowBinding binding) {
            super(binding.getRoot(), null);
            this.binding = binding;
        }
    }
}
