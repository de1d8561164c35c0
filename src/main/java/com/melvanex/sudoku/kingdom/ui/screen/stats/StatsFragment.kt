/*
 * Shows puzzle statistics as a swipeable pager with one card for each StatsType, plus a tab strip,
 * previous and next buttons, a back button and a delete button. onCreateView looks up each child
 * view by hand, wraps them in MainPagerBinding, wires the buttons and pager, and paints everything
 * from the current color scheme. onViewCreated then connects the stats LiveData and the delete
 * confirmation result to the view model. The lazy cards list is shared by the adapter and the tab
 * titles, and it lives as long as the fragment, not the view.
 */
package com.melvanex.sudoku.kingdom.ui.screen.stats

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.view.SquareButton
import com.melvanex.sudoku.kingdom.ui.view.StatsCardView
import app.ui.binding.MainPagerBinding
import dialog.ConfirmDialogFragment
import app.database.entity.PuzzleStats
import app.database.entity.StatsType
import app.ui.stats.StatsPageListener
import app.ui.stats.StatsViewModel
import theme.ColorSelector
import app.artifact.ScreenViewModelFactory
import app.daily.FragmentLiveDataObserver

class StatsFragment : Fragment() {
    /**
     * Holds the view references only while the view exists; it is set near the end of onCreateView
     * and cleared in onDestroyView.
     */
    @JvmField
    var binding: MainPagerBinding? = null
    /**
     * The view model is created on first access and scoped to this fragment, so it survives view
     * recreation.
     */
    private val viewModel: StatsViewModel by viewModels {
        ScreenViewModelFactory(requireActivity().application, 3)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // With a null root, layout params declared on the XML root are not applied during
        // inflation; the parent sets them when the view is attached.
        val view = inflater.inflate(R.layout.fragment_stats, null, false)

        // Builds the same kind of error a generated binding throws, naming the missing ID by its
        // resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val tabOneButton = ViewBindings.findChildViewById<SquareButton>(view, R.id.tab_one_button)
            ?: throw missingView(R.id.tab_one_button)
        val tabTwoButton = ViewBindings.findChildViewById<SquareButton>(view, R.id.tab_two_button)
            ?: throw missingView(R.id.tab_two_button)
        val tabThreeButton = ViewBindings.findChildViewById<SquareButton>(view, R.id.tab_three_button)
            ?: throw missingView(R.id.tab_three_button)
        val tabFourButton = ViewBindings.findChildViewById<SquareButton>(view, R.id.tab_four_button)
            ?: throw missingView(R.id.tab_four_button)
        val tabContainer = view as ConstraintLayout
        val tabButton = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tab_button)
            ?: throw missingView(R.id.tab_button)
        val tabIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.tab_icon)
            ?: throw missingView(R.id.tab_icon)
        val tabLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tab_label)
            ?: throw missingView(R.id.tab_label)
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.pager)
            ?: throw missingView(R.id.pager)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
            ?: throw missingView(R.id.tab_layout)
        val binding = MainPagerBinding(
            tabContainer,
            tabOneButton,
            tabTwoButton,
            tabThreeButton,
            tabFourButton,
            tabContainer,
            tabButton,
            tabIcon,
            tabLabel,
            pager,
            tabLayout,
        )
        // The previous-page button starts fully transparent.
        tabThreeButton.alpha = 0f
        // Opens the confirmation dialog under a tag that must match the result key registered in
        // onViewCreated, or the answer is never received.
        tabTwoButton.onClick = {
            ConfirmDialogFragment.show(
                parentFragmentManager,
                "dialog_tag_delete_stats",
                getString(R.string.stats_delete_confirmation_message),
                getString(R.string.stats_delete_dialog_yes),
                getString(R.string.stats_delete_dialog_no),
            )
        }
        tabThreeButton.onClick = {
            binding.pager.apply {
                // ViewPager2 clamps the target index, so pressing this on the first page stays on
                // page 0.
                currentItem -= 1
            }
        }
        tabFourButton.onClick = {
            binding.pager.apply {
                currentItem += 1
            }
        }
        tabOneButton.onClick = {
            findNavController().popBackStack()
        }
        // Stored before the pager is configured, so anything reaching the field from here on sees
        // a complete binding.
        this.binding = binding

        pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Reading cards here runs the lazy builder, which needs an attached context; onCreateView
        // runs after attachment, so requireContext succeeds.
        pager.adapter = CardAdapter(cards)
        pager.registerOnPageChangeCallback(
            StatsPageListener(binding.pager, this),
        )
        // Tab labels come from the same cards list that feeds the adapter, so tab positions and
        // pages line up one to one.
        val mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.pager,
        ) { tab, position ->
            tab.text = cards[position].title
        }
        // attach must follow setting the adapter; TabLayoutMediator throws if the pager has no
        // adapter yet.
        mediator.attach()
        val selector = ColorSelector.colorSelector
        // Colors are read once when the view is created, so a scheme change shows only after the
        // view is rebuilt.
        val scheme = selector.schemes[selector.selectedIndex]
        binding.tabContainer.setBackgroundColor(scheme.backgroundColor)
        binding.tabOneButton.setColors(
            scheme.backgroundColor,
            scheme.textColor,
            scheme.rippleColor,
        )
        binding.tabLabel.setTextColor(scheme.textColor)
        binding.tabIcon.setImageTintList(ColorStateList.valueOf(scheme.textColor))
        binding.tabThreeButton.setColors(
            scheme.backgroundColor,
            scheme.textColor,
            scheme.rippleColor,
        )
        binding.tabFourButton.setColors(
            scheme.backgroundColor,
            scheme.textColor,
            scheme.rippleColor,
        )
        // The delete button uses the secondary background and text pair, unlike the other three
        // buttons.
        binding.tabTwoButton.setColors(
            scheme.secondaryBackgroundColor,
            scheme.secondaryTextColor,
            scheme.rippleColor,
        )
        binding.tabLayout.setBackgroundColor(scheme.backgroundColor)
        // Unselected tab text uses the scheme text color, and the selected tab uses the indicator
        // color.
        binding.tabLayout.setTabTextColors(
            scheme.textColor,
            scheme.indicatorColor,
        )
        binding.tabLayout.setSelectedTabIndicatorColor(scheme.indicatorColor)
        return binding.tabContainer
    }

    override fun onDestroyView() {
        // The fragment can outlive its view on the back stack, so the binding is dropped to
        // release the old view tree.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val cards = cards
        viewModel.stats.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 2))
        // Registering with viewLifecycleOwner removes the listener when the view is destroyed. A
        // result without a confirmed flag is ignored, and only an explicit true deletes the stats.
        parentFragmentManager.setFragmentResultListener(
            "dialog_tag_delete_stats",
            viewLifecycleOwner,
            FragmentResultListener { _, result ->
                val isConfirmed =
                    ConfirmDialogFragment.getConfirmed(result) ?: return@FragmentResultListener
                if (isConfirmed) {
                    viewModel.deleteStats()
                }
            },
        )
    }

    /**
     * Built once per fragment instance, so each CardItem and its data survive view recreation. The
     * order EASY, NORMAL, HARD, EXTREME, DAILY_CHALLENGE fixes the page and tab order.
     */
    val cards: List<CardItem> by lazy {
        val app = requireContext()
        listOf(
            CardItem(StatsType.EASY, app),
            CardItem(StatsType.NORMAL, app),
            CardItem(StatsType.HARD, app),
            CardItem(StatsType.EXTREME, app),
            CardItem(StatsType.DAILY_CHALLENGE, app),
        )
    }

    /**
     * title is resolved once at construction from the given context. data stays null until
     * something assigns it.
     */
    class CardItem(
        val difficulty: StatsType,
        app: Context,
    ) {
        val title =
            when (difficulty) {
                StatsType.EASY -> app.getString(R.string.stats_title_easy)
                StatsType.NORMAL -> app.getString(R.string.stats_title_normal)
                StatsType.HARD -> app.getString(R.string.stats_title_hard)
                StatsType.EXTREME -> app.getString(R.string.stats_title_extreme)
                StatsType.DAILY_CHALLENGE -> app.getString(R.string.stats_title_daily_challenge)
            }
        var data: PuzzleStats? = null
    }

    class CardAdapter(
        private val items: List<CardItem>,
    ) : RecyclerView.Adapter<CardViewHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(
            holder: CardViewHolder,
            position: Int,
        ) {
            val item = items[position]
            val selector = ColorSelector.colorSelector
            // The scheme is looked up on every bind, so rebinding a page picks up the currently
            // selected colors.
            holder.cardView.setViewColor(selector.schemes[selector.selectedIndex])
            holder.cardView.setTitle(item.title)
            // setData is called only when stats are present; with data still null, only the colors
            // and title are set.
            item.data?.let { holder.cardView.setData(it) }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): CardViewHolder {
            // Inflating against the parent without attaching gives correct layout params and
            // leaves attaching to RecyclerView.
            val view = LayoutInflater
                .from(
                    parent.context,
                ).inflate(
                    R.layout.module_stats_card_single,
                    parent,
                    false,
                )
            // Fails early with a named ID if the card is missing, before CardViewHolder looks it
            // up again.
            if (ViewBindings.findChildViewById<StatsCardView>(view, R.id.stats_card) == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.stats_card)),
                )
            }
            // The layout root must be a FrameLayout, or this cast throws ClassCastException.
            return CardViewHolder(view as FrameLayout)
        }
    }

    class CardViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        /**
         * The card is found once per holder, so binds reuse the reference instead of searching
         * again.
         */
        val cardView: StatsCardView = view.findViewById(R.id.stats_card)
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
