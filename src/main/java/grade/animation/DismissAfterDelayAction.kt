/*
 * Suspends for 1.5 seconds, then dismisses the dialog fragment, which is allowed even after its
 * state is saved.
 */
package grade.animation

import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileDialogFragment
import kotlinx.coroutines.delay

internal class DismissAfterDelayAction(private val fragment: GradeIconTileDialogFragment) {
    suspend fun start() {
        delay(1500)
        fragment.dismissAllowingStateLoss()
    }
}
