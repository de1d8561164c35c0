/*
 * Checks that a result set by a dialog destination reaches a listener in a page nested inside the
 * screen below it. A nav host with a screen and a dialog destination is built in code. The screen
 * adds its page as a child fragment and the page listens for closed. The dialog sets closed once
 * when it is created and again when it is dismissed. The main looper is idled after each step so
 * transactions and navigation settle.
 */
package util

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentUtilsTest {

    /** A screen whose page (a child fragment, as in the main screen's pager) listens. */
    class Screen : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) =
            FrameLayout(requireContext()).apply { id = View.generateViewId() }

        override fun onViewCreated(view: View, state: Bundle?) {
            // The page is added only on first creation. After a restore the child manager brings
            // back the old page, and adding another would leave two.
            if (state == null) childFragmentManager.beginTransaction().add(view.id, Page()).commitNow()
        }
    }

    class Page : Fragment() {
        val received = mutableListOf<Boolean>()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = View(requireContext())
        /**
         * Listening starts once the view exists, before the dialog opens, so both results can be
         * seen.
         */
        override fun onViewCreated(view: View, state: Bundle?) = setResultListener<Boolean>("closed") { received += it }
    }

    class Closer : DialogFragment() {
        override fun onCreate(state: Bundle?) {
            super.onCreate(state)
            setResult("closed", false)
        }

        override fun onDismiss(dialog: android.content.DialogInterface) {
            super.onDismiss(dialog)
            setResult("closed", true)
        }
    }

    @Test
    fun aResultSetByTheOpenedDialogReachesThePageOfTheScreenBelow() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        nav.graph = nav.createGraph(startDestination = "screen") {
            fragment<Screen>("screen")
            dialog<Closer>("closer")
        }
        // Lets the start destination and its page be created before navigating.
        shadowOf(Looper.getMainLooper()).idle()
        nav.navigate("closer")
        shadowOf(Looper.getMainLooper()).idle()
        (host.childFragmentManager.fragments.first { it is Closer } as DialogFragment).dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = host.childFragmentManager.fragments.first { it is Screen }
        // Both results arrive in the order they were set, and dismissing the dialog also pops its
        // destination.
        assertEquals(listOf(false, true), (screen.childFragmentManager.fragments.single() as Page).received)
        assertEquals("screen", nav.currentDestination?.route)
    }
}
