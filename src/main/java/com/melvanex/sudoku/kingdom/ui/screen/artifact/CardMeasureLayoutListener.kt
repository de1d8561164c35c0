/*
 * Waits until the card has a nonzero measured size after its width was changed, then removes
 * itself and starts the completion animation once.
 */
package com.melvanex.sudoku.kingdom.ui.screen.artifact

import android.view.ViewTreeObserver

import com.google.android.material.card.MaterialCardView

import app.ui.binding.ArtifactCardBinding

class CardMeasureLayoutListener(
    private val view: MaterialCardView,
    private val fragment: ArtifactCompleteDialogFragment,
    private val binding: ArtifactCardBinding
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return
        // Removing the listener before launching keeps later layout passes from starting the
        // animation again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        ArtifactCompleteDialogFragment.launchBindingJob(fragment, binding)
    }
}
