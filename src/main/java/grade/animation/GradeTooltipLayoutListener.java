/*
 * Places the tooltip above a chosen grade icon each time the tooltip's layout changes. It converts
 * the icon's position by adding the tile view and scroll view offsets. When a centred tooltip
 * would cross the tile's left or right edge, it switches to a left- or right-arrow background and
 * shifts the tooltip. If the tooltip is not fully opaque, it fades the subtitle text in, then
 * starts FadeInBalloonAction on the main dispatcher.
 */
package grade.animation;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.GradeDetailBinding;
import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileDialogFragment;
import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import util.FragmentUtils;

public final class GradeTooltipLayoutListener implements View.OnLayoutChangeListener {
    public final TextView tooltipView;
    public final GradeIconTileDialogFragment fragment;
    public final GradeIconView iconView;

    public GradeTooltipLayoutListener(
            GradeIconTileDialogFragment fragment,
            GradeIconView iconView,
            TextView tooltipView) {
        super();
        this.fragment = fragment;
        this.iconView = iconView;
        this.tooltipView = tooltipView;
    }

    @Override
    public final void onLayoutChange(
            View view, int left, int top, int right, int bottom,
            int i4, int i5, int i6, int i7) {
        int height = bottom - top;
        GradeDetailBinding binding = fragment.binding;
        float tileX = binding.gradeIconView.getX();
        // The icon's x is relative to the tile view, so adding the tile's x puts it in the
        // tooltip's frame. An icon at 120 in a tile at 16 gives 136; with width 80 its centre is
        // 176, and a 200 px tooltip gets x 76.
        float iconLeft = iconView.getX() + tileX;
        float iconCenterX = iconView.getMeasuredWidth() * 0.5F + iconLeft;
        float width = right - left;
        // Center the tooltip horizontally above the icon.
        float tooltipX = iconCenterX - width * 0.5F;
        float tooltipRight = tooltipX + width;
        float tileY = fragment.binding.gradeIconView.getY();
        float scrollTop = fragment.binding.scrollView.getY() + tileY;
        // This puts the tooltip's bottom edge at the icon's top. Subtracting the scroll offset on
        // the next line keeps it aligned when the content is scrolled.
        float tooltipY = iconView.getY() + scrollTop - height;
        tooltipView.setY(tooltipY - fragment.binding.scrollView.getScrollY());
        // The left case is checked first, so a tooltip that would overflow on both sides gets the
        // left variant.
        if (tooltipX < 0.0F) {
            // Would overflow on the left: align to the icon's center with a left-side arrow.
            tooltipView.setBackgroundResource(R.drawable.bg_grade_tooltip_left);
            float iconX = iconLeft;
            // Starting the tooltip one arrow margin left of the icon centre puts the left-side
            // arrow over the centre. A centre of 60 and a margin of 24 give 36.
            tooltipX = iconView.getMeasuredWidth() * 0.5F + iconX
                    - tooltipView.getContext().getResources().getDimension(R.dimen.grade_tooltip_arrow_margin);
        } else if (tooltipRight > fragment.binding.gradeIconView.getMeasuredWidth()) {
            // Would overflow on the right: align to the icon's right edge.
            tooltipView.setBackgroundResource(R.drawable.bg_grade_tooltip_right);
            // With the icon at 136, width 80, and a 200 px tooltip, x becomes 16, so both right
            // edges meet at 216.
            tooltipX = iconLeft + iconView.getMeasuredWidth() - width;
        } else {
            tooltipView.setBackgroundResource(R.drawable.bg_grade_tooltip);
        }
        tooltipView.setX(tooltipX);
        // Fades in over 150 ms only while the fragment is added and has its view; 2.5 s later it fades out.
        if (tooltipView.getAlpha() < 1.0F && fragment.isAdded() && FragmentUtils.isUiAvailable(fragment)) {
            fragment.binding.subtitleText.animate()
                    .setDuration(150L)
                    .alpha(1.0F)
                    .withEndAction(() -> BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, (scope, continuation) -> new FadeInBalloonAction(fragment).start(continuation)))
                    .start();
        }
    }
}
