/*
 * Flies the tile's dummy icon along a quadratic curve, from near the tile's bottom centre to the
 * icon view matching the dummy's grade, then plays a jingle, the new icon's animation and the
 * finish callback. Before animating, it reports the target's top through onTopMeasured and sizes
 * both the dummy and the new icon to the target view.
 */
package grade.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.widget.FrameLayout
import app.settings.SoundViewModel
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconTileView
import com.melvanex.sudoku.kingdom.ui.screen.grade.GradeIconView
import logging.Logger2

/**
 * 中央下から現在グレードのアイコン位置までアニメーションを実施する
 */
internal class StartIconAnimationAction(
    private val tile: GradeIconTileView,
    private val onTopMeasured: (top: Int) -> Unit,
    private val onFinished: () -> Unit,
) {
    fun start() {
        // This is set before the grade check, so LevelUpAnimationAction returns early even when
        // there is no grade and nothing animates.
        tile.ready = true
        if (tile.binding.dummyIcon.grade == null) return

        // ターゲットビューの座標を取得
        val iconViews: List<GradeIconView> = tile.iconViews
        val level = tile.binding.dummyIcon.grade!!
        // Grade ids act as 1-based indices into iconViews, so id 3 picks the third view.
        val viewRect: GradeIconView = iconViews[level.id - 1]

        // レベルのtop座標を取得コールバック
        onTopMeasured(viewRect.top)

        // The start point is the horizontal centre, 90% of the way down; for example, a 1000×2000
        // tile starts at (500, 1800).
        val startX = tile.measuredWidth * 0.5f
        val startY = tile.measuredHeight * 0.9f

        // 対象の座標を設定
        val endX = viewRect.x
        val endY = viewRect.y
        // The control point sits on the right edge, halfway between the start and end heights, so
        // the curve bows right; for example, endY 200 with startY 1800 gives control (1000, 1000)
        // on a 1000-wide tile.
        val controlX = tile.measuredWidth * 1f
        val controlY = endY + (startY - endY) * 0.5f
        val path = Path()
        path.moveTo(startX, startY)
        path.quadTo(/* control x= */controlX, /* control y= */controlY, endX, endY)

        //--------------------------------------------
        // bind

        // # ダミーアイコンを中央下に表示
        val pathMeasure = PathMeasure(path, false)
        val position = FloatArray(2) // 表示する座標を保持
        tile.binding.dummyIcon.apply {
            layoutParams = (this.layoutParams as FrameLayout.LayoutParams).apply {
                // These margins centre the dummy icon on the start point, and the width and height
                // copy the target's measured size.
                leftMargin = (startX - viewRect.measuredWidth * 0.5f).toInt()
                topMargin = (startY - viewRect.measuredHeight * 0.5f).toInt()
                width = viewRect.measuredWidth
                height = viewRect.measuredHeight
            }
            scaleX = 0.0001f
            scaleY = 0.0001f
            alpha = 1f
        }

        // # 新しくなったアイコンを現在の座標と合わせる
        tile.binding.newIcon.apply {
            layoutParams = (this.layoutParams as FrameLayout.LayoutParams).apply {
                // The new icon sits exactly on the target view's laid-out bounds, where the dummy
                // icon lands.
                leftMargin = viewRect.left
                topMargin = viewRect.top
                width = viewRect.measuredWidth
                height = viewRect.measuredHeight
            }
        }
        Logger2.debug("end:(${endX}, $endY) viewRect:$viewRect")

        //--------------------------------------------

        // animation
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            startDelay = 400
            addUpdateListener(IconPathAnimatorListener(pathMeasure, position, tile))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Once the dummy icon arrives, this plays the jingle and the new icon's animation,
                // then reports completion.
                override fun onAnimationEnd(animation: Animator) {
                    SoundViewModel.INSTANCE.playSound(R.raw.jingle)
                    tile.binding.newIcon.playAnimation()
                    onFinished()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
        return
    }
}
