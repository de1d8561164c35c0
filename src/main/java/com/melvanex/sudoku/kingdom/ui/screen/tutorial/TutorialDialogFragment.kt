package com.melvanex.sudoku.kingdom.ui.screen.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.main.viewmodel.ViewModelFactory
import app.tutorial.TutorialFragment
import app.tutorial.TutorialViewModel
import app.ui.binding.TabPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import util.setResult

/**
 * The tutorial dialog (nav argument "tutorial_type"): a pager of TutorialFragment pages with dots.
 * A page's button moves to the next page, on the last page it finishes, as the skip button does.
 * Finishing records the tutorial as shown, hands "tutorial_dialog_closed" to the screen below and
 * closes the dialog.
 */
class TutorialDialogFragment : DialogFragment() {
    private val viewModel: TutorialViewModel by viewModels { ViewModelFactory(requireActivity().application, 1) }
    private val tutorialType get() = requireArguments().getSerializable("tutorial_type") as TutorialContentType
    private var binding: TabPagerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        val binding = TabPagerBinding.inflate(inflater, container, false)
        this.binding = binding
        val type = tutorialType
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = viewModel.pageCount(type)

            override fun createFragment(position: Int): Fragment = TutorialFragment(type, position).also(::setButtons)
        }
        // Pages that the system restores after a recreation come back without their callbacks.
        childFragmentManager.fragments.filterIsInstance<TutorialFragment>().forEach(::setButtons)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
        binding.viewPager.setCurrentItem(DEFAULT_INDEX, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The pager needs a window of a fixed size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The button of the page on show moves to the next page; on the last page it finishes, as skip does. */
    private fun setButtons(page: TutorialFragment) {
        page.onButtonClick = { binding?.viewPager?.currentItem?.let { if (it + 1 < viewModel.pageCount(tutorialType)) showPage(it + 1) else finish() } }
        page.onSecondButtonClick = { finish() }
    }

    private fun showPage(position: Int) {
        binding?.viewPager?.currentItem = position
    }

    private fun finish() {
        viewModel.markShown(tutorialType)
        setResult("tutorial_dialog_closed", true)
        findNavController().popBackStack()
    }

    companion object {
        /** The page the dialog opens on. */
        const val DEFAULT_INDEX = 0
    }
}
