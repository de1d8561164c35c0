/*
 * Shows a review-request card in the selected color scheme and records when it was shown. Building
 * the view writes the current time to shared preferences under
 * "review_request_displayed_timestamp", and onViewCreated then logs a display event. Two buttons
 * only dismiss the dialog, and the okay button logs an acceptance event before dismissing.
 */
package com.melvanex.sudoku.kingdom.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton
import app.progress.GamePrefs
import theme.ColorSelector
import analytics.Analytics
import java.util.Calendar

class ReviewRequestDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var prefsRepository: GamePrefs

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(
          R.layout.dialog_review_request,
          null, false
      )
        val notToBeKindButton: SoundEffectButton = view.findViewById(R.id.notToBeKindButton)
        val letGoButton: SoundEffectButton = view.findViewById(R.id.letGoButton)
        val okayButton: SoundEffectButton = view.findViewById(R.id.okayButton)
        // The cast throws if the layout root is not a MaterialCardView. This same object is
        // returned at the end.
        val cardView: MaterialCardView = view as MaterialCardView
        val titleTextView = view.findViewById<MaterialTextView>(R.id.titleTextView)
        val textTextView = view.findViewById<MaterialTextView>(R.id.textTextView)
        prefsRepository = GamePrefs(requireContext())

        val colorSelector = ColorSelector.colorSelector
        val selectedColorSelector = colorSelector.schemes[colorSelector.selectedIndex]
        cardView.setCardBackgroundColor(selectedColorSelector.cardBackground)
        textTextView.setTextColor(selectedColorSelector.textColor)
        titleTextView.setTextColor(selectedColorSelector.textColor)

        // Each button gets a different color set from the same scheme, so the three choices look
        // distinct.
        letGoButton.setColors(Color.TRANSPARENT, selectedColorSelector.primary, selectedColorSelector.ripple)
        notToBeKindButton.setColors(selectedColorSelector.cardBackground, selectedColorSelector.textColor, selectedColorSelector.ripple)
        okayButton.setColors(selectedColorSelector.primary, selectedColorSelector.secondary, selectedColorSelector.ripple)
        letGoButton.setOnClickListener { dialog ->
            dismiss()
        }
        notToBeKindButton.setOnClickListener { dialog ->
            dismiss()
        }
        // Only this button logs an event; the other two close without logging.
        okayButton.setOnClickListener { dialog ->
            Analytics.firebaseAnalytics.logEvent("accept_review_request", null)
            dismiss()
        }
        // The time is in milliseconds since the epoch. It is rewritten each time the view is
        // built, including when the view is recreated after a configuration change.
        val timeInMillis = Calendar.getInstance().timeInMillis
        val editor = prefsRepository.prefs.sharedPreferences.edit()
        editor.putLong("review_request_displayed_timestamp", timeInMillis)
        // apply() saves in the background, so building the view does not wait on disk.
        editor.apply()
        return cardView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged once the view exists, separately from the timestamp write in onCreateView.
        Analytics.firebaseAnalytics.logEvent("display_review_request_dialog", null)
    }
}
