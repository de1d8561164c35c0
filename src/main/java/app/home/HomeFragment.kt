/*
 * Runs the home screen: a decorative background list that scrolls in parallax with a horizontal
 * stage list, a play button that opens the current puzzle, sound and music toggles, a settings
 * button and a grade card. onCreateView builds the binding, fills the stage list from the view
 * model's ahead stages and completed puzzles, and wires the clicks. onViewCreated then registers
 * the dialog-result and color listeners and either replays a just-completed puzzle or shows the
 * current one. A CompletePuzzle result starts the grade card at the crown count minus the crowns
 * just earned and keeps that puzzle out of the first completed list. Adapter callbacks fade the
 * list in, release the touch block and trigger the first scroll.
 */
package app.home

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import app.daily.FragmentLiveDataObserver
import app.main.ui.ActionOpenPuzzle
import app.main.ui.MainChildFragment
import app.progress.StageSelector
import app.ui.binding.HomeScreenBindingBase
import app.ui.binding.HomeScreenBindingImpl
import dialog.ConfirmDialogFragment
import logging.Logger2
import theme.ColorChangeListener
import theme.ColorSelector
import theme.ColorSelector.ColorScheme
import util.isUiAvailable as isActive
import util.setResultListener as listenForResult
import com.melvanex.sudoku.kingdom.MainActivity
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.SudokuApplication
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * puzzleResult is the outcome of the puzzle the user just left. When it is not a CompletePuzzle,
 * onViewCreated sets it to null, so only a completed result lasts past the first view creation.
 */
class HomeFragment(var puzzleResult: PuzzleResult? = null) : MainChildFragment() {

    /**
     * Assigned at the start of onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeScreenBindingBase
    /**
     * Set in onCreateView and cleared in onDestroy; every mainActivity!! below relies on running
     * between those two calls.
     */
    var mainActivity: MainActivity? = null
    /**
     * Created lazily on first access, and the factory dereferences mainActivity, so the first
     * access must come after onCreateView assigns it.
     */
    val viewModel: HomeViewModel by viewModels { HomeViewModelFactory(mainActivity!!.application, viewLifecycleOwner) }
    /**
     * Registered in onViewCreated and removed in onDestroy, so every theme change made in between
     * is applied to this screen.
     */
    private val colorListener = object : ColorChangeListener {
        override fun onColorChanged(colors: ColorScheme) {
            applyColors(colors)
        }
    }

    /**
     * Does nothing while the activity blocks touches. A null id means there is no puzzle left to
     * play, which is reported by the "all_puzzle_solved" dialog.
     */
    private fun openPuzzle(puzzleId: Int?, position: Int) {
        if (!mainActivity!!.blockTouches) {
            if (puzzleId == null) {
                ConfirmDialogFragment.showSimple(parentFragmentManager, "all_puzzle_solved", getString(R.string.all_puzzle_solved))
            } else {
                // Opens the puzzle, after the "before_puzzle" interstitial unless the puzzle is
                // one already completed or the last one unsolved.
                showProgressIndicator(FindAndAnimateFunction(this, puzzleId, position))
            }
        }
    }

    /**
     * Guarded because it can be called after the view is gone. Clearing the button first means a
     * running animation is replaced rather than left in place.
     */
    fun startPlayButtonAnimation() {
        if (isActive() && isAdded) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.play_button_pulse)
            animation.setAnimationListener(FadeInButtonsListener(this))
            binding.button.clearAnimation()
            binding.button.startAnimation(animation)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger2.log("onCreateView")
        mainActivity = requireActivity() as MainActivity
        // Inflated without a parent; the fragment manager attaches binding.root once onCreateView
        // returns it.
        binding = HomeScreenBindingImpl(null, inflater.inflate(R.layout.home_screen, null, false))
        var scrolledX = 0

        binding.firstList.adapter = HomeBackgroundAdapter()
        // Starts the background list midway through the Int range, at position 1,073,741,823.
        binding.firstList.scrollToPosition(Int.MAX_VALUE / 2)


        binding.secondList.itemAnimator = null
        // Without an item animator and at zero alpha, the stage list stays hidden until the
        // adapter reports its first range change.
        binding.secondList.alpha = 0f
        val items = viewModel.preferences.getAheadStages().toMutableList()

        // After a completed puzzle, the current home item's stage is put at the front of the
        // stages read from preferences.
        if (puzzleResult is PuzzleResult.CompletePuzzle) {
            viewModel.currentHomeItem?.let {
                items.add(0, StageSelector.StagePuzzle(it.type, it.level))
            }
        }

