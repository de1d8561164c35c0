/*
 * Reacts to tab selection on the main screen, where only the tab at position 1 does any work.
 * Selecting it advances onboarding, clears the one-time daily challenge tooltip flag in shared
 * preferences and in the view model, then after a 500 ms delay may open the daily challenge
 * tutorial dialog through OpenTutorialDialogAction.
 */
package app.main.ui

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.main.MainFragment
import com.melvanex.sudoku.kingdom.ui.screen.tutorial.TutorialContentType
import logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainTabSelectionListener(private val fragment: MainFragment) : TabLayout.OnTabSelectedListener {
	override fun onTabSelected(tab: TabLayout.Tab?) {
		Logger2.log("onTabSelected -> ${tab?.position}")


		if (tab?.position == 1) {
			val viewModel = fragment.viewModel
			// Only ever raises the step, so users already past step 2 keep their progress.
			if (viewModel.preferences.onboardingStep < 2) {
				viewModel.preferences.onboardingStep = 2
			}
			if (viewModel.preferences.prefs.sharedPreferences.getBoolean("need_to_show_home_daily_challenge_tool_tips", false)) {
				val editor = viewModel.preferences.prefs.sharedPreferences.edit()
				editor.putBoolean("need_to_show_home_daily_challenge_tool_tips", false)
				editor.apply()
				viewModel.needToShowToolTips.value = false
			}
			// Tied to the fragment's view lifecycle, so the delayed navigation is cancelled if the
			// view is destroyed first.
			fragment.viewLifecycleOwner.lifecycleScope.launch {
				delay(500)
				// The daily challenge tutorial is shown only once, and only while the main screen is still the current destination.
				if (!fragment.viewModel.preferences.prefs.getBoolean("shown_daily_challenge_tutorial", false)) {
					val controller = fragment.findNavController()
					val currentDestination = controller.currentDestination
					// Navigating with an action the current destination lacks throws, so this
					// skips it when another screen or dialog is on top.
					if (currentDestination != null && currentDestination.id == R.id.main_fragment) {
						controller.navigate(OpenTutorialDialogAction(TutorialContentType.DailyChallenge))
					}
				}
			}
		}
	}

	override fun onTabUnselected(tab: TabLayout.Tab?) {
	}

	override fun onTabReselected(tab: TabLayout.Tab?) {
		Logger2.log("onTabReselected -> ${tab?.position}")
	}
}
