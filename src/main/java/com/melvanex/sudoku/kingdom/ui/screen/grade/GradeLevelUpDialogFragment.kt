/*
 * Shows a level-up card for the grade passed in the navigation args and plays the level-up sound.
 * The dialog cannot be dismissed at first; after two seconds a click-to-exit title fades in and
 * closing becomes possible. A boolean result under level_up_dialog_closed is set to false on
 * creation and to true on a real dismissal. The reveal coroutine is held in revealJob and
 * cancelled with the view.
 */
package com.melvanex.sudoku.kingdom.ui.screen.grade

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.melvanex.sudoku.kingdom.R
import app.ui.binding.CardTitleBinding
import grade.animation.GradeLevelUpDialogFragmentArgs
import grade.animation.GradeLevelUpViewModel
import grade.animation.GradeLevelUpViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.setResult as setClosedResult
import app.settings.SoundViewModel
import theme.ColorSelector

class GradeLevelUpDialogFragment: DialogFragment() {
    /**
     * Supplies gradeLevel, the id of the grade to show.
     */
    private val args: GradeLevelUpDialogFragmentArgs by navArgs()
    private var revealJob: Job? = null
    /**
     * Scoped to this fragment; the factory gets the Application, and the view model's repository
     * resolves the grade.
     */
    private val viewModel: GradeLevelUpViewModel by viewModels(
        factoryProducer = { GradeLevelUpViewModelFactory(requireActivity().application) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the closed flag at false on every creation; onDismiss later sets it to true.
        setClosedResult("level_up_dialog_closed", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Blocks back-press and outside-touch dismissal until the reveal coroutine turns it back
        // on.
        isCancelable = false
        val rootView = inflater.inflate(R.layout.card_title, null, false)
        val cardView = rootView as MaterialCardView
        val space = ViewBindings.findChildViewById<Space>(rootView, R.id.bottom_space)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.bottom_space))
        val titleText = ViewBindings.findChildViewById<TextView>(rootView, R.id.title_text)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.title_text))
        val iconBack = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.icon_back)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.icon_back))
        val iconMiddle = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.icon_middle)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.icon_middle))
        val firstIcon = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.first_icon)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.first_icon))
        val iconImage = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.icon_image)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.icon_image))
        val levelText = ViewBindings.findChildViewById<TextView>(rootView, R.id.level_text)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.level_text))
        val nameText = ViewBindings.findChildViewById<TextView>(rootView, R.id.name_text)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.name_text))
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.container)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.container))
        val binding = CardTitleBinding(
            cardView, cardView, space, titleText, iconBack, iconMiddle, firstIcon, iconImage,
            levelText, nameText, contentLayout
        )

        // The grade named by the navigation argument supplies the card's level number, name and
        // icon.
        val grade = viewModel.repository.gradeById(args.gradeLevel)
        binding.levelText.text = getString(R.string.level_x, grade.id)
        binding.nameText.text = grade.name
        Glide.with(requireContext()).load(grade.icon(requireContext())).into(binding.iconImage)

        binding.apply {
            // The title starts transparent and appears only after the delay below.
            titleText.alpha = 0f
            // Runs on the main dispatcher because it touches views; onDestroyView cancels it, so
            // the delayed block never runs after the view is gone.
            revealJob = CoroutineScope(Dispatchers.Main).launch {
                delay(2000)

                //show click to exit
                val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
                binding.titleText.alpha = 1f
                binding.titleText.startAnimation(animation)
                // From here, back press, an outside touch and a tap on the card all close the
                // dialog.
                isCancelable = true
                cardView.setOnClickListener {
                    // Popping this dialog destination dismisses it, which leads to onDismiss.
                    findNavController().popBackStack()
                }
            }
        }

        val selector = ColorSelector.colorSelector
        val colors = selector.schemes[selector.selectedIndex]
        binding.cardView.setCardBackgroundColor(colors.accent)
        // Dark schemes get the dark icon background and all others the light one.
        binding.container.setBackgroundResource(
            if (colors.isDark) R.drawable.bg_grade_icon_dark else R.drawable.bg_grade_icon_light
        )
        binding.gradeIcon.imageTintList = ColorStateList.valueOf(colors.accent)
        binding.levelText.setTextColor(colors.textColor)
        binding.nameText.setTextColor(colors.textColor)
        // Alpha 179 of 255 leaves the title about 70% opaque.
        binding.titleText.setTextColor(
            ColorUtils.setAlphaComponent(colors.textColor, 179)
        )

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A configuration change also dismisses the dialog before it is recreated; returning here
        // keeps the flag false, so only a real close reports true.
        if (activity?.isChangingConfigurations == true) return
        setClosedResult("level_up_dialog_closed", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Plays on every view creation, so the sound repeats when the view is recreated, for
        // example after rotation.
        SoundViewModel.INSTANCE.playSound(R.raw.level_up)
    }

    override fun onDestroyView() {
        // Cancels a pending reveal before the views it would animate are released.
        revealJob?.cancel()
        revealJob = null
        super.onDestroyView()
    }
}
