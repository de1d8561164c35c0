/*
 * The first layout step of the completion dialog. Once the list has a size, it either narrows the
 * card to the maximum width and defers the animation to CardMeasureLayoutListener, or starts the
 * animation at once if the card already fits.
 */
package com.melvanex.sudoku.kingdom.ui.screen.artifact

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.melvanex.sudoku.kingdom.R

import app.ui.binding.ArtifactCardBinding

class CardWidthLayoutListener(
    private val view: View,
    private val binding: ArtifactCardBinding,
    private val fragment: ArtifactCompleteDialogFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Layout passes with zero size are ignored, so the listener stays registered until the
        // list is really measured.
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Caps the card at the maximum width and waits for the new layout before animating
        val cardWidth = view.resources.getDimensionPixelSize(R.dimen.safe_area_maximum_width)
        // Example: with a maximum of 600px and a card measured at 800px, the width is set to 600
        // and the animation waits for relayout; a 500px card animates immediately.
        if (cardWidth < binding.cardView.measuredWidth) {
            (binding.cardView.layoutParams as FrameLayout.LayoutParams).let {
                it.width = cardWidth
                binding.cardView.layoutParams = it
            }
            binding.cardView.viewTreeObserver.addOnGlobalLayoutListener(
                CardMeasureLayoutListener(binding.cardView, fragment, binding)
            )
        } else ArtifactCompleteDialogFragment.launchBindingJob(fragment, binding)
    }
}
