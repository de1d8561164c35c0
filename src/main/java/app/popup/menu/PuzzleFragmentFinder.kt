/*
 * Finds the PuzzleViewModel for a PuzzleView. It gathers the activity's fragments and their direct
 * children, then walks up from the view through its parents, stopping at the content view. The
 * first fragment whose root view matches the current view is the one whose view model is returned.
 */
package app.popup.menu

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.PuzzleView
import app.puzzle.PuzzleViewModel

class PuzzleFragmentFinder(private val view: PuzzleView) : Function0<PuzzleViewModel?> {

    // Puzzleビューを含むPuzzleFragmentを見つける
    override fun invoke(): PuzzleViewModel? {
        var currentView: View? = view
        var foundFragment: Fragment? = null

        // ContextからFragmentActivityを取得
        val activity = view.context as? FragmentActivity

        if (activity != null) {
            // すべてのFragmentを取得
            val fragments = activity.supportFragmentManager.fragments

            // The puzzle screen sits in the navigation host, so the host's child fragments are searched too.
            val fragmentsIterable = fragments + fragments.flatMap { it.childFragmentManager.fragments }
            val content = activity.findViewById<View>(android.R.id.content)
            // contentに達するまで親ビューをたどってFragmentを探す
            while (currentView != content) {
                foundFragment =
                    fragmentsIterable.firstOrNull { fragment -> fragment.view == currentView }
                if (foundFragment != null) {
                    break  // Fragmentが見つかったら終了
                }
                // The walk also ends when a parent is not a View, which happens above the view
                // hierarchy's root.
                currentView = currentView?.parent as? View ?: break  // 親ビューに移動
            }
        }
        // The cast expects a PuzzleFragment; if no fragment was found, or the found one is another
        // type, it throws instead of returning null.
        return (foundFragment as PuzzleFragment).viewModel
    }
}
