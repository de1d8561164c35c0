/*
 * Shows one month of daily challenges as a calendar grid inside a parent DailyChallengeFragment.
 * onCreateView reads the month from the arguments, sets up the artifact image, day clicks, hidden
 * trailing days and playable days, then fades the view in after layout. The view model's
 * dailyChallenges and puzzles LiveData feed updatePuzzleStatuses, which maps each puzzle to its
 * challenge day to set that day's status. onViewCreated registers result listeners for the
 * artifact tile and artifact complete dialogs and applies the color scheme. If puzzleResult
 * completed this month's challenge, it blocks touch and opens the tile dialog, and those listeners
 * later unblock touch. yearMonth must be set in onCreateView before viewModel is first read,
 * because the factory uses it.
 */
package app.daily

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melvanex.sudoku.kingdom.MainActivity
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.SudokuApplication
import com.melvanex.sudoku.kingdom.model.table.DailyChallenge
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleResult
import app.database.entity.Puzzle
import app.main.ui.ActionOpenPuzzle
import app.main.ui.ArtifactCompleteDialogDirections
import app.main.ui.ArtifactTileDialogDirections
import app.artifact.ArtifactViewModelFactory
import app.main.ui.FragmentObserver
import app.ui.binding.DailyCalendarBinding
import theme.ColorChangeListener
import theme.ColorSelector
import logging.Logger2
import calendar.yearMonthKey
import calendar.day
import calendar.month
import calendar.monthLabel
import calendar.setDate
import calendar.setStartOfMonth as setFirstDayOf
import calendar.setEndOfMonth as setLastDayOf
import calendar.setTimeOfDay
import calendar.setYearMonth
import calendar.toDateString as toFormattedString
import calendar.year
import util.isUiAvailable as isViewAvailable
import util.setResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * puzzleResult is checked by isDailyChallengeCompleted and set to null once the artifact dialogs
 * finish, so a later view of this fragment does not open the tile dialog again.
 */
