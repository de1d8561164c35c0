/*
 * Starts the app the way a device does and checks its first screens. A fresh install shows the
 * agreement over the main screen, accepting leads through the tutorial to the home page, and a
 * later start opens the main screen directly. Other tests cover the daily tab's tooltip, a push
 * extra choosing the opening page, and a palette scheme being applied and kept. The extension
 * getters find the nav host by its id and the main fragment among its children.
 */
package com.melvanex.sudoku.kingdom

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.home.HomeFragment
import app.progress.GamePrefs
import app.tutorial.TutorialFragment
import com.melvanex.sudoku.kingdom.ui.dialog.AgreementDialogFragment
import com.melvanex.sudoku.kingdom.ui.screen.main.MainFragment
import com.melvanex.sudoku.kingdom.ui.screen.tutorial.TutorialDialogFragment
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import theme.ColorSelector

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val Activity.nav get() = ((this as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
    private val Activity.mainFragment get() = nav.childFragmentManager.fragments.first { it is MainFragment } as MainFragment

    @Test
    fun aFreshInstallStartsToTheMainScreenWithItsPagesUnderTheAgreement() {
        val activity = AppScreen.launch().get()

        // A fresh install stops at the agreement dialog, yet the main fragment under it has
        // already built its three pages.
        assertEquals(R.id.agreement_dialog, activity.nav.navController.currentDestination?.id)
        assertEquals(3, activity.mainFragment.binding.viewPager.adapter?.itemCount)
        assertTrue(activity.nav.childFragmentManager.fragments.any { it is AgreementDialogFragment && it.isResumed })
    }

    @Test
    fun acceptingTheAgreementShowsTheTutorialThenTheHomePageAndASecondStartOpensTheMainScreen() {
        val first = AppScreen.launch()
        val agreement = first.get().nav.childFragmentManager.fragments.first { it is AgreementDialogFragment } as AgreementDialogFragment
        agreement.requireView().findViewById<SoundEffectButton>(R.id.acceptButton).performClick()
        AppScreen.idle(1000)

        val tutorial = first.get().nav.childFragmentManager.fragments.first { it is TutorialDialogFragment } as TutorialDialogFragment
        // The tutorial has five pages. Each press of its button moves on, and the fifth press
        // closes it.
        repeat(5) {
            val page = tutorial.childFragmentManager.fragments.first { it is TutorialFragment && it.isResumed }
            page.requireView().findViewById<SoundEffectButton>(R.id.tutorial_button).performClick()
            AppScreen.idle(500)
        }

        assertEquals(R.id.main_fragment, first.get().nav.navController.currentDestination?.id)
        assertTrue(first.get().mainFragment.childFragmentManager.fragments.any { it is HomeFragment && it.isResumed })
        // The first activity is destroyed before the second launch. The stored choices let the
        // second start skip the agreement and tutorial and leave touches unblocked.
        first.pause().stop().destroy()

        val second = AppScreen.launch().get()
        assertEquals(R.id.main_fragment, second.nav.navController.currentDestination?.id)
        assertTrue(!(second as MainActivity).blockTouches)
    }

    @Test
    fun theDailyTabsTooltipShowsAtTheSecondVisitAndOpeningTheTabOpensItsTutorial() {
        GamePrefs(RuntimeEnvironment.getApplication()).prefs.apply {
            putBoolean("accepted_agreement", true)
            putBoolean("shown_app_tutorial", true)
        }
        val controller = AppScreen.launch()
        val main = controller.get().mainFragment
        // The tooltip label is hidden on the first visit. Pausing and resuming counts as the
        // second visit and shows it.
        assertEquals(View.GONE, main.binding.label.visibility)
        controller.pause().resume()
        AppScreen.idle(1000)
        assertEquals(View.VISIBLE, main.binding.label.visibility)

        main.binding.tabs.getTabAt(1)!!.select()
        AppScreen.idle(1000)

        // Selecting the daily tab hides the tooltip and opens its tutorial dialog.
        assertEquals(View.GONE, main.binding.label.visibility)
        assertEquals(R.id.tutorialDialogFragment, controller.get().nav.navController.currentDestination?.id)
    }

    @Test
    fun aPushMessagesPageIsTheOneTheMainScreenOpensOn() {
        val app = RuntimeEnvironment.getApplication()
        // The same launch intent AppScreen.launch uses, plus a push type extra; "grade_list" opens
        // page index 2.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("push_notification_type", "grade_list")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        AppScreen.idle()

        assertEquals(2, activity.mainFragment.binding.viewPager.currentItem)
    }

    @Test
    fun aSchemeChosenInThePaletteRecoloursTheMainScreenAndIsKept() {
        val controller = AppScreen.launch()
        val main = controller.get().mainFragment
        main.binding.button.performClick()
        AppScreen.idle(1000)
        main.binding.palette.toggleViews[1].performClick()
        AppScreen.idle(1000)

        // Scheme 1's background must be on the inner host, and its index must be saved under
        // "selected_color".
        val chosen = ColorSelector.colorSelector.schemes[1]
        assertEquals(chosen.background, (main.binding.innerHost.background as android.graphics.drawable.ColorDrawable).color)
        assertEquals(1, GamePrefs(controller.get()).prefs.getInt("selected_color", 0))
        // A new ColorSelector reads back the saved index, which shows the choice is kept.
        ColorSelector.colorSelector = ColorSelector()
        assertEquals(1, ColorSelector.colorSelector.selectedIndex)
    }
}
