/*
 * Shows a themed confirmation card whose message, button labels, optional positive icon and
 * negative-button visibility are read from the arguments Bundle that show writes. Each button sets
 * its own flag and dismisses. onDismiss then posts both flags to the parent fragment manager under
 * the caller's request key, and getConfirmed turns that result into true, false or null.
 * onCreateView and onDismiss both call requireArguments, so the fragment has to be created with
 * arguments, as show and showSimple do. Colors come from the ColorSelector scheme selected at the
 * time the view is created.
 */
package dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton
import theme.ColorSelector

class ConfirmDialogFragment : DialogFragment() {

    /**
     * Set only by the positive button and read only in onDismiss; it is a plain field, so a dialog
     * restored after recreation starts with it false again.
     */
    private var positiveClicked = false

    private var negativeClicked = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Bind the layout's views; a missing view is reported by its resource name
        val view: View = inflater.inflate(R.layout.dialog_confirm, null, false)
        val buttonNegative: SoundEffectButton =
            ViewBindings.findChildViewById<SoundEffectButton>(view, R.id.dialog_button_negative)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.dialog_button_negative)
                )
        // The layout's root must be a MaterialCardView; any other root type makes this cast throw
        // ClassCastException.
        val materialCardView = view as MaterialCardView
        val buttonPositive: SoundEffectButton =
            ViewBindings.findChildViewById<SoundEffectButton>(view, R.id.dialog_button_positive)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.dialog_button_positive)
                )
        val textView: TextView =
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.dialog_message)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.dialog_message)
                )

        val args: Bundle = requireArguments()
        // Missing keys fall back to "" or 0, and an empty label leaves the text already set in the
        // layout, as the checks below show.
        val message: String = args.getString(DIALOG_ARGS_MESSAGE, "")
        val positive: String = args.getString(DIALOG_ARGS_POSITIVE, "")
        val positiveIcon: Int = args.getInt(DIALOG_ARGS_POSITIVE_ICON, 0)
        val negative: String = args.getString(DIALOG_ARGS_NEGATIVE, "")
        // getBoolean returns false when the key is absent, so arguments not built by show hide the
        // negative button.
        val visibleNegative: Boolean = args.getBoolean(DIALOG_ARGS_VISIBLE_NEGATIVE)

        // メッセージ
        textView.setText(message)

        // ポジティブボタン
        if (positive != "") {
            buttonPositive.setText(positive)
        }

        // ポジティブボタンのアイコン
        if (positiveIcon != 0) {
            // A value of 0 means no icon, which is also show's default, so the layout's icon is
            // kept unless a drawable resource is passed.
            buttonPositive.setIcon(
                ContextCompat.getDrawable(
                    buttonPositive.context,
                    positiveIcon
                )
            )
        }

        // ポジティブボタン
        buttonPositive.onClick = {
            positiveClicked = true
            dismissAllowingStateLoss()
        }

        // ネガティブボタン
        if (!visibleNegative) {
            // GONE also removes the button's space, which is what showSimple relies on for a
            // single-button dialog.
            buttonNegative.visibility = View.GONE
        }

        // ネガティブボタン
        if (negative != "") {
            buttonNegative.setText(negative)
        }

        // ネガティブボタン
        buttonNegative.onClick = {
            negativeClicked = true
            dismissAllowingStateLoss()
        }

        // 色
        val colorScheme: ColorSelector.ColorScheme =
            ColorSelector.colorSelector.schemes[ColorSelector.colorSelector.selectedIndex]
        textView.setTextColor(colorScheme.messageTextColor)
        buttonPositive.setColors(
            colorScheme.accentColor,
            colorScheme.accentRippleColor,
            colorScheme.disabledRippleColor
        )
        // The negative button gets the card's backgroundColor as its first color, and the positive
        // button gets the accent color.
        buttonNegative.setColors(
            colorScheme.backgroundColor,
            colorScheme.textColor,
            colorScheme.disabledRippleColor
        )
        // The scheme is looked up again here; it is the same entry as colorScheme unless
        // selectedIndex changes in between.
        materialCardView.setCardBackgroundColor(
            ColorSelector.colorSelector.schemes[ColorSelector.colorSelector.selectedIndex].backgroundColor
        )

        return materialCardView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val args: Bundle = requireArguments()
        val requestKey: String = args.getString(DIALOG_ARGS_REQUEST_KEY, "")
        // An empty request key means no result is sent at all.
        // No result is sent while the activity is being recreated; the dialog is restored after.
        if (requestKey != "" && activity?.isChangingConfigurations != true) {
            // Closing by back or an outside tap leaves both flags false, which getConfirmed maps
            // to null.
            val result = Bundle().apply {
                putBoolean(DIALOG_RESULT_KEY_POSITIVE, positiveClicked)
                putBoolean(DIALOG_RESULT_KEY_NEGATIVE, negativeClicked)
            }
            // The result is delivered to a listener registered for requestKey on this same
            // fragment manager; if none is registered yet, the manager keeps the latest result
            // until one is.
            parentFragmentManager.setFragmentResult(requestKey, result)
        }
    }

    companion object {
        /**
         * Argument keys stay private because only show writes them and only this class reads them.
         */
        private const val DIALOG_ARGS_REQUEST_KEY = "dialog_args_request_key"
        private const val DIALOG_ARGS_MESSAGE = "dialog_args_message"
        private const val DIALOG_ARGS_POSITIVE = "dialog_args_positive"
        private const val DIALOG_ARGS_POSITIVE_ICON = "dialog_args_positive_icon"
        private const val DIALOG_ARGS_NEGATIVE = "dialog_args_negative"
        private const val DIALOG_ARGS_VISIBLE_NEGATIVE = "dialog_args_visible_negative"

        /**
         * The result keys are public so a listener can read the Bundle directly instead of calling
         * getConfirmed.
         */
        const val DIALOG_RESULT_KEY_POSITIVE = "dialog_result_key_positive"
        const val DIALOG_RESULT_KEY_NEGATIVE = "dialog_result_key_negative"

        /** True for the positive button, false for the negative one, null when the dialog closed otherwise. */
        fun getConfirmed(result: Bundle): Boolean? = when {
            // Positive is checked first; an absent key reads as false, so an empty Bundle yields
            // null.
            result.getBoolean(DIALOG_RESULT_KEY_POSITIVE) -> true
            result.getBoolean(DIALOG_RESULT_KEY_NEGATIVE) -> false
            else -> null
        }

        /**
         * showNow adds the fragment synchronously, so it is attached before this returns, but it
         * throws IllegalStateException if the manager has already saved its state; empty texts
         * keep the layout's labels.
         */
        fun show(
            supportFragmentManager: FragmentManager,
            requestKey: String,
            message: String,
            positiveText: String = "",
            negativeText: String = "",
            visibleNegative: Boolean = true,
            @DrawableRes positiveIcon: Int = 0,
        ): ConfirmDialogFragment {
            val args: Bundle = Bundle().apply {
                putString(DIALOG_ARGS_REQUEST_KEY, requestKey)
                putString(DIALOG_ARGS_MESSAGE, message)
                putString(DIALOG_ARGS_POSITIVE, positiveText)
                putString(DIALOG_ARGS_NEGATIVE, negativeText)
                putBoolean(DIALOG_ARGS_VISIBLE_NEGATIVE, visibleNegative)
                putInt(DIALOG_ARGS_POSITIVE_ICON, positiveIcon)
            }
            return ConfirmDialogFragment().apply {
                arguments = args
            }.also {
                it.showNow(supportFragmentManager, null)
            }
        }

        /**
         * With the negative button hidden, the result can only be true, from the positive button,
         * or null, for any other way of closing.
         */
        fun showSimple(
            supportFragmentManager: FragmentManager,
            requestKey: String,
            message: String,
            positiveText: String = "",
        ): ConfirmDialogFragment {
            return show(
                supportFragmentManager = supportFragmentManager,
                requestKey = requestKey,
                message = message,
                positiveText = positiveText,
                negativeText = "",
                visibleNegative = false,
            )
        }
    }
}