class MonthlyFragment(private var puzzleResult: PuzzleResult? = null) :
    Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var binding: DailyCalendarBinding? = null
    /**
     * Assigned in onCreateView; reading it, or reading viewModel whose factory reads it, before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var yearMonth: Calendar

    private val mainActivity by lazy { requireActivity() as MainActivity }
    private val dailyChallengeFragment by lazy {
        requireParentFragment() as DailyChallengeFragment
    }

    /**
     * ownerProducer returns this fragment, so each month page gets its own view model, built for
     * yearMonth with the argument 1.
     */
    val viewModel: DailyChallengeViewModel2 by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            Logger2.log("Start DailyMonthFragment -> ${yearMonth.toFormattedString()}")
            ArtifactViewModelFactory(
                requireActivity().application,
                yearMonth,
                1
            )
        }
    )

    /**
     * The prev button invokes it with false and the next button with true; nothing in this class
     * assigns it, and while it is null both buttons do nothing.
     */
    var dialogResultCallback: ((Boolean) -> Unit)? = null

    private var isResumed = false
    /**
     * Day number of the calendar cell to animate; 0 means none, and startDayAnimation skips any
     * value that is not positive.
     */
    @JvmField
    var selectedDay = 0

    /**
     * True only when puzzleResult is a CompleteDailyChallenge whose challenge has the same year
     * and month as the view model's yearMonth; a completed challenge from another month gives
     * false.
     */
    private val isDailyChallengeCompleted: Boolean
        get() {
            puzzleResult?.let { pr ->
                if (pr is PuzzleResult.CompleteDailyChallenge) {
                    pr.dailyChallenge.let { dc ->
                        if (dc.year == viewModel.yearMonth.year && dc.month == viewModel.yearMonth.month
                        ) {
                            return true
                        }
                    }
                }
            }
            return false
        }

    // color scheme.
    private val colorListener = object : ColorChangeListener {
        override fun onColorChanged(colorScheme: ColorSelector.ColorScheme) {
            applyColors(colorScheme)
        }
    }

    /**
     * Navigates only when the main fragment is the current destination, so a second tap during a
     * transition does not push the puzzle twice; touch is then blocked on the activity.
     */
    private fun openDailyChallenge(dailyChallenge: DailyChallenge) {
        findNavController().run {
            if(currentDestination?.id == R.id.main_fragment) {
                navigate(
                    ActionOpenPuzzle(
                        dailyChallenge.puzzleId,
                        0
                    )
                )
            }
        }
        mainActivity.setTouchBlocked(true)
    }

    private fun applyColors(colorScheme: ColorSelector.ColorScheme) {
        // The color observer stays registered until onDestroy, so it can fire after onDestroyView
        // has cleared binding; this check comes before binding!! is used.
        if (!isViewAvailable()) {
            return
        }
        binding!!.run {
            contentLayout.setBackgroundColor(colorScheme.background)
            prevButton.iconTint = ColorStateList.valueOf(colorScheme.iconTint)
            nextButton.iconTint = ColorStateList.valueOf(colorScheme.iconTint)
            titleText.backgroundTintList = ColorStateList.valueOf(colorScheme.iconTint)
            titleText.setTextColor(colorScheme.textColor)
        }
    }

    // animation
    fun startDayAnimation(): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            if (!isResumed) {
                return@launch
            }
            if (selectedDay > 0) {
                binding?.calendarView?.startDayAnimation(selectedDay)
            }
        }
    }

    /**
     * Each puzzle's day comes from the challenge with the same puzzleId; day is 1-based, so day 1
     * updates days[0]. When dailyChallenges has no value, nothing is updated and the view is not
     * invalidated.
     */
    fun updatePuzzleStatuses(puzzles: List<Puzzle>) {
        Logger2.log(
            "puzzles:" + puzzles.size + " dailyChallenges:" + viewModel.dailyChallenges.value?.size
        )
        viewModel.dailyChallenges.value?.let {
            for (puzzle in puzzles) {
                val cal = Calendar.getInstance()
                it.find { it.puzzleId == puzzle.puzzleId }?.let { dc ->
                    cal.time = dc.challengeDate
                }
                binding!!.calendarView.run {
                    cal.day.let { day ->
                        val status = puzzle.status
                        binding.dateView.run dateView@{
                            Logger2.log(
                                "${startDate.yearMonthKey()} -> day:$day status:$status"
                            )
                            days[day - 1].setStatus(status)
                        }

                    }
                }
            }
            // Invalidated once after all statuses are set rather than once per puzzle.
            binding!!.calendarView.invalidate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger2.log("onCreateView")

        yearMonth = Calendar.getInstance()
        // The two int arguments are passed to setYearMonth in this order; the keys must match what
        // the fragment's creator puts in the bundle.
        yearMonth.setYearMonth(
            requireArguments().getInt("restart_dialog"),
            requireArguments().getInt("all_inputted_dialog")
        )

        binding = DailyCalendarBinding.inflate(inflater)

        // setup artifact button
        binding!!.challengeImage.run {
            setYearMonth(this@MonthlyFragment.yearMonth)
            // For a just-completed challenge the image shows one index less than
            // currentImageIndex, for example 4 while the index is 5; the dialog result listeners
            // later set currentImageIndex itself.
            setImage(if (isDailyChallengeCompleted) {
                viewModel.currentImageIndex - 1
            } else {
                viewModel.currentImageIndex
            })
            onClick = {
                findNavController().run {
                    // The tile dialog opened from a tap gets false as its last argument, unlike
                    // the true passed when a completion opens it in onViewCreated.
                    if(currentDestination?.id == R.id.main_fragment) {
                        navigate(ArtifactTileDialogDirections(this@MonthlyFragment.yearMonth.year,
                            this@MonthlyFragment.yearMonth.month, false))
                    }
                }
            }
        }

        // The date is built from yearMonth and the tapped day, and a challenge matches only when
        // its challengeDate is an equal Date, meaning the same instant in milliseconds. With no
        // match the lambda returns and nothing opens; otherwise the parent's runBeforePuzzle
        // receives the navigation as its action.
        val dayClicked: (Int) -> Unit = { day ->
            viewModel.run vm@{
                val cal = Calendar.getInstance()
                cal.setDate(yearMonth.year, yearMonth.month, day)
                Logger2.log("day:$day date:${cal.toFormattedString()}/${cal.timeInMillis}")
                val dailyChallenge = dailyChallenges.value?.find {
                    it.challengeDate == cal.time
                } ?: return@vm
                dailyChallengeFragment.runBeforePuzzle {
                    openDailyChallenge(dailyChallenge)
                }
            }
        }

        binding!!.run {
            calendarView.run {
                binding.label.text = this@MonthlyFragment.yearMonth.monthLabel()
                binding.dateView.run {
                    // set onClick
                    for (day in days) {
                        day.setOnClick(dayClicked)
                    }

                    // startDate and endDate bound the displayed month; endDate.day is used below
                    // as the month's length.
                    startDate.setFirstDayOf(this@MonthlyFragment.yearMonth)
                    endDate.setLastDayOf(this@MonthlyFragment.yearMonth)
                    Logger2.log(
                        "month:${this@MonthlyFragment.yearMonth.toFormattedString()}" +
                                " endDate:${endDate.toFormattedString()}"
                    )

                    // hide the days after the end of the month
                    for (day in endDate.day..30) {
                        // Index endDate.day is the day after the last, because days is 0-based. In
                        // a 30-day month only index 30 is hidden; in a 28-day month indices 28, 29
                        // and 30 are hidden.
                        days[day].run {
                            visibility = View.GONE
                        }
                    }

                    // a day is playable once it is not in the future
                    val now = Calendar.getInstance()
                    // Both calendars are set to the same time of day, so their difference is a
                    // whole number of days.
                    now.setTimeOfDay(0)
                    Calendar.getInstance().run cal2@{
                        time = startDate.time
                        setTimeOfDay(0)
                        for (day in days) {
                            run {
                                // Integer division truncates: with today the 10th, day 10 gives 0
                                // and day 11 gives 1, so days up to today are playable and later
                                // days are not.
                                val diffDays = ((timeInMillis - now.timeInMillis) / (24 * 60 * 60 * 1000))
                                Logger2.log("setMonth -> now:${now.toFormattedString()} current:${this@cal2.toFormattedString()} diffDays:${diffDays}")
                                day.setPlayable(diffDays <= 0L)
                                // Advances once per entry, hidden trailing days included, so entry
                                // i always stands for startDate plus i days.
                                add(Calendar.DAY_OF_MONTH, 1)
                            }
                        }
                    }
                }
            }

            // display after initialization
            binding!!.root.run {
                // The root starts transparent and fades to full opacity only on the first global
                // layout with a nonzero size, which keeps an unmeasured grid from showing.
                alpha = DEFAULT_VALUE.toFloat()
                val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Wait until layout is ready
                        if (measuredWidth > 0 && measuredHeight > 0) {
                            // Removed before animating so later layout passes do not start the
                            // fade again.
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            animate()
                                .alpha(1f)
                                .start()
                        }
                    }
                }
                viewTreeObserver.addOnGlobalLayoutListener(listener)
            }
        }

        // A challenge update selects the next day to play (selectedDay) and animates it; the
        // puzzles then reach updatePuzzleStatuses, which reads dailyChallenges.value.
        viewModel.dailyChallenges.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        // Statuses are applied on every emission, which also redraws cells after the challenge
        // list has arrived.
        viewModel.puzzles.observe(viewLifecycleOwner) { puzzles ->
            updatePuzzleStatuses(puzzles)
        }

        // buttons
        binding!!.run {
            prevButton.onClick = {
                dialogResultCallback?.invoke(false)
            }
            nextButton.onClick = {
                dialogResultCallback?.invoke(true)
            }

            if (requireArguments().getBoolean("no_life_dialog")) {
                // INVISIBLE rather than GONE keeps the button's space, so the title does not
                // shift.
                prevButton.visibility = View.INVISIBLE
            }

            if (requireArguments().getBoolean("recovered_life_dialog")) {
                nextButton.visibility = View.INVISIBLE
            }

        }

        return binding!!.root
    }

    /**
     * The color observer added in onViewCreated is removed here rather than in onDestroyView, so
     * it outlives each view.
     */
    override fun onDestroy() {
        SudokuApplication.removeColorObserver(colorListener)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view is not held; later binding!! calls before the next
        // onCreateView would throw.
        binding = null
        super.onDestroyView()
    }

    /**
     * Days still animating are marked pending so their animation can restart, and isResumed false
     * stops startDayAnimation coroutines from animating.
     */
    override fun onPause() {
        Logger2.log("onPause():${yearMonth.yearMonthKey()}")

        binding!!.run {
            calendarView.run {
                binding.dateView.run {
                    for (day in days) {
                        // restart animation
                        if (day.animating) {
                            day.animationPending = true
                        }
                    }
                }
            }
        }

        isResumed = false
        super.onPause()
    }

    override fun onResume() {
        Logger2.log("onResume():${yearMonth.yearMonthKey()}")
        super.onResume()

        // Set before startDayAnimation below, whose coroutine checks it.
        isResumed = true

        // restart animation
        binding!!.run {
            calendarView.invalidate()
            dailyChallengeFragment.refresh()
            startDayAnimation()
        }

    }

    /**
     * Result keys contain yearMonthKey, so each month page reacts only to dialogs opened for its
     * own month; the strings must equal those the dialogs send.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.log("onViewCreated:${yearMonth.yearMonthKey()}")

        // overlay dialogs
        // artifact tile dialog.
        setResultListener<Boolean>(
            "artifact_tile_dialog_closed_${yearMonth.yearMonthKey()}"
        ) { closed ->
            Logger2.log(
                "artifact tile dialog closed:${yearMonth.yearMonthKey()} -> closed:$closed" +
                        " isCompleted:${isDailyChallengeCompleted}"
            )
            // Acts only for this month's completed challenge. With every image acquired, the tile
            // dialog is popped and the complete dialog opened; otherwise touch is unblocked, the
            // current image is shown, puzzleResult is cleared and onClearDailyPuzzle runs off the
            // main thread.
            if (closed && this.isDailyChallengeCompleted) {
                if(this.viewModel.allImagesAcquired()) {
                    findNavController().run {
                        // The tile dialog reports closed while its entry is still on top: it
                        // leaves the back stack first, so the main screen is current again.
                        popBackStack(R.id.artifactTileDialogFragment, true)
                        if (currentDestination?.id == R.id.main_fragment) {
                            navigate(
                                ArtifactCompleteDialogDirections(
                                    yearMonth.year,
                                    yearMonth.month,
                                    viewModel.title
                                )
                            )
                        }
                    }
                } else {
                    mainActivity.setTouchBlocked(false)
                    binding!!.challengeImage.setImage(viewModel.currentImageIndex)
                    // After this, isDailyChallengeCompleted is false, so the image no longer shows
                    // the previous index.
                    puzzleResult = null
                    viewModel.run {
                        CoroutineScope(Dispatchers.Default).launch {
                            onClearDailyPuzzle()
                        }
                    }
                }
            }
        }

        setResultListener<Boolean>(
            "artifact_complete_dialog_closed${yearMonth.yearMonthKey()}"
        ) { dialogClosed ->
            Logger2.log("artifact complete dialog closed:${yearMonth.yearMonthKey()} -> ${dialogClosed}")
            // Ends the completion flow opened after the tile dialog: touch is unblocked and the
            // image shows the current index.
            if(dialogClosed) {
                mainActivity.setTouchBlocked(false)
                binding!!.challengeImage.setImage(viewModel.currentImageIndex)
                puzzleResult = null
            }
        }

        // The root gets the selected scheme's background, while applyColors below colors the
        // content layout, buttons and title.
        binding!!.root.setBackgroundColor(with(ColorSelector.colorSelector) {
            colorSchemes[selectedIndex].background
        })

        SudokuApplication.addColorObserver(colorListener)
        ColorSelector.colorSelector.run {
            applyColors(colorSchemes[selectedIndex])
        }

        // completed daily challenges.
        if(isDailyChallengeCompleted) {
            mainActivity.setTouchBlocked(true)
            // Dispatchers.Main queues the navigation, so it runs after onViewCreated returns and
            // only if the main fragment is then current.
            CoroutineScope(Dispatchers.Main).launch {
                findNavController().run {
                    if (currentDestination?.id == R.id.main_fragment) {
                        navigate(ArtifactTileDialogDirections(yearMonth.year, yearMonth.month, true))
                    }
                }
            }
        }

    }

}
