/*
 * Builds an about dialog whose five buttons lead elsewhere: four navigate from the menu
 * destination to stats, settings, help or about, and one opens the open-source licenses screen. It
 * also paints each direct child of the root with the current color scheme. The title and version
 * text views form a small hidden chooser kept in menuState and selectedIndex. Tapping the title
 * starts and then toggles animated drawables, and tapping the version confirms the choice and
 * navigates after a delay. Title taps must come first, since confirming only navigates once
 * menuState is 1.
 */
package dialog

import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import theme.ColorSelector
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton

class AboutDialogFragment : DialogFragment() {

    /**
     * Chooser stage: 0 before the first title tap, 1 while choosing, 2 after confirming. Neither
     * tap handler has a branch for 2, so the chooser stops reacting once a choice is confirmed.
     */
    var menuState: Int = INITIAL_STATE
    /**
     * Index into the title's compound drawables of the highlighted choice, only ever 0 or 1. On
     * confirmation 0 leads to settings and 1 to stats.
     */
    var selectedIndex: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the layout_ attributes on the root element are not resolved
        // against a container.
        val view = inflater.inflate(R.layout.dialog_about, null, false)

        // Fails the same way a generated view binding does when a required view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val appTitle = ViewBindings.findChildViewById<TextView>(view, R.id.appTitle)
            ?: missingView(R.id.appTitle)
        val appVersion = ViewBindings.findChildViewById<TextView>(view, R.id.appVersion)
            ?: missingView(R.id.appVersion)
        val settingsButton = ViewBindings.findChildViewById<SoundEffectButton>(view, R.id.settingsButton)
            ?: missingView(R.id.settingsButton)
        val licensesButton = ViewBindings.findChildViewById<SoundEffectButton>(view, R.id.licensesButton)
            ?: missingView(R.id.licensesButton)
        val helpButton = ViewBindings.findChildViewById<SoundEffectButton>(view, R.id.helpButton)
            ?: missingView(R.id.helpButton)
        val statsButton = ViewBindings.findChildViewById<SoundEffectButton>(view, R.id.statsButton)
            ?: missingView(R.id.statsButton)
        val aboutButton = ViewBindings.findChildViewById<SoundEffectButton>(view, R.id.aboutButton)
            ?: missingView(R.id.aboutButton)
        // The layout root must be a LinearLayout or this cast throws; its direct children are
        // recolored below.
        val root = view as LinearLayout

        statsButton.setOnClick {
            val controller = findNavController()
            val destination = controller.currentDestination
            // Navigating only from the menu destination matters when a second tap comes after the
            // first navigation has moved on. Without the check, that tap would fire an action the
            // new destination does not define, and the navigation library rejects that with an
            // exception.
            if (destination != null && destination.id == R.id.menuFragment) {
                controller.navigate(R.id.action_menu_to_stats)
            }
        }

        settingsButton.setOnClick {
            val controller = findNavController()
            val destination = controller.currentDestination
            if (destination != null && destination.id == R.id.menuFragment) {
                controller.navigate(R.id.action_menu_to_settings)
            }
        }

        helpButton.setOnClick {
            val controller = findNavController()
            val destination = controller.currentDestination
            if (destination != null && destination.id == R.id.menuFragment) {
                controller.navigate(R.id.action_menu_to_help)
            }
        }

        aboutButton.setOnClick {
            val controller = findNavController()
            val destination = controller.currentDestination
            if (destination != null && destination.id == R.id.menuFragment) {
                controller.navigate(R.id.action_menu_to_about)
            }
        }

        licensesButton.setOnClick {
            // Sets the licenses screen title before the activity is started so that it takes
            // effect.
            OssLicensesMenuActivity.setActivityTitle(getString(R.string.description))
            startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
        }

        // Fills the version string's two format arguments with a version name and a version code.
        appVersion.text = getString(R.string.AboutAppVersion, "1.1.6", 1)

        val selector = ColorSelector.colorSelector
        val colorScheme = selector.schemes[selector.currentIndex]
        root.setBackgroundColor(colorScheme.backgroundColor)
        // Only direct children are recolored; anything that is neither a sound button nor a text
        // view is treated as a divider and gets the divider color.
        root.children.forEach { child ->
            if (child is SoundEffectButton) {
                child.setColors(colorScheme.backgroundColor, colorScheme.buttonColor, colorScheme.buttonTextColor)
            } else if (child is TextView) {
                child.setTextColor(colorScheme.textColor)
                child.setBackgroundColor(colorScheme.textBackgroundColor)
            } else {
                child.setBackgroundColor(colorScheme.dividerColor)
            }
        }

        appTitle.setOnClickListener {
            handleMenuTap(appTitle)
        }

        appVersion.setOnClickListener { v ->
            handleOkTap(v, appTitle)
        }

        return root
    }

    private fun handleMenuTap(appTitle: TextView) {
        // The first tap (state 0) resets the choice to 0 and starts every animated compound
        // drawable. Later taps in state 1 stop the highlighted drawable, flip the index between 0
        // and 1 and start the other. For example, index 0 → 1 stops the left drawable and starts
        // the top one.
        when (menuState) {
            0 -> {
                selectedIndex = 0
                appTitle.compoundDrawables.forEach {
                    if (it is AnimatedVectorDrawable) it.start()
                }
                menuState = 1
            }
            1 -> {
                if (selectedIndex < appTitle.compoundDrawables.size &&
                    (appTitle.compoundDrawables.get(selectedIndex) as AnimatedVectorDrawable).isRunning) {
                    (appTitle.compoundDrawables.get(selectedIndex) as AnimatedVectorDrawable).stop()
                }

                if (selectedIndex == 0) {
                    selectedIndex = 1
                } else if (selectedIndex == 1) {
                    selectedIndex = 0
                }
                if (selectedIndex < appTitle.compoundDrawables.size &&
                    !(appTitle.compoundDrawables.get(selectedIndex) as AnimatedVectorDrawable).isRunning) {
                    (appTitle.compoundDrawables.get(selectedIndex) as AnimatedVectorDrawable).start()
                }
            }
        }
    }

    private fun handleOkTap(v: View, appTitle: TextView) {
        var needsPop = false

        // needsPop is set only if the highlighted drawable was still running; in that case one
        // destination is popped before the new navigation.
        if (selectedIndex < appTitle.compoundDrawables.size &&
            (appTitle.compoundDrawables.get(selectedIndex) as AnimatedVectorDrawable).isRunning) {
            (appTitle.compoundDrawables.get(selectedIndex) as AnimatedVectorDrawable).stop()
            needsPop = true
        }

        when (menuState) {
            1 -> {
                // Navigation goes through the activity's nav_host fragment. If it is missing or
                // not a NavHostFragment, the safe calls make both the pop and the delayed
                // navigation do nothing.
                val navHost = requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host) as? NavHostFragment
                if (needsPop) navHost?.findNavController()?.navigateUp()

                if (selectedIndex == 0) {
                    // Navigation runs 430 ms after the tap, posted on the title view;
                    // selectedIndex 0 opens settings and any other value opens stats.
                    appTitle.postDelayed({
                        navHost?.findNavController()?.let { it.navigate(R.id.action_menu_to_settings) }
                    }, 430)
                } else {
                    appTitle.postDelayed({
                        navHost?.findNavController()?.let { it.navigate(R.id.action_menu_to_stats) }
                    }, 430)
                }

                // Set to 2 even when nav_host is missing, so a second confirm tap cannot queue
                // another navigation.
                menuState = 2
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
