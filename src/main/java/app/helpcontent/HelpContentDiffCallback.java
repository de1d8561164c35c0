/*
 * Tells the ListAdapter's diffing that entries with the same key are the same item, and that
 * content changed when any field differs.
 */
package app.helpcontent;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class HelpContentDiffCallback extends DiffUtil.ItemCallback<HelpContentItem> {

    @Override
    public boolean areItemsTheSame(HelpContentItem oldItem, HelpContentItem newItem) {
        return oldItem.key == newItem.key;
    }

    @Override
    public boolean areContentsTheSame(HelpContentItem oldItem, HelpContentItem newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
