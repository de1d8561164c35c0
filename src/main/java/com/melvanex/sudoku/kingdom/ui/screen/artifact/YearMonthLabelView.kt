/*
 * Label view that inflates the year-month label layout into itself, binds its title text and
 * divider, and colors them from the scheme selected in ColorSelector when the view is constructed.
 * The text property reads and writes the bound title label directly; in the layout editor the view
 * shows a fixed sample month.
 */
package com.melvanex.sudoku.kingdom.ui.screen.artifact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.FooterBinding
import com.melvanex.sudoku.kingdom.R
import theme.ColorSelector

class YearMonthLabelView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
    /**
     * This must stay above the init block: initializers run in source order, and setViewColor
     * reads binding.
     */
    private val binding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.view_year_month_label, this, false)
        addView(view)
        val titleLabel = ViewBindings.findChildViewById<TextView>(view, R.id.title_label)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title_label))
        val footerDivider = ViewBindings.findChildViewById<View>(view, R.id.year_month_divider)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.year_month_divider))
        FooterBinding(view as ConstraintLayout, titleLabel, footerDivider)
    }

    init {
        val selector = ColorSelector.colorSelector
        val scheme = selector.schemes[selector.selectedIndex]
        setViewColor(scheme)
        if (isInEditMode)
            binding.titleLabel.text = "November 2022"
    }

    private fun setViewColor(scheme: ColorSelector.ColorScheme) {
        binding.titleLabel.setTextColor(scheme.textColor)
        // This divider gets a solid background color, unlike the divider in ArtifactTitleView,
        // which is tinted through backgroundTintList.
        binding.footerDivider.setBackgroundColor(scheme.accentColor)
    }

    var text: CharSequence
        get() = binding.titleLabel.text
        set(value) {
            binding.titleLabel.text = value
        }
}
