/*
 * Shows the player's grade screen: a header with the current grade's name, icon and stats, a
 * scrolling list of grades, and colours taken from the selected scheme. onCreateView builds the
 * binding by hand and wires the two buttons. It also subscribes to the view model's level,
 * completed-count and playtime LiveData, and each of these refills the screen through
 * populateViews. Colour changes arrive through a listener that is added in onViewCreated and
 * removed in onDestroyView. applyColors and updateBottomPalette both depend on viewBinding, which
 * exists only between onCreateView and onDestroyView; updateBottomPalette shows or fades out the
 * parent fragment's palette button depending on whether the list can scroll further down.
 */
package app.ui.grade

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.main.ui.ActionOpenGradeTileDialog
import app.main.ui.MainChildFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import theme.ColorSelector
import theme.ColorSelector.ColorScheme
import app.ui.binding.CompletedPuzzlesBinding
import util.isUiAvailable as isAttached
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.SudokuApplication
import com.melvanex.sudoku.kingdom.ui.view.NestedScrollableHost
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton
import com.melvanex.sudoku.kingdom.ui.view.SquareButton

/**
 * When hideHeader is true, the title view is set to GONE once the binding is built.
 */
class CompletedPuzzlesFragment(private val hideHeader: Boolean = false) : MainChildFragment() {

    /**
     * Non-null only from a successful onCreateView until onDestroyView; the methods here
     * dereference it with !!, so calling them outside that window throws.
     */
    private var viewBinding: CompletedPuzzlesBinding? = null
    val fragmentViewModel: PuzzleListViewModel by viewModels()

