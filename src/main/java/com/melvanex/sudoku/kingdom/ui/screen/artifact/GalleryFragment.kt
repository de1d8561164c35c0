/*
 * Screen fragment that shows viewModel.displayedDailyChallenges in a RecyclerView and opens a
 * dialog for the year and month that was tapped. onCreateView inflates the layout, resolves the
 * required child views (throwing if one is missing), wires up the adapter and back button, and
 * applies the selected color scheme. The list is revealed only after the root's first layout pass
 * with a real size: a one-shot global layout listener waits 300 ms, hides the loading indicator
 * and fades the list in.
 */
package com.melvanex.sudoku.kingdom.ui.screen.artifact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.DefaultItemAnimator as ListItemAnimator
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.view.SquareButton
import app.ui.binding.ProgressListBinding
import app.artifact.GalleryAdapter
import app.artifact.OpenTileDialogDirections as GalleryToArtifactDialog
import app.artifact.GalleryViewModel
import app.artifact.ScreenViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.ColorSelector

class GalleryFragment: Fragment() {
    /**
     * The view model is created lazily on first access, is scoped to this fragment, and survives
     * configuration changes.
     */
    private val viewModel: GalleryViewModel by viewModels {
        ScreenViewModelFactory(requireActivity().application, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_artifact_gallery, null, false)
        val exitButton = ViewBindings.findChildViewById<SquareButton>(view, R.id.back_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.back_button))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.gallery_list)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.gallery_list))
        val label = ViewBindings.findChildViewById<TextView>(view, R.id.gallery_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.gallery_title))
        val progressIndicator = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.loading_indicator)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loading_indicator))
        val root = view as ConstraintLayout
        val binding = ProgressListBinding(root, exitButton, recyclerView, label, progressIndicator, root)

        // Clicks navigate only while the gallery is the current destination. A second tap that
        // arrives after the dialog has opened is therefore ignored, instead of trying to navigate
        // from the dialog destination.
        val adapter = GalleryAdapter(viewModel.displayedDailyChallenges){ year, month ->
            findNavController().let { navigator ->
                if (navigator.currentDestination?.id == R.id.artifactGalleryScreen)
                    navigator.navigate(GalleryToArtifactDialog(year, month, false))
            }
        }

        exitButton.onClick = { findNavController().popBackStack() }

        recyclerView.apply {
            // The size is not fixed, so the RecyclerView remeasures itself when the adapter's
            // contents change.
            setHasFixedSize(false)
            itemAnimator = ListItemAnimator()
            this.adapter = adapter
        }

        root.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Layout can be reported before the view has a size; waiting for a positive width
                // and height keeps the reveal from firing on an empty pass.
                if (root.measuredWidth > 0 && root.measuredHeight > 0) {
                    // run only once, after the first measured layout
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // The 300 ms pause runs on the main dispatcher because hide() and animate()
                    // touch views, which must happen on the UI thread.
                    Dispatchers.Main.let { main ->
                        CoroutineScope(main).launch {
                            // reveal the list after a short delay
                            delay(300L)
                            binding.loadingIndicator.hide()
                            // The alpha animates up to 1, leaving the list fully opaque once the
                            // fade ends.
                            binding.recyclerView.animate().alpha(1f).start()
                        }
                    }
                }
            }
        })

        /* set view color */
        val selector = ColorSelector.colorSelector
        val scheme = selector.schemes[selector.selectedIndex]
        root.setBackgroundColor(scheme.backgroundColor)
        label.setTextColor(scheme.textColor)
        exitButton.setColors(
            scheme.backgroundColor,
            scheme.textColor,
            scheme.rippleColor
        )
        // The track uses the accent color with its alpha replaced by 50 out of 255 (about 20%
        // opacity); for example, 0xFF3366CC becomes 0x323366CC.
        val trackColor = ColorUtils.setAlphaComponent(scheme.accentColor, 50)
        with(progressIndicator){
            this.trackColor = trackColor
            setIndicatorColor(scheme.accentColor)
        }

        return root
    }
}
