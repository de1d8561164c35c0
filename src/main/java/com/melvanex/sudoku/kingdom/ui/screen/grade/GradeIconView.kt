/*
 * Shows one grade as three images: an accent-tinted first image, the grade's colour picture and
 * its shadow picture. It switches to the colour picture once the level reaches the grade. Setting
 * grade loads the bitmaps, and setCurrentLevel has an effect only after a grade is set. Taps on
 * the root reach onClicked through a 200 ms debounce.
 */
package com.melvanex.sudoku.kingdom.ui.screen.grade

import android.content.Context
import android.content.res.ColorStateList
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import com.melvanex.sudoku.kingdom.R
import app.ui.binding.ThreeIconFrameBinding
import app.model.GradeInfo
import theme.ColorSelector

class GradeIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_INT) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Null assignments are ignored, keeping the previous grade and images. The shadow bitmap loads
     * only for ids above 1, so grade 1 keeps whatever image the layout gives the third view.
     */
    var grade: GradeInfo? = null
        set(value) {
            if (value == null) {
                return
            }
            field = value
            if (value.id > 1) {
                binding.thirdIcon.setImageBitmap(value.bitmap(context, "shadow"))
            }
            binding.secondIcon.setImageBitmap(value.bitmap(context, "color"))
        }
    var onClicked: (() -> Unit)? = null
    private val binding: ThreeIconFrameBinding

    /**
     * Time of the last accepted tap, from elapsedRealtime, which does not jump when the wall clock
     * is changed.
     */
    private var lastClickTime = 0L

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.three_icon_frame, this, false)
        addView(rootView)
        val firstIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.first_icon)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.first_icon))
        val secondIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.second_icon)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.second_icon))
        val thirdIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.third_icon)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.third_icon))
        binding = ThreeIconFrameBinding(rootView as FrameLayout, firstIcon, secondIcon, thirdIcon)
        val colorSelector = ColorSelector.colorSelector
        val colors = colorSelector.schemes[colorSelector.selectedIndex]
        setViewColor(colors)
        binding.root.setOnClickListener {
            // Taps less than 200 ms apart count once, as on the app's buttons.
            if (SystemClock.elapsedRealtime() - lastClickTime >= 200L) {
                lastClickTime = SystemClock.elapsedRealtime()
                onClicked?.invoke()
            }
        }
    }


    /**
     * Switches one way only. With grade id 3, level 3 or more shows the colour image and removes
     * the shadow, while level 2 leaves visibility as it was. Nothing happens while grade is null.
     */
    fun setCurrentLevel(level: Int) {
        grade?.let {
            if (level >= it.id) {
                binding.secondIcon.visibility = VISIBLE
                binding.thirdIcon.visibility = GONE
            }
        }
    }

    /**
     * Tints only the first image; callers can run it again to apply a different scheme.
     */
    fun setViewColor(colors: ColorSelector.ColorScheme) {
        binding.firstIcon.imageTintList = ColorStateList.valueOf(colors.accent)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