    /**
     * Kept in a field so that the instance removed in onDestroyView is the same one that was added
     * in onViewCreated.
     */
    private val colorListener = ColorSelector.ColorListener { colorScheme ->
        applyColors(colorScheme)
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Called from the scroll listener when scrolling stops, from the tooltip observer and from
     * onResume.
     */
    fun updateBottomPalette() {
        val binding = viewBinding!!
        // Direction 1 asks whether the list can still move toward its end.
        if (binding.puzzleListRecyclerView.canScrollVertically(1)) {
            // the list can still scroll down: show the palette button
            showPaletteButton()
        } else {
            // the end of the list is reached: hide the palette button
            val fragment = mainFragment
            // Alpha not below 1 means the button is fully shown. A button that is already fading
            // or hidden (alpha 0.4, for example) is left alone, so its fade is not restarted.
            if (!(fragment.binding.button.alpha < 1.0f)) {
                fragment.binding.palette.animateTransition(false)
                val paletteButton = fragment.binding.button
                if (!(paletteButton.alpha < 1.0f)) {
                    // Visibility switches to INVISIBLE only after the fade ends, so the button
                    // keeps its layout space but stops taking touches.
                    paletteButton.animate().alpha(0.0f)
                        .withEndAction { paletteButton.visibility = View.INVISIBLE }
                        .start()
                }
            }
        }
    }

    fun applyColors(scheme: ColorScheme) {
        // Colour changes can arrive while no view exists; returning here keeps the viewBinding
        // dereference below from running then.
        if (!isAttached()) {
            return
        }
        val binding = viewBinding!!
        binding.root.setBackgroundColor(scheme.backgroundColor)

        binding.title.setTextColor(scheme.textColor)
        binding.settingsIcon.imageTintList = ColorStateList.valueOf(scheme.iconColor)
        binding.missionsIcon.imageTintList = ColorStateList.valueOf(scheme.accentColor)
        binding.shopIcon.imageTintList = ColorStateList.valueOf(scheme.backgroundColor)

        binding.levelIcon.setColorFilter(scheme.levelIconColor)
        // Only the progress colour is set on levelProgress, and its other two colours stay
        // transparent; gradeProgress below gets all three scheme colours.
        binding.levelProgress.setColors(Color.TRANSPARENT, Color.TRANSPARENT, scheme.progressColor)
        binding.gradeTitle.setTextColor(scheme.headerTextColor)
        binding.gradeName.setTextColor(scheme.headerTextColor)
        binding.levelProgress.setTextColor(scheme.headerTextColor)

        binding.levelLabel.setTextColor(scheme.textColor)
        binding.levelValue.setTextColor(scheme.textColor)
        binding.nextGradeLabel.setTextColor(scheme.textColor)
        binding.nextGradeValue.setTextColor(scheme.textColor)
        binding.completedLabel.setTextColor(scheme.textColor)
        binding.completedValue.setTextColor(scheme.textColor)
        binding.playtimeLabel.setTextColor(scheme.textColor)
        binding.playtimeValue.setTextColor(scheme.textColor)

        binding.playGame.setBackgroundTintList(ColorStateList.valueOf(scheme.accentColor))
        binding.playGame.setTextColor(scheme.buttonTextColor)
        binding.gradeProgress.setColors(
            scheme.progressBackgroundColor,
            scheme.progressBorderColor,
            scheme.progressColor
        )
    }

    /**
     * Reads the latest value of each of the three LiveData streams, using 0 for any that has not
     * emitted yet, and rewrites the header fields and the list adapter from them.
     */
    fun populateViews() {
        val level = fragmentViewModel.currentLevel.value ?: 0
        val completedCount = fragmentViewModel.completedPuzzleCount.value ?: 0
        val totalPlaytime = fragmentViewModel.totalPlayTime.value ?: 0
        val binding = viewBinding!!

        binding.gradeTitle.text =
            getString(R.string.grade_list_completed_puzzles, fragmentViewModel.currentPuzzle().id)

        val grad = fragmentViewModel.currentPuzzle()
        binding.gradeName.text = grad.name

        Glide.with(requireContext()).load(grad.icon(requireContext()))
            .into(binding.gradeIcon)

        binding.levelValue.text = level.toString()
        // Shows the next grade's minValue, or "-" when currentPuzzleResult returns null for the
        // current level.
        binding.nextGradeValue.text = if (fragmentViewModel.currentPuzzleResult() != null) {
            fragmentViewModel.currentPuzzleResult()?.minValue.toString()
        } else {
            "-"
        }
        binding.completedValue.text = completedCount.toString()
        // The total is split as seconds: 3725 gives 1 hour, (3725 - 3600) / 60 = 1 minute and 3725
        // % 60 = 5 seconds.
        val hours = totalPlaytime / 60 / 60
        val minutes = (totalPlaytime - (hours * 60 * 60)) / 60
        val seconds = totalPlaytime % 60

        binding.playtimeValue.text = getString(
            R.string.grade_list_time_elapsed, hours, minutes, seconds
        )

        // Each call builds a fresh GradeAdapter, so a change in any observed value rebuilds the
        // list from puzzleItems with the current level.
        with(binding.puzzleListRecyclerView) {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            adapter = GradeAdapter(
                fragmentViewModel.puzzleItems,
                level
            )
            // Grade ids are treated as one-based against zero-based adapter positions, so id 3
            // scrolls to position 2. Nothing scrolls if no layout manager is set.
            layoutManager?.scrollToPosition((fragmentViewModel.currentPuzzle().id - 1))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only the idle state triggers the update, so the palette is checked once when
                    // a drag or fling ends rather than on every scroll step.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateBottomPalette()
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so layout parameters declared on the layout's root element
        // are not applied here.
        val view = inflater.inflate(R.layout.fragment_grade_list, null, false)
        // Every required child view is looked up; the first missing one is reported by its resource name.
        var id = R.id.crown_count_icon
        // id always holds the resource being looked up, so when a lookup returns null and leaves
        // the block, the exception after it names that exact view.
        run lookup@{
            val firstIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.crown_count_label
            val firstLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.crown_count_divider
            val firstDivider = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.crown_count_value
            val firstValue = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.completed_count_icon
            val secondIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.completed_count_label
            val secondLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.completed_count_divider
            val secondDivider = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.completed_count_value
            val secondValue = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.next_grade_icon
            val thirdIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.next_grade_label
            val thirdLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.next_grade_divider
            val thirdDivider = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.next_grade_value
            val thirdValue = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.grade_header_icon_1
            val settingsIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.grade_header_icon_2
            val missionsIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.grade_header_icon_3
            val shopIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.grade_icon
            val gradeIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.grade_label
            val gradeTitle = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@lookup
            id = R.id.grade_list
            val puzzleList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@lookup
            id = R.id.grade_list_title
            val title = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.grade_name
            val gradeName = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@lookup
            id = R.id.grade_tiles_button
            val playButton = ViewBindings.findChildViewById<SquareButton>(view, id) ?: return@lookup
            id = R.id.grade_tiles_label
            val playLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.total_playtime_icon
            val fourthIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@lookup
            id = R.id.total_playtime_label
            val fourthLabel = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            id = R.id.total_playtime_divider
            val fourthDivider = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup
            id = R.id.total_playtime_value
            val fourthValue = ViewBindings.findChildViewById<TextView>(view, id) ?: return@lookup
            // The root is cast, not looked up. A layout whose root is not a NestedScrollableHost
            // fails here with a ClassCastException instead of the missing-view error.
            val root = view as NestedScrollableHost
            id = R.id.grade_list_settings_button
            val settingsButton = ViewBindings.findChildViewById<SoundEffectButton>(view, id) ?: return@lookup

            // root fills both the first slot and the later root slot of the binding.
            val newBinding = CompletedPuzzlesBinding(
                root, firstIcon, firstLabel, firstDivider,
                firstValue, secondIcon, secondLabel, secondDivider, secondValue,
                thirdIcon, thirdLabel, thirdDivider, thirdValue, settingsIcon,
                missionsIcon, shopIcon, gradeIcon, gradeTitle, puzzleList,
                title, gradeName, playButton, playLabel, fourthIcon,
                fourthLabel, fourthDivider, fourthValue, root,
                settingsButton
            )

            // Navigates to the tile dialog for the current grade id only while main_fragment is
            // the current destination; from any other destination the tap does nothing.
            playButton.setOnClick {
                findNavController().currentDestination?.let { dest ->
                    when (dest.id) {
                        R.id.main_fragment -> {
                            findNavController().navigate(
                                ActionOpenGradeTileDialog(
                                    fragmentViewModel.currentPuzzle().id,
                                    false
                                )
                            )
                        }

                        else -> {}
                    }
                }
            }
            // Uses the same guard as the play button: the settings action is navigated only from
            // main_fragment.
            settingsButton.setOnClick {
                findNavController().currentDestination?.let { dest ->
                    when (dest.id) {
                        R.id.main_fragment -> {
                            findNavController().navigate(R.id.action_completedChildFragment_to_settingsFragment)
                        }

                        else -> {}
                    }
                }
            }

            if (hideHeader) {
                newBinding.title.visibility = View.GONE
            }
            // Must be assigned before the observers below, because each of them ends in
            // populateViews or updateBottomPalette, and both dereference viewBinding.
            viewBinding = newBinding

            // Observers are tied to viewLifecycleOwner, so they stop with the view and are
            // registered afresh each time the view is recreated.
            fragmentViewModel.currentLevel.observe(viewLifecycleOwner, Observer {
                populateViews()
            })
            fragmentViewModel.completedPuzzleCount.observe(
                viewLifecycleOwner, Observer { populateViews() })
            fragmentViewModel.totalPlayTime.observe(viewLifecycleOwner, Observer {
                populateViews()
            })

            fragmentViewModel.tooltipShown.observe(viewLifecycleOwner) {
                updateBottomPalette()
            }
            return viewBinding!!.root
        }
        // Reached only when a lookup failed; getResourceName turns the numeric id back into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The colour observer is removed before viewBinding is cleared, so no scheme change is applied
     * to a view that is going away.
     */
    override fun onDestroyView() {
        SudokuApplication.removeColorObserver(colorListener)
        viewBinding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Rechecks scrollability each time the fragment resumes, so the palette button matches the
        // list's current scroll position.
        updateBottomPalette()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers after onCreateView has set viewBinding, then applies the selected scheme at
        // once so the colours do not wait for the first change event.
        SudokuApplication.addColorObserver(colorListener)
        val selector = ColorSelector.colorSelector
        applyColors(selector.schemes[selector.selectedIndex])
    }
}
