package app.home

import android.view.View
import androidx.core.view.isVisible

/**
 * The end of the current row's fade-out when it is highlighted: binds the row ([bind]), fades
 * [view] back in and hides the row's progress indicator. [kind] is unused.
 */
internal class EndActionRunnable(
    private val bind: () -> Any?,
    private val view: View,
    private val holder: HomeListAdapter.CurrentItemViewHolder,
    kind: Int,
) : Runnable {
    override fun run() {
        bind()
        view.animate().alpha(1f).start()
        holder.binding.progressIndicator.isVisible = false
    }
}
