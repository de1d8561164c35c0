/*
 * A SoundEffectButton measured as a square using the smaller of its two offered sizes.
 */
package com.melvanex.sudoku.kingdom.ui.view

import android.content.Context
import android.util.AttributeSet

open class SquareButton : SoundEffectButton {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The smaller side's whole spec, mode included, is passed for both sides. An offer of 120
        // by 80 gives 80 for both, and on a tie the width spec wins.
        val intrinsicDimension =
            if (MeasureSpec.getSize(widthMeasureSpec) > MeasureSpec.getSize(heightMeasureSpec)) heightMeasureSpec
            else widthMeasureSpec
        super.onMeasure(intrinsicDimension, intrinsicDimension)
    }
}
