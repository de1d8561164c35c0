/*
 * Builds the help screen by inflating a layout, resolving its required child views into a binding,
 * and linking a two-page pager to a tab strip. A nested adapter creates one content fragment per
 * page from string-array resources, and the tab titles use the same position order. Colors come
 * from the scheme currently selected in a shared selector and are applied while the view is
 * created. The banner is loaded on creation, hidden and stopped on pause, resumed on resume, and
 * destroyed in onDestroy, so those lifecycle overrides depend on the binding set in onCreateView.
 */
package com.melvanex.sudoku.kingdom.ui.screen.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import helpcontent.HelpContentFragment
import app.settings.SoundViewModel
import app.ui.binding.BannerTabsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ad.BannerAdView
import com.melvanex.sudoku.kingdom.ui.view.SquareButton
import theme.ColorSelector
import analytics.Analytics

class HelpFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; the lifecycle overrides dereference it with
     * !!, so they assume the view has already been created.
     */
    private var binding: BannerTabsBinding? = null

    companion object {
        const val START_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so no container layout params are applied to the root, which is
        // later cast to ConstraintLayout for the binding.
        val view = inflater.inflate(R.layout.fragment_help, null, false)

        // Fails with the resource name of the first view that is not in the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Each lookup either returns the view or throws through missingView, so the binding is
        // built only when all six views exist.
        val backButton = ViewBindings.findChildViewById<SquareButton>(view, R.id.button)
            ?: missingView(R.id.button)
        val bannerAdView = ViewBindings.findChildViewById<BannerAdView>(view, R.id.bannerAd)
            ?: missingView(R.id.bannerAd)
        val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
            ?: missingView(R.id.tabLayout)
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
            ?: missingView(R.id.viewPager)
        val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
            ?: missingView(R.id.icon)
        val labelView = ViewBindings.findChildViewById<TextView>(view, R.id.label)
            ?: missingView(R.id.label)

        binding = BannerTabsBinding(
            view as ConstraintLayout,
            backButton,
            bannerAdView,
            tabs,
            pager,
            iconView,
            labelView
        )

        // -- Back button --
        binding!!.button.setOnClick { findNavController().popBackStack() }

        // -- ViewPager2 --
        binding!!.viewPager.adapter = HelpPagerAdapter(this)

        // -- SUBSCRIPTION --
        // Subscribe ViewPager2 with TabLayout
        TabLayoutMediator(
            binding!!.tabLayout,
            binding!!.viewPager
        ) { tab, position ->
            tab.text = getString(
                if (position == 0) R.string.help_tab_basic else R.string.help_tab_controls
            )
        }.attach()

        // -- SOUNDS --
        binding!!.tabLayout.addOnTabSelectedListener(TabSoundListener())

        // Align TABS
        for (i in 0 until binding!!.tabLayout.tabCount) {
            // The TabLayout's first child is treated as the strip holding one view per tab, and
            // index i selects the i-th tab view.
            val tab = (binding!!.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams

            val margin = resources.getDimensionPixelSize(R.dimen.button_margin)
            // Sets only horizontal margins, so each tab is spaced by button_margin on its left and
            // right sides.
            layoutParams.setMargins(
                margin,
                0,
                margin,
                0
            )

            tab.layoutParams = layoutParams
            // Asks for a new layout pass so the changed margins take effect.
            tab.requestLayout()
        }

        // -- COLOR SCHEME --
        ColorSelector.colorSelector.run {
            // The colors are read from the scheme at selectedIndex when the view is created.
            val selectedScheme = schemes[selectedIndex]

            with(binding!!) {
                root.setBackgroundColor(selectedScheme.background)

                icon.setColorFilter(selectedScheme.text)
                label.setTextColor(selectedScheme.text)

                button.setColors(
                    selectedScheme.background,
                    selectedScheme.text,
                    selectedScheme.highlight
                )

                tabLayout.setBackgroundColor(selectedScheme.background)
                // Unselected tab text uses the scheme's text color, and the selected tab uses the
                // accent color, which the indicator also uses.
                tabLayout.setTabTextColors(
                    selectedScheme.text,
                    selectedScheme.accent
                )
                tabLayout.setSelectedTabIndicatorColor(selectedScheme.accent)
            }
        }

        // -- BANNER -- (paused, resumed and destroyed below)
        binding!!.bannerAd.loadBanner()

        // -- ANALYTICS --
        Analytics.firebaseAnalytics.logEvent("open_help", null)

        // -- RETURN ROOT --
        return binding!!.root
    }

    override fun onDestroy() {
        // Releases the ad view before the binding reference is dropped.
        binding!!.bannerAd.adView?.destroy()
        binding = null

        super.onDestroy()
    }

    override fun onPause() {
        // While paused, the banner container is hidden and auto-refresh is stopped; onResume
        // reverses this through resumeBanner after super.onResume.
        binding!!.bannerAd.apply {
            container?.visibility = View.GONE
            adView?.stopAutoRefresh()
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        binding!!.bannerAd.resumeBanner()
    }

    /**
     * Position 0 maps to the basic arrays and position 1 to the controls arrays; any other
     * position throws, which matches the item count of 2.
     */
    class HelpPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {

            return when (position) {
                0 -> HelpContentFragment.newInstance(
                    titleRes = R.array.basic_title,
                    bodyRes = R.array.basic_body,
                    summaryRes = R.array.basic_summary
                )

                1 -> HelpContentFragment.newInstance(
                    titleRes = R.array.controls_title,
                    bodyRes = R.array.controls_body,
                    summaryRes = R.array.controls_summary
                )


                else -> throw IndexOutOfBoundsException()
            }
        }

        /**
         * Must match both the when branches in createFragment and the mediator's rule of position
         * 0 for basic and any other position for controls.
         */
        override fun getItemCount(): Int = 2
    }

    /**
     * Selecting and reselecting a tab both play the same sound, and unselecting does nothing, so
     * switching tabs plays one sound rather than two.
     */
    class TabSoundListener : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {
            SoundViewModel.INSTANCE.playSound(R.raw.sound_tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            SoundViewModel.INSTANCE.playSound(R.raw.sound_tab)
        }

    }


}
