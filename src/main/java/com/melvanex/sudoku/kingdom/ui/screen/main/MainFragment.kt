/*
 * Hosts the main screen: a three-page pager driven by icon tabs, a colour palette overlay, and the
 * first-run agreement and tutorial flows. Creating the view starts the ad SDK and builds the
 * pager. onViewCreated then registers dialog result listeners, opens the agreement for a new user,
 * subscribes to colour changes and fades the pager in when a puzzle result was passed. Accepting
 * the agreement starts music and later opens the tutorial, and closing the tutorial may request
 * notification permission. The colour observer added in onViewCreated is removed in onDestroyView.
 */
package com.melvanex.sudoku.kingdom.ui.screen.main

import logging.Logger2
import app.daily.DailyChallengeFragment
import app.home.HomeFragment
import app.main.ui.FragmentObserver
import mainscreen.GlobalLayoutCallback
import app.main.ui.HideEffectButtonAction
import app.main.ui.HomeViewModel
import app.main.ui.MainFragmentArgs
import app.main.ui.MainTabSelectionListener
import app.main.ui.OpenTutorialDialogAction
import app.main.ui.PaletteVisibilityAction
import app.main.ui.ViewModelFactory
import music.MusicPlayer
import app.ui.binding.ColorPaletteScreenBinding
import app.ui.grade.CompletedPuzzlesFragment
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.applovin.sdk.AppLovinSdk
import com.google.android.material.tabs.TabLayoutMediator
import com.melvanex.sudoku.kingdom.MainActivity
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.SudokuApplication
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleResult
import com.melvanex.sudoku.kingdom.ui.screen.tutorial.TutorialContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.isUiAvailable
import util.setResultListener
import app.util.setProgressColor
import theme.ColorChangeListener
import theme.ColorSelector

