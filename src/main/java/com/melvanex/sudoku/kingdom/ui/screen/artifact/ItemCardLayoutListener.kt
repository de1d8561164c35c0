/*
 * Waits until the item card has a nonzero measured size, removes itself so it runs once, then
 * starts the item animation only when the fragment's args ask for it.
 */
package com.melvanex.sudoku.kingdom.ui.screen.artifact

import android.view.ViewTreeObserver

import com.google.android.material.card.MaterialCardView

import app.artifact.startArtifactItemAnimation
import app.ui.binding.YearMonthCardBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemCardLayoutListener(
    private val view: MaterialCardView,
    private val fragment: ArtifactItemDialogFragment,
    private val binding: YearMonthCardBinding
): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (fragment.args.needAnimation) {
            // The scope is created here and not tied to the fragment, so nothing cancels the
            // animation when the dialog closes.
            CoroutineScope(Dispatchers.Main).launch {
                startArtifactItemAnimation(binding, fragment)
            }
        }
    }
}