        // The adapter's item callback passes the tapped puzzle id and position to openPuzzle.
        binding.secondList.adapter = HomeListAdapter(mainActivity!!, items) { puzzleId, position ->
            openPuzzle(puzzleId, position)
        }.apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

                // Touches are released at once, while the list fades in only after 300 ms.
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    super.onItemRangeChanged(positionStart, itemCount)
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(300)
                        binding.secondList.animate().alpha(1f).start()
                    }
                    if (isActive()) {
                        mainActivity!!.setTouchBlocked(false)
                    }
                }

                // Inserted items are the cue for the initial scroll, which needs the list to have
                // content.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (isActive()) {
                        scrollListToInitialPosition()
                    }
                }

            })
        }

        binding.secondList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrolledX += dx
                // The background moves at a fifth of the stage list's horizontal speed, truncated
                // toward zero: dx 23 gives 4 and dx -23 gives -4. dy is passed through unchanged.
                binding.firstList.scrollBy(dx / 5, dy)
            }
        })
        binding.setRightIconOn(viewModel.isSoundEnabled())
        binding.setLeftIconOn(viewModel.isMusicEnabled())

        // The new value is the inverse of the view model's state, but it is written only when
        // preferences do not already hold it. The icon and the analytics event then re-read the
        // view model.
        binding.rightButton.setOnClick {
            val enabled = !viewModel.isSoundEnabled()
            if (viewModel.preferences.isSoundEnabled() != enabled) {
                viewModel.preferences.prefs.putBoolean("sound_enabled", enabled)
            }
            binding.setRightIconOn(viewModel.isSoundEnabled())
            Analytics.logSoundSetting(viewModel.isSoundEnabled(), "home")
        }
        // Same toggle as the sound button, applied to the music preference and the left icon.
        binding.leftButton.setOnClick {
            val enabled = !viewModel.isMusicEnabled()
            if (viewModel.preferences.isMusicEnabled() != enabled) {
                viewModel.preferences.prefs.putBoolean("music_enabled", enabled)
            }
            binding.setLeftIconOn(viewModel.isMusicEnabled())
            Analytics.logMusicSetting(viewModel.isMusicEnabled(), "home")
        }
        binding.extraButton.setOnClick {
            findNavController().navigate(R.id.menuFragment)
            Analytics.firebaseAnalytics.logEvent("open_main_settings", null)
        }
        // Clears the tooltip flag, fades the title out over 150 ms and then removes it from
        // layout, and switches the main fragment's pager to index 2.
        binding.gradeView.onClick = {
            viewModel.preferences.prefs.putBoolean("need_to_show_home_grade_tool_tips", false)
            binding.titleText.animate().alpha(0f).setDuration(150).withEndAction { binding.titleText.visibility = View.GONE }.start()
            mainFragment.binding.viewPager.currentItem = 2
        }
        // A null current item reaches openPuzzle as a null id and shows the all-solved dialog.
        binding.button.setOnClick {
            val adapter = binding.secondList.adapter as HomeListAdapter
            openPuzzle(adapter.currentItem?.puzzleId, viewModel.getCurrentStage())
        }
        // For a completed puzzle the card starts from the count before that puzzle; for example,
        // 12 crowns with 3 just acquired binds 9.
        var crown = viewModel.crown
        Logger2.log("change crown count -> $crown puzzleResult:$puzzleResult")
        (puzzleResult as? PuzzleResult.CompletePuzzle)?.let { puzzleResult ->
            crown -= puzzleResult.acquiredCrown
        }

        binding.gradeView.bindGrade(crown, viewModel.getStageItem(crown), viewModel.getHomeItem(crown))
        // Waits for the completed puzzles because the list below is built from them.
        val puzzles = runBlocking { viewModel.completedPuzzles() }
        var completedIds: List<HomeItem> = puzzles
        // If no completed puzzle has that id, remove(null) finds nothing and the list stays as it
        // is.
        if (puzzleResult is PuzzleResult.CompletePuzzle) {
            val puzzleId = (puzzleResult as PuzzleResult.CompletePuzzle).puzzleId
            val puzzle = puzzles.firstOrNull { it.puzzleId == puzzleId }
            completedIds = completedIds.toMutableList().apply {
                remove(puzzle)
            }.toList()
        }
        // The listener is set after startAnimation, which only schedules the animation, so it
        // still receives the start callback.
        CoroutineScope(Dispatchers.Main).launch {
            (binding.secondList.adapter as HomeListAdapter).setHomeItems(
                completedIds, viewModel.unsolvedPuzzleCount())
            AnimationUtils.loadAnimation(mainActivity!!, R.anim.home_buttons_scale).apply {
                binding.button.alpha = 1f
                binding.button.startAnimation(this)
                this.setAnimationListener(HomeAnimationListener(this@HomeFragment))
            }

        }
        return binding.root
    }

    /**
     * While unsolved puzzles remain, it waits 300 ms and centres the current item. Otherwise it
     * jumps to the last item, for example position 7 of 8, and it stops if no adapter is set.
     */
    private fun scrollListToInitialPosition() {
        CoroutineScope(Dispatchers.Main).launch {
            if (viewModel.unsolvedPuzzleCount() > 0) {
                delay(300)
                scrollListToCenter()
            } else {
                val itemCount = binding.secondList.adapter?.itemCount ?: return@launch
                binding.secondList.scrollToPosition(itemCount - 1)
            }
        }
    }

    /**
     * After this, the mainActivity!! calls above would throw, and color changes no longer reach
     * the fragment.
     */
    override fun onDestroy() {
        Logger2.log("onDestroy()")
        mainActivity = null
        SudokuApplication.removeColorObserver(colorListener)
        super.onDestroy()
    }

    override fun onDestroyView() {
        Logger2.log("onDestroyView()")
        super.onDestroyView()
    }

    /**
     * Clears the progress indicator that openPuzzle shows while a puzzle opens, for example when
     * the user comes back from it.
     */
    override fun onResume() {
        Logger2.log("onResume()")
        super.onResume()
        hideProgressIndicator()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.log("puzzleResult:$puzzleResult")
        // Reacts only to a true result while a completed puzzle is being replayed.
        listenForResult<Boolean>("level_up_dialog_closed") { gradeLevelUp ->
            Logger2.log("grade level up dialog closed -> $gradeLevelUp")
            if (gradeLevelUp && puzzleResult is PuzzleResult.CompletePuzzle) {
                CoroutineScope(Dispatchers.Main).launch {
                    navigateHome()
                }
            }
        }
        // saveGrade runs straight away, without waiting for the launched refreshGrade to finish.
        listenForResult<Boolean>("grade_tile_dialog_closed") { gradeLevelUp ->
            Logger2.log("grade icon dialog closed -> $gradeLevelUp")
            if (gradeLevelUp && puzzleResult is PuzzleResult.CompletePuzzle) {
                CoroutineScope(Dispatchers.Main).launch {
                    refreshGrade(true)
                }
                viewModel.saveGrade()
            }
        }
        // The grade tooltip, shown after the first regular puzzle until the grade card is tapped
        viewModel.completedLive.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 1))
        // The observer handles later theme changes, and the scheme selected now is applied
        // immediately.
        SudokuApplication.addColorObserver(colorListener)
        val colorSelector = ColorSelector.colorSelector
        applyColors(colorSelector.schemes[colorSelector.selectedIndex])
        Logger2.log("puzzleResult:$puzzleResult")
        // Copied into a local val so the smart cast holds; the var property could change between
        // the check and its use.
        val result = puzzleResult
        if (result is PuzzleResult.CompletePuzzle) {
            val crown = viewModel.crown - result.acquiredCrown
            binding.gradeView.bindGrade(crown, viewModel.getStageItem(crown), viewModel.getHomeItem(crown))
            // Both the lookup and the 300 ms delay happen before the completion layout starts.
            val puzzle = runBlocking { CompletedHomeItemLambda(viewModel, result.puzzleId) }
            CoroutineScope(Dispatchers.Main).launch {
                delay(300)
                InitialLayoutLambda(this@HomeFragment, puzzle, result)
            }
        } else {
            // With no current home item, nothing is shown here, but the result is still cleared.
            viewModel.currentHomeItem?.let { item ->
                CoroutineScope(Dispatchers.Main).launch {
                    UpdateCurrentItemLambda(this@HomeFragment, item, false)
                    showNextPuzzle(item, false)
                }
            }
            puzzleResult = null
        }
        // Runs on both branches, after the list content has been requested.
        scrollListToInitialPosition()
    }

    /**
     * Stops if the UI is no longer available, because the coroutine calling it may resume after
     * the view is gone.
     */
    private fun scrollListToCenter() {
        if (!isActive()) {
            return
        }
        val currentItemPosition = (binding.secondList.adapter as HomeListAdapter).getCurrentPosition()
        // Places the item's left edge so that the item sits centred; for example, a 1080 px list
        // and a 200 px item give 540 - 100 = 440.
        val offset = binding.secondList.measuredWidth / 2 - resources.getDimensionPixelOffset(R.dimen.home_list_item_size) / 2
        Logger2.log("scrollListToCenter -> currentItemPosition:$currentItemPosition offset:$offset")
        (binding.secondList.layoutManager as (LinearLayoutManager)).scrollToPositionWithOffset(currentItemPosition, offset)
    }

    private fun computeCenterOffset(): Int {
        val width = mainActivity!!.resources.getDimensionPixelSize(R.dimen.home_list_item_size)
        val x = ((binding.secondList.adapter as HomeListAdapter).currentHolder?.let {
            val locationOnScreen = IntArray(2)
            it.binding.leftIcon.getLocationOnScreen(locationOnScreen)
            return@let locationOnScreen[0]
        } ?: 0) + width / 2
        return binding.secondList.left + x
    }

    /**
     * Color callbacks can arrive when no view exists, so it returns early then. The three side
     * buttons use the button colors, and the play button uses the primary pair.
     */
    private fun applyColors(colors: ColorScheme) {
        if (!isActive()) {
            return
        }
        binding.rootLayout.setBackgroundColor(colors.backgroundColor)
        binding.rightButton.setColors(colors.buttonColor, colors.buttonIconColor, colors.shadowColor)
        binding.leftButton.setColors(colors.buttonColor, colors.buttonIconColor, colors.shadowColor)
        binding.extraButton.setColors(colors.buttonColor, colors.buttonIconColor, colors.shadowColor)
        binding.button.setColors(colors.primaryColor, colors.onPrimaryColor, colors.shadowColor)
        binding.titleText.backgroundTintList = ColorStateList.valueOf(colors.primaryColor)
        binding.divider.backgroundTintList = ColorStateList.valueOf(colors.dividerColor)
        binding.titleText.setTextColor(colors.onPrimaryColor)
        binding.setTintColor(colors.buttonIconColor)
    }

    /**
     * It suspends only until the adapter's pending update is done. The item swap is launched
     * separately, so this returns before setItems runs.
     */
    internal suspend fun reloadItems(reset: Boolean) {
        val adapter = binding.secondList.adapter as HomeListAdapter
        HomeListAdapter.awaitPendingUpdate(adapter).let {
            CoroutineScope(Dispatchers.Main).launch {
                adapter.setItems(viewModel.preferences.getAheadStages())
                adapter.reloadItems()
                if (reset) scrollListToInitialPosition()
            }
        }
    }

    /**
     * With completeAnimation, HomeAnimationListener is attached 1500 ms after the first run ends,
     * so it only hears later runs of this Animation. Otherwise it is attached at once.
     */
    private fun showNextPuzzle(it: HomeItem, completeAnimation: Boolean) {
        AnimationUtils.loadAnimation(mainActivity!!, R.anim.home_buttons_scale).apply {
            if (completeAnimation) {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(1500)
                            setAnimationListener(HomeAnimationListener(this@HomeFragment))
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            } else setAnimationListener(HomeAnimationListener(this@HomeFragment))
            binding.button.text = getString(R.string.play_no, it.puzzleId)
            binding.button.startAnimation(this)
        }
    }

    /** The x of the current castle's row in the stage list's parent. */
    fun getCurrentItemLeft(): Int {
        // With no bound current holder, this returns just the list's own left.
        val holder = (binding.secondList.adapter as HomeListAdapter).currentHolder
        return binding.secondList.left + (holder?.itemView?.left ?: 0)
    }

    /**
     * After the crowns of a completed puzzle have reached the grade card (and after the level-up
     * dialogs): the card shows the new count, the conquered castle raises its flag, the list moves
     * on to the next stage and the play button shows the next puzzle.
     */
    internal suspend fun refreshGrade(showReview: Boolean) {
        // Unlike the earlier bindings, this uses the full crown count, since the earned crowns
        // have now arrived.
        val crown = viewModel.crown
        binding.gradeView.bindGrade(crown, viewModel.getStageItem(crown), viewModel.getHomeItem(crown))
        ClearRegularPuzzleLambda(viewModel)
        val adapter = binding.secondList.adapter as HomeListAdapter
        // Everything after the flag animation runs from its completion callback, so refreshGrade
        // returns before the list moves or the button changes.
        adapter.startFlagAnimation {
            CoroutineScope(Dispatchers.Main).launch {
                FlagAnimationLambda(this@HomeFragment, showReview, adapter)
                viewModel.currentHomeItem?.let { showNextPuzzle(it, true) }
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0

        /** Opens the puzzle while the main screen is still the current destination. */
        @JvmStatic
        fun navigateToPuzzle(puzzleId: Int?, fragment: HomeFragment, position: Int) {
            Logger2.log("Open puzzle -> $puzzleId")
            val navController = fragment.findNavController()
            // Navigates only while the main screen is the current destination, so a second call
            // after navigation has started does nothing.
            if (navController.currentDestination?.id == R.id.main_fragment) {
                navController.navigate(ActionOpenPuzzle(puzzleId!!, position))
            }
        }
    }
}
