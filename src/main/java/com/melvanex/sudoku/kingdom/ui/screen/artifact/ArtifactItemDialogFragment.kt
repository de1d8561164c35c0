/*
 * Shows one day's artifact card, loading that day's page image and the month's frame image with
 * Glide and labelling it with the month and day index. When needAnimation is set, the dialog
 * cannot be cancelled and ItemCardLayoutListener starts the item animation after layout; otherwise
 * a tap on the card closes it. Checking the card closes it in either case. A boolean result under
 * one fixed key goes to setResult: false on creation and true on a real dismissal.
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

import com.bumptech.glide.Glide
import com.melvanex.sudoku.kingdom.R

import app.artifact.ArtifactItemDialogFragmentArgs
import app.ui.binding.YearMonthCardBinding
import app.progress.DailyChallengeFiles

import calendar.monthLabel
import calendar.setYearMonth

import util.setResult

import theme.ColorSelector

import java.util.Calendar

class ArtifactItemDialogFragment: DialogFragment() {
    companion object {
        const val defaultDay = 0
    }

    /**
     * Public because ItemCardLayoutListener reads args.needAnimation to decide whether to animate.
     */
    val args by navArgs<ArtifactItemDialogFragmentArgs>()
    /**
     * Lazy, so args are read only when first used; the page file, frame file and label all share
     * this one Calendar.
     */
    val calendar = lazy { Calendar.getInstance().apply { setYearMonth(args.year, args.month) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val closedKey = "artifact_item_dialog_closed"
        // The key is the same for every month and day, so the caller cannot tell which item's
        // dialog closed.
        setResult(closedKey, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = YearMonthCardBinding.inflate(inflater, null, false)
        val pageUri = DailyChallengeFiles.pageFile(requireContext(), calendar.value, args.dayIndex)
        val frameUri = DailyChallengeFiles.frameFile(requireContext(), calendar.value)
        val labelTitle = resources.getString(
                R.string.dialog_title_artifact_full,
            calendar.value.monthLabel(),
            args.dayIndex
        )

        Glide.with(requireContext()).load(pageUri).into(binding.backView)
        Glide.with(requireContext()).load(frameUri).into(binding.headerView)
        // The check mark starts fully transparent; without animation it is also removed from
        // layout with GONE.
        binding.checkView.alpha = 0.0f
        binding.labelView.text = labelTitle
        if (!args.needAnimation) {
            binding.checkView.visibility = View.GONE
        }
        // Only a change to checked dismisses; unchecking does nothing.
        binding.cardView.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) dismiss()
        }
        binding.cardView.viewTreeObserver.addOnGlobalLayoutListener(
            ItemCardLayoutListener(binding.cardView, this, binding)
        )
        val colorSelector = ColorSelector.colorSelector
        colorSelector.schemes[colorSelector.selectedIndex].let { scheme ->
            binding.cardView.setCardBackgroundColor(scheme.cardColor)
            binding.contentLayout.setBackgroundResource(
                if (scheme.isDark) R.drawable.daily_artifact_background_dark_cornered
                else R.drawable.daily_artifact_background_light_cornered
            )
            binding.titleLabel.setTextColor(ColorUtils.setAlphaComponent(scheme.textColor, 0xB3))
        }

        // In the animated case, back press and outside touches are blocked and no click listener
        // is set, so only checking the card closes it.
        if (args.needAnimation) {
            isCancelable = false
        } else {
            binding.cardView.setOnClickListener { dismiss() }
        }
        // The card itself is returned as the dialog content rather than the binding root.
        return binding.cardView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Skipped during a configuration change, so only a real close reports true.
        if (activity?.isChangingConfigurations == true) return
        val closedKey = "artifact_item_dialog_closed"
        setResult(closedKey, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the dialog exists; if the dialog, window or attributes are null, no animation
        // style is applied.
        dialog?.window?.attributes?.also {
            it.windowAnimations = R.style.ArtifactItemDialogFragmentAnimation
        }
    }
}
