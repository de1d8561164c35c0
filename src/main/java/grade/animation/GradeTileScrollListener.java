/*
 * Keeps the tooltip over its icon while the content scrolls, by moving the subtitle text the same
 * distance and then notifying the fragment.
 */
package grade.animation;

import android.view.View;
import android.widget.TextView;

import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileDialogFragment;

public final class GradeTileScrollListener implements View.OnScrollChangeListener {
    public final GradeIconTileDialogFragment fragment;

    public GradeTileScrollListener(GradeIconTileDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(
            View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Keep the tooltip attached to its icon while the content scrolls.
        TextView tooltip = fragment.binding.subtitleText;
        // Scrolling from oldScrollY 100 to scrollY 140 moves the tooltip up by 40 px, matching the
        // content.
        tooltip.setY(tooltip.getY() + (oldScrollY - scrollY));
        fragment.onTooltipScrolled();
    }
}
