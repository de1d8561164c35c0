/*
 * Shows one help entry in a RecyclerView as a question row and, while expanded, a second answer
 * row beneath it. The row count and all bound text come from the single helpContentItem and the
 * expanded flag, not from any list submitted to the ListAdapter. Tapping the question row runs a
 * ToggleExpandAction bound to this adapter, which flips expanded and sends the row notifications.
 * Binding then sets the icon rotation that RotationItemAnimator animates between its pre- and
 * post-layout records.
 */
package app.helpcontent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.IconLabelBinding;
import app.ui.binding.StatRowBinding;

import com.melvanex.sudoku.kingdom.R;
import theme.ColorSelector;

public final class HelpContentAdapter extends ListAdapter<HelpContentItem, HelpViewHolder> {

    public final HelpContentItem helpContentItem;
    /**
     * Read by getItemCount and onBindViewHolder; ToggleExpandAction flips it and sends the
     * matching insert or remove notification in the same step.
     */
    public boolean expanded;

    public HelpContentAdapter(HelpContentItem helpContentItem) {
        super(new HelpContentDiffCallback());
        this.helpContentItem = helpContentItem;
    }

    @Override
    public int getItemCount() {
        // Collapsed gives 1 (question only) and expanded gives 2 (question and answer).
        return expanded ? 2 : 1;
    }

    // The question row comes first, the answer row second
    @Override
    public int getItemViewType(int position) {
        // Any position other than 0, such as 1, maps to type 2.
        return position == 0 ? 1 : 2;
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_question, parent, false);
                // missingId tracks the child being looked up, so the exception below names the
                // first required view that was not found.
                int missingId = R.id.help_question_icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.help_question_icon);
                if (icon != null) {
                    missingId = R.id.help_question_label;
                    TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.help_question_label);
                    if (label != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        IconLabelBinding binding = new IconLabelBinding(root, icon, label);
                        // The toggle action holds this adapter as its receiver, so a tap on the
                        // question row flips this adapter's shared expanded flag.
                        ToggleExpandAction toggleAction = new ToggleExpandAction(this);
                        return new HelpViewHolder.ExpandableViewHolder(binding, toggleAction);
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_answer, parent, false);
                int missingId = R.id.help_answer_text;
                MaterialTextView text = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.help_answer_text);
                if (text != null) {
                    missingId = R.id.help_answer_image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.help_answer_image);
                    if (image != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        StatRowBinding binding = new StatRowBinding(root, text, image);
                        return new HelpViewHolder.ContentViewHolder(binding);
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            default: {
                // getItemViewType only returns 1 or 2, so any other type is rejected here.
                throw new IllegalArgumentException();
            }
        }
    }

    @Override
    public void onBindViewHolder(HelpViewHolder viewHolder, int position) {
        if (viewHolder instanceof HelpViewHolder.ExpandableViewHolder) {
            HelpViewHolder.ExpandableViewHolder expandableHolder = (HelpViewHolder.ExpandableViewHolder) viewHolder;
            HelpContentItem content = helpContentItem;
            boolean expanded = this.expanded;
            ColorSelector colorSelector = ColorSelector.colorSelector;
            // Colours come from whichever scheme is selected in the shared ColorSelector at the
            // time of this bind, so a scheme change shows after the next rebind.
            ColorSelector.ColorScheme palette = colorSelector.schemes.get(colorSelector.selectedIndex);
            TextView label = expandableHolder.binding.label;
            label.setText(content.question);
            label.setTextColor(palette.textColor);
            ImageView icon = expandableHolder.binding.icon;
            icon.setColorFilter(palette.iconColor);
            // The icon is turned over while the answer is shown
            icon.setRotation(expanded ? -180.0F : 0.0F);
            // The listener is set again on every bind, so a recycled holder runs its own toggle
            // action.
            expandableHolder.binding.getRoot().setOnClickListener(v -> expandableHolder.toggleAction.invoke());
            // Keeps a direct icon reference for RotationItemHolderInfo and
            // RotationAnimationListener; until this first bind runs the field is null and the
            // recorded rotation is 0.
            expandableHolder.icon = expandableHolder.binding.icon;
        } else if (viewHolder instanceof HelpViewHolder.ContentViewHolder) {
            HelpViewHolder.ContentViewHolder contentHolder = (HelpViewHolder.ContentViewHolder) viewHolder;
            HelpContentItem content = helpContentItem;
            TextView text = contentHolder.binding.label;
            text.setText(content.answer);
            ColorSelector colorSelector = ColorSelector.colorSelector;
            text.setTextColor(colorSelector.schemes.get(colorSelector.selectedIndex).textColor);
            int image = content.image;
            // Zero means the entry has no image, and the ImageView is then left as it is.
            if (image != 0) {
                contentHolder.binding.icon.setImageResource(image);
            }
        }
    }
}
