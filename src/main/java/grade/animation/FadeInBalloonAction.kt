/*
 * Suspends the calling coroutine for 2.5 seconds, then asks the dialog fragment to fade its label
 * out.
 */
package grade.animation

import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileDialogFragment
import kotlinx.coroutines.delay

/**
 * 一定時間後にラベルをフェードアウトする
 */
internal class FadeInBalloonAction(
    private val fragment: GradeIconTileDialogFragment,
) {
    suspend fun start() {
        delay(2500) // 少し待つ

        fragment.fadeOutLabel()
    }
}
