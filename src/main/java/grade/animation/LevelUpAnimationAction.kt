/*
 * Checks the tile five times, and each time its animation has not started, it posts setPosition
 * with the tile's measured width to the main thread and waits 300 ms. It then launches the icon
 * animation on the main thread.
 */
package grade.animation

import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * アニメーション開始処理
 * ・5回*300ms待つ
 * ・layoutおわってなかったら、位置のセット
 */
internal class LevelUpAnimationAction(
    private val tile: GradeIconTileView,
    private val onTopMeasured: (top: Int) -> Unit,
    private val onFinished: () -> Unit,
) {
    suspend fun start() {
        repeat(5) {
            // レイアウトが終わっていなければ待つ
            if (!tile.animationStarted) {
                Logger2.debug("wait layout.")
                CoroutineScope(Dispatchers.Main).launch { tile.setPosition(tile.measuredWidth) }
                delay(300) // 少し待つ
            }
        }
        // The icon animation's start sets ready, so this check keeps it from running twice.
        if (tile.ready) return // アニメーション設定が終わっていたら終了

        // アイコン移動アニメーションはメインスレッドでやる
        CoroutineScope(Dispatchers.Main).launch { StartIconAnimationAction(tile, onTopMeasured, onFinished).start() }
    }
}