class MainFragment : Fragment() {
    private val args: MainFragmentArgs by navArgs()
    /**
     * Scoped to this fragment and built by ViewModelFactory from the application, so it survives
     * configuration changes but not removal of the fragment.
     */
    val viewModel: HomeViewModel by viewModels { ViewModelFactory(requireActivity().application) }
    lateinit var binding: ColorPaletteScreenBinding
    /**
     * Evaluated on every access and throws if the fragment is detached or hosted by another
     * activity type.
     */
    val mainActivity get() = (requireActivity() as MainActivity)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger2.log("args:$args")
        val activity = requireActivity() as MainActivity
        val userId = viewModel.challengeText
        AppLovinSdk.getInstance(activity).setMediationProvider("max")
        AppLovinSdk.getInstance(activity).settings.setVerboseLogging(false)
        AppLovinSdk.getInstance(activity).settings.setMuted(true)
        AppLovinSdk.getInstance(activity).setUserIdentifier(userId)
        // onMaxInitialized runs on the activity only once initialization completes, after the
        // settings above are applied.
        AppLovinSdk.initializeSdk(activity) { activity.onMaxInitialized() }
        binding = ColorPaletteScreenBinding.inflate(inflater)
        // Swiping is off, so pages change only through tab taps or setCurrentItem calls.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = MainPagerAdapter(this)
        // With three pages and a limit of 3, each page is within reach of any current page, so all
        // three are created and retained.
        binding.viewPager.offscreenPageLimit = 3
        // Without an indicator, the selected tab is marked only by the icon tint that applyColors
        // sets.
        binding.tabs.setSelectedTabIndicator(null)
        // Positions map as in MainPagerAdapter: 0 home, 1 daily challenge, and any other position
        // the grade list.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.icon = ContextCompat.getDrawable(
                requireContext(),
                when (position) {
                    0 -> R.drawable.ic_tab_home
                    1 -> R.drawable.ic_tab_daily_challenge
                    else -> R.drawable.ic_tab_grade_list
                }
            )
            tab.text = getString(when (position) { 0 -> R.string.main_tab_home; 1 -> R.string.main_tab_daily_challenge; else -> R.string.main_tab_grade_list })
        }.attach()
        binding.tabs.addOnTabSelectedListener(MainTabSelectionListener(this))
        binding.button.setOnClick(PaletteVisibilityAction(binding, this))
        binding.palette.onTransitionAnimationEnd = HideEffectButtonAction(binding)
        binding.overlay.setOnClickListener { returnColorToDefault(this) }

        binding.innerHost.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutCallback(binding.innerHost, this))

        // Touches stay blocked until the app tutorial has been recorded as shown.
        mainActivity.setTouchBlocked(!viewModel.preferences.prefs.sharedPreferences.getBoolean("shown_app_tutorial", false))

        // Hidden here so onViewCreated can fade it back in after a short delay.
        if (args.puzzleResult != null) {
            binding.viewPager.alpha = 0f
        }

        // A notification type of daily_challenge opens page 1 and grade_list opens page 2, both
        // without animation; any other value or null leaves the first page.
        if (args.pushNotificationType == "daily_challenge") {
            binding.viewPager.setCurrentItem(1, false)
        } else if (args.pushNotificationType == "grade_list") {
            binding.viewPager.setCurrentItem(2, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        Logger2.log("onDestroyView")
        // Stops colour changes from reaching a binding whose view is being destroyed.
        SudokuApplication.removeColorObserver(colorListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // Counts resumes up to 2: the first resume moves 0 to 1, the second moves 1 to 2 and
            // enables the tooltips, and later resumes do nothing because the count stays at 2.
            if (preferences.mainResumeCount < 2) {
                preferences.mainResumeCount++
                if (preferences.mainResumeCount == 2) {
                    preferences.mainResumeCount = 2
                    preferences.prefs.putBoolean("need_to_show_home_daily_challenge_tool_tips", true)
                    needToShowToolTips.value = true
                }
            }
        }
    }

    /**
     * Inner so it can read args when pages are created.
     */
    inner class MainPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Home and daily challenge pages receive the same puzzle result, which may be
                // null.
                0 -> HomeFragment(args.puzzleResult)
                1 -> DailyChallengeFragment(args.puzzleResult)
                else -> CompletedPuzzlesFragment()
            }
        }
    }

    /**
     * Kept as one instance so the same reference can be added and later removed.
     */
    private val colorListener = object : ColorChangeListener {
        override fun onColorChanged(colors: ColorSelector.ColorScheme) {
            applyColors(colors)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger2.log("puzzleResult:${args.puzzleResult} savedInstanceState:$savedInstanceState")
        super.onViewCreated(view, savedInstanceState)
        // A false result from the agreement dialog does nothing.
        setResultListener<Boolean>("accepted") { acc ->
            Logger2.log("AgreementDialog accepted -> $acc")
            if (acc) {
                MusicPlayer.musicPlayer.startMusic()
                Logger2.log("music start")
                // Waits 200 ms before checking whether the tutorial should open.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(200)
                    showTutorialIfNeeded(this@MainFragment)
                }
            }
        }
        setResultListener<Boolean>("tutorial_dialog_closed") { acc ->
            Logger2.log("tutorial dialog closed -> $acc")
            val activity = mainActivity
            // Runtime notification permission applies only from API 33; below that, closing the
            // tutorial does nothing. A null helper also ends the listener early.
            if (Build.VERSION.SDK_INT >= 33) {
                val permissionManager = activity.helper ?: return@setResultListener
                if (ContextCompat.checkSelfPermission(
                        permissionManager.activity,
                        "android.permission.POST_NOTIFICATIONS"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    Logger2.log("POST_NOTIFICATIONS is already granted")
                } else {
                    permissionManager.launcher.launch("android.permission.POST_NOTIFICATIONS")
                }
            }
        }
        // Navigates only while this fragment is the current destination, so a dialog already on
        // top is not opened twice.
        if (!viewModel.preferences.prefs.sharedPreferences.getBoolean("accepted_agreement", false)) {
            val navController = findNavController()
            val destinationId = navController.currentDestination?.id ?: 0
            if (destinationId == R.id.main_fragment) {
                navController.navigate(ActionOnlyNavDirections(R.id.agreement_dialog))
            }
        }
        SudokuApplication.addColorObserver(colorListener)
        val colorSelector = ColorSelector.colorSelector
        // Applies the selected scheme now, and colorListener applies later changes.
        applyColors(colorSelector.colorSchemes[colorSelector.selectedIndex])

        // Runs after the notification handling in onCreateView, so a daily challenge result
        // overrides that page choice.
        if (args.puzzleResult is PuzzleResult.CloseDailyChallenge || args.puzzleResult is PuzzleResult.CompleteDailyChallenge) {
            binding.viewPager.setCurrentItem(1, false)
        }
        if (args.puzzleResult != null) {
            CoroutineScope(Dispatchers.Main).launch {
                // A completed puzzle waits 500 ms before the fade; any other result waits 200 ms.
                delay(if (args.puzzleResult is PuzzleResult.CompletePuzzle) 500 else 200)
                binding.viewPager.animate().alpha(1f).start()
            }
        }
        viewModel.toolTipsEnabled.observe(viewLifecycleOwner, FragmentObserver(this, 0))
    }

    private fun applyColors(colors: ColorSelector.ColorScheme) {
        // The colour listener can fire while no view exists, so it returns without touching the
        // binding.
        if (!isUiAvailable()) return
        // The first matching state wins: selected tabs get primary, and every other tab gets
        // muted.
        val colorStates = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_selected),
        )
        val colorList = intArrayOf(
            colors.primary,
            colors.muted,
        )
        val colorStateList = ColorStateList(colorStates, colorList)
        binding.palette.setColor(colors)
        binding.tabs.setBackgroundColor(colors.background)
        binding.tabs.tabIconTint = colorStateList
        binding.tabs.tabRippleColor = ColorStateList.valueOf(colors.ripple)

        binding.textWaitMaxInit.backgroundTintList = ColorStateList.valueOf(colors.primary)
        binding.textWaitMaxInit.setTextColor(colors.text)
        binding.innerHost.setBackgroundColor(colors.background)
        binding.button.setColors(colors.buttonBackground, colors.buttonText, colors.ripple)
        setProgressColor(binding.loadingIndicator, colors.primary)
    }

    companion object {
        /** The pager's first page, home. */
        const val START_PAGE = 0

        /** A tap beside the open palette closes it. */
        private fun returnColorToDefault(fragment: MainFragment) {
            // Hides the palette with its reverse animation; HideEffectButtonAction runs when that
            // animation ends.
            if (fragment.binding.palette.visible) fragment.binding.palette.animateTransition(false)
        }

        /**
         * Opens the tutorial only if the agreement is accepted, the tutorial is not yet shown, and
         * this fragment is still the current destination.
         */
        private fun showTutorialIfNeeded(fragment: MainFragment) {
            val shownAgreement = fragment.viewModel.preferences.prefs.sharedPreferences.getBoolean("accepted_agreement", false)
            if (shownAgreement && !fragment.viewModel.preferences.prefs.sharedPreferences.getBoolean("shown_app_tutorial", false)) {
                val navController = fragment.findNavController()
                val destinationId = navController.currentDestination?.id ?: 0
                if (destinationId == R.id.main_fragment) {
                    navController.navigate(OpenTutorialDialogAction(TutorialContentType.App))
                }
            }
        }
    }
}
