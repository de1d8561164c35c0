/*
 * Builds the puzzle settings screen, where five switches mirror boolean preferences from GamePrefs
 * and each switch's listener receives the same GamePrefs instance. The screen is themed from the
 * active ColorSelector color set. Leaving the screen always goes through resetPuzzleData, whether
 * from the button found by R.id.btn_back or from a system back press, so the settings are reported
 * to Analytics before the navigation back stack is popped. Opening the screen also logs an
 * open_puzzle_settings event. Every required child view is looked up by ID, and a missing one
 * throws NullPointerException when the view is created.
 */
package com.melvanex.sudoku.kingdom.ui.screen.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import analytics.Analytics
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.view.ColorSwitch
import com.melvanex.sudoku.kingdom.ui.view.SquareButton
import listener.AnimationSwitchListener
import listener.AutoRemoveMemoSwitchListener
import listener.HighlightAreaSwitchListener
import listener.HighlightNumberSwitchListener
import listener.LifeModeSwitchListener
import app.progress.GamePrefs
import theme.ColorSelector

class PuzzleSettingsFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent; the root is cast to ConstraintLayout further down, so the
        // layout must keep that root type.
        val root = inflater.inflate(R.layout.fragment_puzzle_settings, null, false)

        val swIsAutoMemoRemove = ViewBindings.findChildViewById<ColorSwitch>(root, R.id.sw_is_auto_memo_remove)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.sw_is_auto_memo_remove))
        val swSeparatorMemoRemove = ViewBindings.findChildViewById<View>(root, R.id.separator_memo_remove)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.separator_memo_remove))
        // This button comes from the btn_back ID; its click runs resetPuzzleData, which reports
        // settings and pops back.
        val btnResetPuzzleData = ViewBindings.findChildViewById<SquareButton>(root, R.id.btn_back)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_back))
        val swIsAnimation = ViewBindings.findChildViewById<ColorSwitch>(root, R.id.sw_is_animation)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.sw_is_animation))
        val swSeparatorAnimation = ViewBindings.findChildViewById<View>(root, R.id.separator_animation)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.separator_animation))
        val swIsLifeMode = ViewBindings.findChildViewById<ColorSwitch>(root, R.id.sw_is_life_mode)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.sw_is_life_mode))
        val swSeparatorLifeMode = ViewBindings.findChildViewById<View>(root, R.id.separator_life_mode)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.separator_life_mode))
        val swIsHighlightArea = ViewBindings.findChildViewById<ColorSwitch>(root, R.id.sw_is_highlight_area)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.sw_is_highlight_area))
        val swSeparatorHighlightArea = ViewBindings.findChildViewById<View>(root, R.id.separator_highlight_area)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.separator_highlight_area))
        val swIsHighlightNumber = ViewBindings.findChildViewById<ColorSwitch>(root, R.id.sw_is_highlight_number)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.sw_is_highlight_number))
        val swSeparatorHighlightNumber =
            ViewBindings.findChildViewById<View>(root, R.id.separator_highlight_number)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.separator_highlight_number))
        // The result is discarded; the call only enforces that the scroll view exists.
        ViewBindings.findChildViewById<NestedScrollView>(root, R.id.scroll_puzzle_settings)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.scroll_puzzle_settings))
        val txtPuzzleSettings = ViewBindings.findChildViewById<TextView>(root, R.id.txt_title_puzzle_settings)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.txt_title_puzzle_settings))
        val layRoot = root as ConstraintLayout

        //設定値を読み込み
        val prefs = GamePrefs(requireActivity().application)
        // For each switch the saved value is assigned before its listener is attached, so loading
        // the stored state does not invoke the listener.
        swIsHighlightArea.isChecked = prefs.isHighlightArea
        swIsHighlightArea.setOnCheckedChangeListener(HighlightAreaSwitchListener(prefs))

        swIsHighlightNumber.isChecked = prefs.isHighlightNumber
        swIsHighlightNumber.setOnCheckedChangeListener(HighlightNumberSwitchListener(prefs))

        swIsAutoMemoRemove.isChecked = prefs.isAutoRemoveMemo
        swIsAutoMemoRemove.setOnCheckedChangeListener(AutoRemoveMemoSwitchListener(prefs))

        swIsLifeMode.isChecked = prefs.isLifeModeEnabled
        swIsLifeMode.setOnCheckedChangeListener(LifeModeSwitchListener(prefs))

        swIsAnimation.isChecked = prefs.isAnimationEnabled
        swIsAnimation.setOnCheckedChangeListener(AnimationSwitchListener(prefs))

        // Inside this lambda, this is the enclosing fragment, which is the argument
        // resetPuzzleData requires.
        btnResetPuzzleData.setOnClick { resetPuzzleData(this) }

        val colorSelector = ColorSelector.colorSelector
        // All colors come from the set at currentIndex; an index outside colorSets throws.
        colorSelector.colorSets[colorSelector.currentIndex].also {
            layRoot.setBackgroundColor(it.backgroundColor)

            txtPuzzleSettings.setTextColor(it.textColor)
            // All five separators take the divider color, which is separate from the text color
            // used on the title.
            swSeparatorAnimation.setBackgroundColor(it.dividerColor)
            swSeparatorLifeMode.setBackgroundColor(it.dividerColor)
            swSeparatorMemoRemove.setBackgroundColor(it.dividerColor)
            swSeparatorHighlightNumber.setBackgroundColor(it.dividerColor)
            swSeparatorHighlightArea.setBackgroundColor(it.dividerColor)

            btnResetPuzzleData.setColors(it.backgroundColor, it.textColor, it.strokeColor)

            // Each switch gets the same on, off and text colors plus the dark flag. Inside apply,
            // it still names the color set from also, while applySwitchTints is called on the
            // switch.
            swIsHighlightArea.apply {
                applySwitchTints(
                    it.switchOnColor,
                    it.switchOffColor,
                    it.textColor,
                    it.isDark
                )
            }
            swIsHighlightNumber.apply {
                applySwitchTints(
                    it.switchOnColor,
                    it.switchOffColor,
                    it.textColor,
                    it.isDark
                )
            }
            swIsAutoMemoRemove.apply {
                applySwitchTints(
                    it.switchOnColor,
                    it.switchOffColor,
                    it.textColor,
                    it.isDark
                )
            }
            swIsLifeMode.apply { applySwitchTints(it.switchOnColor, it.switchOffColor, it.textColor, it.isDark) }
            swIsAnimation.apply { applySwitchTints(it.switchOnColor, it.switchOffColor, it.textColor, it.isDark) }
        }

        // Registered with this fragment as lifecycle owner, so the callback handles system back
        // only while the fragment is at least STARTED and is removed when the fragment is
        // destroyed. It replaces the default back handling and calls resetPuzzleData, so a back
        // press and the button share the same exit path.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@PuzzleSettingsFragment
        ) {
            resetPuzzleData(this@PuzzleSettingsFragment)
        }


        //データ送信
        Analytics.firebaseAnalytics.logEvent("open_puzzle_settings", null)

        return layRoot
    }

    /**
     * Holds the exit routine shared by the button and the back callback.
     */
    companion object {
        const val initialValue = 0

        /**
         * Builds a new GamePrefs from the fragment's application, passes it to
         * Analytics.reportSettings, then pops the navigation back stack. requireActivity throws
         * IllegalStateException if the fragment is not attached, and JvmStatic exposes the method
         * as a static to Java callers.
         */
        @JvmStatic
        fun resetPuzzleData(fragment: PuzzleSettingsFragment) {
            val application = fragment.requireActivity().application
            val prefs = GamePrefs(application)

            Analytics.reportSettings(prefs)

            //ポップバックスタック
            fragment.findNavController().popBackStack()
        }
    }
}
