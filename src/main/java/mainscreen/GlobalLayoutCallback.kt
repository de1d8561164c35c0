package mainscreen

import android.view.View
import android.view.ViewTreeObserver
import com.melvanex.sudoku.kingdom.ui.screen.main.MainFragment

/**
 * Once the main screen has its first layout, centres the daily challenge tooltip (the label) over
 * the daily challenge tab, then stops listening.
 */
class GlobalLayoutCallback(
    private val view: View,
    private val fragment: MainFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val binding = fragment.binding
        val tab = binding.tabs.getTabAt(1)?.view ?: return
        binding.label.x = binding.tabs.x + tab.x + (tab.width - binding.label.width) / 2f
    }
}
