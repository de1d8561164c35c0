/*
 * Drives the launched app through its menu. Each menu button must reach its destination or start
 * the licences activity, and a settings switch must keep its state after the settings are left and
 * reopened. The agreement screen's two documents must match their asset files, and the help
 * screen's tabs must list their questions and open an answer in place. Setup marks the agreement
 * as accepted and the tutorial as shown before launch. menu reaches its buttons through the home
 * page nested in the main screen, and click returns whichever screen is on top afterwards.
 */
package dialog

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeFragment
import app.progress.GamePrefs
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.tabs.TabLayout
import com.melvanex.sudoku.kingdom.AppScreen
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The menu and the screens it opens, from the running app of a returning player. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private lateinit var activity: FragmentActivity
    /**
     * A getter rather than a stored value, because the terms test relaunches the app and replaces
     * activity.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    private val nav get() = host.navController

    @Before
    fun start() {
        // Written before the launch, so the started app already reads them.
        GamePrefs(RuntimeEnvironment.getApplication()).prefs.apply { putBoolean("accepted_agreement", true); putBoolean("shown_app_tutorial", true) }
        activity = AppScreen.launch().get() as FragmentActivity
    }

    private fun screen() = host.childFragmentManager.fragments.last()

    private fun click(id: Int): View {
        screen().requireView().findViewById<View>(id).performClick()
        AppScreen.idle(1000)
        // Read again after idling, since the click may have moved to another destination.
        return screen().requireView()
    }

    /** Opens the menu with the home page's menu button, then taps [button] in it. */
    private fun menu(button: Int): View {
        // The home page is a child of the main screen, not of the nav host, so it is found one
        // fragment manager down.
        val main = host.childFragmentManager.fragments.first { it is MainFragment }.childFragmentManager.fragments
        (main.first { it is HomeFragment } as HomeFragment).binding.extraButton.performClick()
        AppScreen.idle(1000)
        return click(button)
    }

    private fun texts(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).run {
        (findViewById<TextView>(R.id.help_question_label) ?: findViewById(R.id.help_answer_text)).text.toString() } }

    @Test
    fun theMenuOpensEachOfItsDestinations() {
        for ((button, destination) in listOf(
            R.id.settingsButton to R.id.puzzleSettingsFragment,
            R.id.helpButton to R.id.helpFragment,
            R.id.aboutButton to R.id.termsOfUseFragment,
        )) {
            assertEquals(destination, menu(button).let { nav.currentDestination!!.id })
            // Pops back to the main screen while keeping it, so the next menu call finds the home
            // page again.
            nav.popBackStack(R.id.main_fragment, false)
            AppScreen.idle(1000)
        }
        menu(R.id.licensesButton)
        // The licences button leaves the app's navigation and starts another activity, so it is
        // checked through the started intent.
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSwitchInTheSettingsIsKept() {
        val lifeMode = menu(R.id.settingsButton).findViewById<CompoundButton>(R.id.sw_is_life_mode)
        assertTrue(lifeMode.isChecked)
        lifeMode.performClick()
        click(R.id.btn_back)
        assertEquals(R.id.main_fragment, nav.currentDestination!!.id)

        assertFalse(menu(R.id.settingsButton).findViewById<CompoundButton>(R.id.sw_is_life_mode).isChecked)
        // Both the reopened switch and the stored preference must show the change.
        assertFalse(GamePrefs(activity).isLifeModeEnabled)
    }

    @Test
    fun theTermsOfUseAndThePrivacyPolicyShowTheirTexts() {
        // With the agreement not accepted, the next launch stops at the agreement dialog, where
        // these two buttons are.
        GamePrefs(activity).prefs.putBoolean("accepted_agreement", false)
        activity = AppScreen.launch().get() as FragmentActivity
        for ((button, text, file) in listOf(
            Triple(R.id.readButton, R.id.txt_terms_of_use, "text/terms_of_use.txt"),
            Triple(R.id.cancelButton, R.id.txt_privacy_policy, "text/privacy_policy.txt"),
        )) {
            assertEquals(activity.assets.open(file).reader().readText(), click(button).findViewById<TextView>(text).text.toString())
            click(R.id.btn_back)
            assertEquals(R.id.agreement_dialog, nav.currentDestination!!.id)
        }
    }

    @Test
    fun helpShowsItsTwoTabsOfQuestionsWhoseAnswersOpen() {
        val tabs = menu(R.id.helpButton).findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf(activity.getString(R.string.help_tab_basic), activity.getString(R.string.help_tab_controls)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        for ((tab, titles, bodies) in listOf(
            Triple(0, R.array.basic_title, R.array.basic_body),
            Triple(1, R.array.controls_title, R.array.controls_body),
        )) {
            tabs.getTabAt(tab)!!.select()
            AppScreen.idle(1000)
            // Each tab's page is looked up among the help screen's child fragments by the tag f
            // plus the tab's index.
            val page = screen().childFragmentManager.findFragmentByTag("f$tab")!!
            val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            val questions = activity.resources.getStringArray(titles).toList()
            assertEquals(questions, texts(list))
            list.getChildAt(0).performClick()
            AppScreen.idle(1000)
            // Opening the first question inserts its answer right below it and pushes the other
            // questions down.
            assertEquals(listOf(questions[0], activity.resources.getStringArray(bodies)[0]) + questions.drop(1), texts(list))
        }
    }
}
