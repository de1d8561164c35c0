/*
 * Shows the completion card for the year and month given in the navigation args, filling it with
 * the month label, title and day list and colouring it from the selected colour scheme. The card's
 * size is settled by layout listeners first: CardWidthLayoutListener may narrow the card and hand
 * off to CardMeasureLayoutListener, and either path ends in launchBindingJob, which runs the
 * completion animation. A boolean result is passed to setResult under a per-month key: false when
 * the fragment is created and true when it is really dismissed.
 */
package com.melvanex.sudoku.kingdom.ui.screen.artifact

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs

import com.melvanex.sudoku.kingdom.R

import app.artifact.ArtifactCompleteDialogArgs as ArtifactCompleteDialogFragmentArgs
import app.artifact.startArtifactCompleteAnimation
import app.ui.binding.ArtifactCardBinding

import calendar.daysInMonth
import calendar.monthLabel
import calendar.setYearMonth
import calendar.yearMonthKey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import util.setResult

import theme.ColorSelector

import java.util.Calendar

class ArtifactCompleteDialogFragment: DialogFragment() {
    companion object {
        /**
         * Appending yearMonthKey gives each month its own key, so closing one month's dialog
         * reports under a different key than any other month.
         */
        @JvmStatic
        fun dialogClosedKey(yearMonth: Calendar): String = "artifact_complete_dialog_closed" +
                yearMonth.yearMonthKey()

        // Runs the completion animation on the main thread
        @JvmStatic
        fun launchBindingJob(fragment: ArtifactCompleteDialogFragment, binding: ArtifactCardBinding): Job {
            // A new scope is created on each call and is not tied to the fragment's lifecycle, so
            // the returned Job is the only handle for cancelling the animation.
            return CoroutineScope(Dispatchers.Main).launch {
                startArtifactCompleteAnimation(binding, fragment)
            }
        }
    }

    private val args by navArgs<ArtifactCompleteDialogFragmentArgs>()
    /**
     * Lazy, so args are read only on first use, once the fragment has its arguments; every later
     * use gets the same Calendar instance.
     */
    private val calendar = lazy { Calendar.getInstance().apply { setYearMonth(args.year, args.month) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the result to false at creation, so the key holds false until onDismiss replaces it
        // with true.
        val closedKey = dialogClosedKey(calendar.value)
        setResult(closedKey, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With this off, back press and outside touches do not close the card.
        isCancelable = false
        val binding = ArtifactCardBinding.inflate(inflater, null, false)
        binding.monthLabelView.text = calendar.value.monthLabel()
        binding.titleView.title = args.title
        binding.listView.setYearMonth(calendar.value)
        binding.listView.setImage(calendar.value.daysInMonth())
        // The animation waits until the list has a nonzero measured size; the listener may first
        // narrow the card before it starts.
        binding.listView.viewTreeObserver.addOnGlobalLayoutListener(
            CardWidthLayoutListener(binding.listView, binding, this)
        )
        val colorSelector = ColorSelector.colorSelector
        colorSelector.schemes[colorSelector.selectedIndex].let { scheme ->
            binding.cardView.setCardBackgroundColor(scheme.cardColor)
            binding.contentLayout.setBackgroundResource(
                if (scheme.isDark) R.drawable.daily_artifact_background_dark_cornered
                else R.drawable.daily_artifact_background_light_cornered
            )
            // 0xB3 is 179 of 255, so the title text is drawn at about 70% opacity.
            binding.titleLabel.setTextColor(ColorUtils.setAlphaComponent(scheme.textColor, 0xB3))
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A configuration change recreates the dialog, so that case is skipped and only a real
        // close sets the result to true.
        if (activity?.isChangingConfigurations == true) return
        setResult(dialogClosedKey(calendar.value), true)
    }
}
