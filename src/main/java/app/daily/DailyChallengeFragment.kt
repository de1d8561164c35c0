/*
 * Hosts a horizontal pager with one MonthlyFragment page for each entry of the view model's
 * calendar list. It opens on the month of a finished or closed daily challenge passed in, or else
 * on the last month. Each page gets its year, month and first or last page flags as arguments,
 * plus a callback that moves the pager one page. The view binding lives from onCreateView until
 * onDestroyView, and colors are applied from the selected scheme when the view is created and
 * again on each application color change.
 */
package app.daily

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.artifact.ScreenViewModelFactory
import theme.ColorChangeListener
import theme.ColorSelector
import util.isUiAvailable as isViewAlive
import logging.Logger2
import app.main.ui.MainChildFragment
import app.ui.binding.NestedPagerBinding
import calendar.month
import calendar.year
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.SudokuApplication
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DailyChallengeFragment(
    private val puzzleResult: PuzzleResult?,
) : MainChildFragment() {

    /**
     * The factory lambda runs only when viewModel is first read, so the log line appears then and
     * not at construction.
     */
    private val viewModel: DailyChallengeViewModel by viewModels(factoryProducer = {
        Logger2.log("Start DailyChallengeFragment")
        ScreenViewModelFactory(requireActivity().application, 2)
    })

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below assumes the view
     * currently exists.
     */
    @JvmField
    var binding: NestedPagerBinding? = null

    /**
     * Android recreates fragments through this no-arg constructor, so puzzleResult is null and the
     * pager opens on the latest month.
     */
    constructor() : this(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Logger2.log("onCreateView -> savedInstanceState:$savedInstanceState")
        // Any other PuzzleResult, or null, gives no challenge and falls back to the last page.
        val dailyChallenge = when (puzzleResult) {
            is PuzzleResult.CompleteDailyChallenge -> puzzleResult.dailyChallenge
            is PuzzleResult.CloseDailyChallenge -> puzzleResult.dailyChallenge
            else -> null
        }
        // Open the page of the finished challenge's month, otherwise the latest month
        val initialIndex = dailyChallenge?.let { challenge ->
            viewModel.calendars.indexOfFirst {
                it.year == challenge.year && it.month == challenge.month
            }
        } ?: (viewModel.calendars.size - 1)
        val nestedPagerBinding =
            NestedPagerBinding.inflate(inflater).also { binding = it }
        nestedPagerBinding.pager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = DailyPagerAdapter(this@DailyChallengeFragment)
            setCurrentItem(initialIndex, false)
            // Keeps up to three already-created month pages alive on each side of the current one.
            offscreenPageLimit = 3
        }
        nestedPagerBinding.actionButton.onClick = {
            findNavController().run {
                // Once navigation has left the main screen, further taps are ignored, so the
                // gallery is not pushed twice.
                if (currentDestination?.id == R.id.main_fragment) {
                    navigate(R.id.action_open_artifact_gallery)
                }
            }
        }
        viewModel.showTooltips.observe(viewLifecycleOwner) { showTooltips ->
            Logger2.log("$showTooltips")
            // When the flag is false, setShowTooltips is called and no tooltip is sent in this
            // pass.
            if (!showTooltips) {
                viewModel.setShowTooltips()
            } else if (requireContext().shouldShowTooltip(R.string.key_tooltip_new_artifact_id)) {
                // The coroutine belongs to the fragment's lifecycleScope and waits 50 ms before
                // anchoring the tooltip to the title view.
                lifecycleScope.launch {
                    delay(50L)
                    requireContext().sendNewArtifactTooltip(nestedPagerBinding.title)
                }
            }
        }
        return nestedPagerBinding.root
    }

    override fun onDestroy() {
        Logger2.log("onDestroy")
        // The listener is removed here, not in onDestroyView, so it can still fire while binding
        // is null.
        SudokuApplication.removeColorObserver(colorListener)
        super.onDestroy()
    }

    override fun onDestroyView() {
        Logger2.log("onDestroyView")
        // From here until the next onCreateView, any binding!! access throws.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        Logger2.log("onResume")
        super.onResume()
        // Runs on every resume, including a return from the gallery or a dialog.
        hideProgressIndicator()
        showPaletteButton()
    }

    /** A month page resumed (e.g. back from a dialog): the palette button shows again. */
    fun refresh() {
        showPaletteButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger2.log("onViewCreated -> savedInstanceState:$savedInstanceState")
        super.onViewCreated(view, savedInstanceState)
        SudokuApplication.addColorObserver(colorListener)
        val colorSelector = ColorSelector.colorSelector
        // Applies the currently selected scheme once, because the observer only reports later
        // changes.
        applyColors(colorSelector.colorSchemes[colorSelector.selectedIndex])
    }

    private fun applyColors(colors: ColorSelector.ColorScheme) {
        // Guards the binding!! below for color changes that arrive between onDestroyView and
        // onDestroy.
        if (!isViewAlive()) {
            return
        }
        binding!!.run {
            title.setTextColor(colors.titleColor)
            innerScrollHost.setBackgroundColor(colors.backgroundColor)
            // The same button, ripple and disabled colors are passed for both of the button's
            // state groups.
            actionButton.setColorScheme(
                0, colors.buttonColor, colors.rippleColor,
                0, colors.buttonColor, colors.rippleColor,
                0, colors.disabledColor
            )
            subtitle.backgroundTintList = ColorStateList.valueOf(colors.tintColor)
            subtitle.setTextColor(colors.subtitleColor)
        }
    }

    inner class DailyPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = viewModel.calendars.size

        override fun createFragment(position: Int): Fragment {
            val calendar = viewModel.calendars[position]
            // With 5 calendars, position 0 gets hasNoLife true and position 4 (itemCount 5, dec to
            // 4) gets hasRecoveredLife true. With a single calendar, both flags are true.
            val hasNoLife = position == 0
            val hasRecoveredLife = position == itemCount.dec()
            val year = calendar.year
            val month = calendar.month
            val monthlyFragment = MonthlyFragment(
                puzzleResult = puzzleResult
            ).apply {
                arguments = bundleOf(
                    "restart_dialog" to year,
                    "all_inputted_dialog" to month,
                    "no_life_dialog" to hasNoLife,
                    "recovered_life_dialog" to hasRecoveredLife
                )
                // Steps the outer pager one page, for example from page 2 to 3 when isNext is
                // true. It reads the host's binding at call time, not at creation.
                dialogResultCallback = { isNext ->
                    this@DailyChallengeFragment.binding!!.pager.run {
                        setCurrentItem(if (isNext) currentItem.inc() else currentItem.dec())
                    }
                }
            }
            return monthlyFragment
        }
    }

    private val colorListener = object : ColorChangeListener {
        override fun onColorChanged(colors: ColorSelector.ColorScheme) {
            applyColors(colors)
        }
    }
}
