/*
 * Custom header view that inflates the artifact title layout into itself, binds the title text,
 * divider and shadow child views, and colors them from the scheme currently selected in
 * ColorSelector. The binding is built while the view is being constructed, so the init block and
 * the title property can rely on it; if a child ID is missing, construction fails with a
 * NullPointerException. Colors are read only once, in init, so a later scheme change shows up only
 * on views created after it.
 */
package com.melvanex.sudoku.kingdom.ui.screen.artifact

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding.DialogMessageBinding
import com.melvanex.sudoku.kingdom.R
import theme.ColorSelector

class ArtifactTitleView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
    /**
     * This is declared before the init block because Kotlin runs initializers in source order; if
     * it were moved below, binding would still be unset when setViewColor reads it.
     */
    private val binding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.view_artifact_title, this, false)
        addView(view)
        val artifactTitle = ViewBindings.findChildViewById<TextView>(view, R.id.artifact_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.artifact_title))
        val divider = ViewBindings.findChildViewById<View>(view, R.id.artifact_title_divider)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.artifact_title_divider))
        val shadowView = ViewBindings.findChildViewById<View>(view, R.id.artifact_title_shadow)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.artifact_title_shadow))
        DialogMessageBinding(view as FrameLayout, artifactTitle, divider, shadowView)
    }

    init {
        val selector = ColorSelector.colorSelector
        val scheme = selector.schemes[selector.selectedIndex]
        setViewColor(scheme)
        if (isInEditMode)
            // This sample text appears only in the layout editor preview.
            binding.artifactTitle.text = "Thirty-six Views of Mt. Fuji\nThe Great Wave"
    }

    var title: CharSequence
        get() = binding.artifactTitle.text
        set(value) {
            binding.artifactTitle.text = value
        }

    private fun setViewColor(scheme: ColorSelector.ColorScheme){
        with(binding){
            artifactTitle.setTextColor(scheme.textColor)
            divider.backgroundTintList = ColorStateList.valueOf(scheme.accentColor)
            shadowView.backgroundTintList = ColorStateList.valueOf(scheme.shadowColor)
        }
    }
}
