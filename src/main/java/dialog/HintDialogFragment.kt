/*
 * Shows a themed card with two hint buttons and reports which one was chosen. Each button stores a
 * small code in hint and dismisses the dialog. onDismiss converts that code through
 * HintResult.toResultCode and posts it under the fixed key "hint_dialog" to the parent fragment
 * manager, skipping the post during a configuration change. The should_show_ad_icon argument only
 * decides whether both buttons keep the icons set in the layout.
 */
package dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton
import hint.HintResult
import theme.ColorSelector

class HintDialogFragment : DialogFragment() {

    // 1: dismissed without a choice, 2: first hint button, 3: second hint button
    private var hint: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Bind the layout's views; a missing view is reported by its resource name
        val view: View = inflater.inflate(R.layout.dialog_hint, null, false)
        // The root must be a MaterialCardView, or this cast throws ClassCastException.
        val materialCardView = view as MaterialCardView
        val megHintButton: SoundEffectButton =
            ViewBindings.findChildViewById<SoundEffectButton>(view, R.id.hint_fill_button)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.hint_fill_button)
                )
        val titleTextView: TextView =
            ViewBindings.findChildViewById<TextView>(view, R.id.hint_title)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.hint_title)
                )
        val rowHintButton: SoundEffectButton =
            ViewBindings.findChildViewById<SoundEffectButton>(view, R.id.validation_hint_button)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.validation_hint_button)
                )
        val detailTextView: TextView =
            ViewBindings.findChildViewById<TextView>(view, R.id.validation_hint_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.validation_hint_text)
                )

        // requireArguments throws if no arguments were set; when the flag is absent, getBoolean
        // returns false and both icons are removed.
        val args: Bundle = requireArguments()
        val shouldShowAdIcon: Boolean = args.getBoolean(SHOULD_SHOW_AD_ICON)
        if (!shouldShowAdIcon) {
            megHintButton.setIcon(null)
            rowHintButton.setIcon(null)
        }

        // Each button records its code before dismissing, so onDismiss, which runs after dismiss,
        // reports the choice; any other way of closing keeps the initial 1.
        megHintButton.onClick = {
            hint = 2
            dismiss()
        }
        rowHintButton.onClick = {
            hint = 3
            dismiss()
        }

        val colorScheme: ColorSelector.ColorScheme =
            ColorSelector.colorSelector.schemes[ColorSelector.colorSelector.selectedIndex]
        // Both hint buttons get identical accent colors, and both texts get the scheme's plain
        // textColor.
        megHintButton.setColors(
            colorScheme.accentColor,
            colorScheme.accentRippleColor,
            colorScheme.disabledRippleColor
        )
        rowHintButton.setColors(
            colorScheme.accentColor,
            colorScheme.accentRippleColor,
            colorScheme.disabledRippleColor
        )
        titleTextView.setTextColor(colorScheme.textColor)
        detailTextView.setTextColor(colorScheme.textColor)
        materialCardView.setCardBackgroundColor(
            ColorSelector.colorSelector.schemes[ColorSelector.colorSelector.selectedIndex].backgroundColor
        )

        return materialCardView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Returning here means nothing is posted while the activity is recreated, so the listener
        // only hears about real dismissals.
        if (activity?.isChangingConfigurations == true) return
        val result = Bundle().apply {
            // The listener receives the converted code from HintResult, not the raw values 1 to 3
            // kept in hint.
            putInt(DIALOG_RESULT_KEY_HINT, HintResult.toResultCode(hint))
        }
        // The key is fixed rather than passed in, so a listener must register under "hint_dialog"
        // on the same fragment manager.
        parentFragmentManager.setFragmentResult("hint_dialog", result)
    }

    companion object {

        const val DIALOG_RESULT_KEY_HINT = "dialog_result_key_hint"

        private const val SHOULD_SHOW_AD_ICON = "should_show_ad_icon"
    }
}
