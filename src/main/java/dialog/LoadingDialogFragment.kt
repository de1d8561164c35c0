/*
 * Shows a themed loading card with a progress indicator and one button that closes it. Whenever
 * the dialog is dismissed outside a configuration change, it posts an empty result under
 * REWARDED_AD_LOADING_DIALOG_FRAGMENT to the parent fragment manager. The message and indicator
 * views are only checked to exist and are never changed here. Colors come from the ColorSelector
 * scheme selected at the time the view is created.
 */
package dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton
import theme.ColorSelector

class LoadingDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Bind the layout's views; a missing view is reported by its resource name
        val view: View = inflater.inflate(R.layout.dialog_loading, null, false)
        val button: SoundEffectButton =
            ViewBindings.findChildViewById<SoundEffectButton>(view, R.id.dialog_button_negative)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.dialog_button_negative)
                )
        // The root must be a MaterialCardView, or this cast throws ClassCastException.
        val materialCardView = view as MaterialCardView
        // The message view is looked up only so that a layout without it fails here; its text is
        // left as the layout sets it.
        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.dialog_message)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.dialog_message)
            )
        // The indicator is only checked to exist.
        ViewBindings.findChildViewById<CircularProgressIndicator>(
            view,
            com.melvanex.sudoku.kingdom.R.id.loading_indicator
        ) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(
                com.melvanex.sudoku.kingdom.R.id.loading_indicator
            )
        )

        val colorScheme: ColorSelector.ColorScheme =
            ColorSelector.colorSelector.schemes[ColorSelector.colorSelector.selectedIndex]
        button.setColors(
            colorScheme.accentColor,
            colorScheme.accentRippleColor,
            colorScheme.disabledRippleColor
        )
        // children covers only direct children of the card, so a TextView nested inside another
        // group keeps its layout color; MaterialTextView is a TextView and is recolored when it is
        // a direct child.
        materialCardView.children.forEach {
            if (it is TextView) {
                it.setTextColor(colorScheme.textColor)
            }
        }

        // The button only dismisses, and the result is sent from onDismiss, so closing by button
        // or by back leads to the same signal.
        button.setOnClick {
            dismiss()
        }

        return materialCardView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // An empty result is sent on every dismissal other than a configuration change, by
        // button or otherwise, so the listener cannot tell how it closed.
        if (activity?.isChangingConfigurations == true) return
        // The empty Bundle carries no data; the arrival of a result under this key is the whole
        // message.
        parentFragmentManager.setFragmentResult(REWARDED_AD_LOADING_DIALOG_FRAGMENT, Bundle())
    }

    companion object {

        /**
         * The key serves as the request key a listener registers under to learn that this dialog
         * closed.
         */
        const val REWARDED_AD_LOADING_DIALOG_FRAGMENT =
            "rewarded_ad_loading_dialog_fragment"
    }
}
