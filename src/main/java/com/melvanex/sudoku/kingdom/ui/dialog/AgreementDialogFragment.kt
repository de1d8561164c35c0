/*
 * Shows a terms dialog that cannot be cancelled, colored from the currently selected scheme. Two
 * text buttons navigate to other screens. Accepting stores a flag, passes an "accepted" result
 * back, closes the dialog and logs two analytics events.
 */
package com.melvanex.sudoku.kingdom.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.card.MaterialCardView
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton
import app.progress.GamePrefs
import theme.ColorSelector
import util.setResult
import analytics.Analytics

class AgreementDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside taps cannot close it, so the dialog only goes away through the
        // accept button or navigation.
        isCancelable = false
        val view = inflater.inflate(
          R.layout.dialog_agree_with_terms,
          null, false
      )
        val acceptButton = view.findViewById<SoundEffectButton>(R.id.acceptButton)
        val agreeImageView: ImageView = view.findViewById(R.id.agreeImageView)
        val rulesTextView: TextView = view.findViewById(R.id.rulesTextView)
        val readButton = view.findViewById<TextView>(R.id.readButton)
        val cancelButton = view.findViewById<TextView>(R.id.cancelButton)
        // The inflated root must be a MaterialCardView or this cast throws.
        val cardView = view as MaterialCardView

        val selector = ColorSelector.colorSelector
        // selectedIndex must be a valid index into schemes or this lookup throws.
        val scheme = selector.schemes[selector.selectedIndex]
        acceptButton.setColors(scheme.primary, scheme.secondary, scheme.ripple)

        (cardView.children.filter { it is TextView }).forEach {
            (it as TextView).setTextColor(scheme.textColor)
        }

        readButton.setOnClickListener {
            findNavController().navigate(AgreementDialogFragmentDirections.actionAgreementDialogFragmentToRulesFragment())
        }

        cancelButton.setOnClickListener {
            findNavController().navigate(AgreementDialogFragmentDirections.actionAgreementDialogFragmentToPrivacyPolicyFragment())
        }


        // Saves acceptance under "accepted_agreement" and sets "accepted" = true before the dialog
        // is popped. Both analytics events are logged after the pop.
        acceptButton.setOnClick {
            GamePrefs(requireContext()).prefs.putBoolean("accepted_agreement", true)
            setResult("accepted", true)
            findNavController().popBackStack()
            Analytics.firebaseAnalytics.logEvent("tap_accept", null)
            Analytics.firebaseAnalytics.logEvent("accept_agreement", null)
        }
        return view
    }
}
