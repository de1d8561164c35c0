package dialog

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.progress.GamePrefs
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.tabs.TabLayout
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.SudokuApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The menu and the screens it opens, on the app's nav graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuApplication::class)
class MenuTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var host: NavHostFragment
    private lateinit var nav: NavController

    /** A bare activity of the app hosts the graph, from the privacy policy: the main screen isn't in the build yet. */
    @Before
    fun start() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        nav = host.navController
        nav.graph = nav.navInflater.inflate(R.navigation.nav_graph).apply { setStartDestination(R.id.privacyPolicyFragment) }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun screen(): Fragment = host.childFragmentManager.fragments.last()

    private fun open(destination: Int): View {
        nav.navigate(destination)
        idle()
        return screen().requireView()
    }

    private fun texts(list: RecyclerView) = (0 until list.childCount).map {
        val row = list.getChildAt(it)
        (row.findViewById<TextView>(R.id.help_question_label) ?: row.findViewById(R.id.help_answer_text)).text.toString()
    }

    @Test
    fun theMenuOpensEachOfItsDestinations() {
        for ((button, destination) in listOf(
            R.id.settingsButton to R.id.puzzleSettingsFragment,
            R.id.helpButton to R.id.helpFragment,
            R.id.aboutButton to R.id.termsOfUseFragment,
        )) {
            open(R.id.menuFragment).findViewById<View>(button).performClick()
            idle()
            assertEquals(destination, nav.currentDestination!!.id)
            nav.popBackStack()
            idle()
        }
        open(R.id.menuFragment).findViewById<View>(R.id.licensesButton).performClick()
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSwitchInTheSettingsIsKept() {
        val lifeMode = open(R.id.puzzleSettingsFragment).findViewById<CompoundButton>(R.id.sw_is_life_mode)
        assertTrue(lifeMode.isChecked)
        lifeMode.performClick()
        screen().requireView().findViewById<View>(R.id.btn_back).performClick()
        idle()
        assertEquals(R.id.privacyPolicyFragment, nav.currentDestination!!.id)

        assertFalse(open(R.id.puzzleSettingsFragment).findViewById<CompoundButton>(R.id.sw_is_life_mode).isChecked)
        assertFalse(GamePrefs(activity).isLifeModeEnabled)
    }

    @Test
    fun thePrivacyPolicyAndTheTermsOfUseShowTheirTexts() {
        for ((destination, text, file) in listOf(
            Triple(R.id.privacyPolicyFragment, R.id.txt_privacy_policy, "text/privacy_policy.txt"),
            Triple(R.id.termsOfUseFragment, R.id.txt_terms_of_use, "text/terms_of_use.txt"),
        )) {
            val expected = activity.assets.open(file).reader().readText()
            assertEquals(expected, open(destination).findViewById<TextView>(text).text.toString())
        }
    }

    @Test
    fun helpShowsItsTwoTabsOfQuestionsWhoseAnswersOpen() {
        val tabs = open(R.id.helpFragment).findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf(activity.getString(R.string.help_tab_basic), activity.getString(R.string.help_tab_controls)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        for ((tab, titles, bodies) in listOf(
            Triple(0, R.array.basic_title, R.array.basic_body),
            Triple(1, R.array.controls_title, R.array.controls_body),
        )) {
            tabs.getTabAt(tab)!!.select()
            idle()
            val page = screen().childFragmentManager.findFragmentByTag("f$tab")!!
            val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            val questions = activity.resources.getStringArray(titles).toList()
            assertEquals(questions, texts(list))
            list.getChildAt(0).performClick()
            idle()
            assertEquals(listOf(questions[0], activity.resources.getStringArray(bodies)[0]) + questions.drop(1), texts(list))
        }
    }
}
