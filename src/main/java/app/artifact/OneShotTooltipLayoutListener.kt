package app.artifact

import android.view.View
import android.view.ViewTreeObserver

/**
 * Waits for a gallery card's first layout with a size, then stops listening: the card is then on
 * screen at its final size.
 */
class OneShotTooltipLayoutListener(
    private val view: View,
    private val holder: GalleryAdapter.MonthViewHolder,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
