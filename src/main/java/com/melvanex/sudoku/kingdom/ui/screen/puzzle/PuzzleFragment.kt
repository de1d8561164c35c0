/*
 * Runs one Sudoku puzzle screen. It inflates the binding, wires the button handlers and dialog
 * result listeners, and observes the view model's LiveData. When the first measured layout
 * arrives, it either plays the opening animation, resumes play, or shows the completed layout.
 * Pausing and both hint flows run as main-thread coroutines that mark the animation manager busy
 * while their animation plays. The binding and animation manager exist only between onCreateView
 * and onDestroyView. Flags such as isLayoutComplete, isRewardPending and currentDialog decide what
 * onResume does. Leaving the screen goes through finishPuzzle or completePuzzle, which both pause
 * the game and save progress.
 */
package com.melvanex.sudoku.kingdom.ui.screen.puzzle

import analytics.Analytics
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.settings.MusicViewModel
import app.settings.SoundViewModel
import calendar.CalendarUtils
import theme.ColorChangeListener
import theme.ColorSelector
import com.bumptech.glide.Glide
import com.melvanex.sudoku.kingdom.MainActivity
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.SudokuApplication
import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.view.NumberButton
import com.melvanex.sudoku.kingdom.ui.view.SquareButton
import dialog.ConfirmDialogFragment
import app.main.ui.FragmentObserver
import app.ui.grade.SwitchObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.ui.binding.PuzzleScreenBinding
import logging.Logger2 as Logger
import app.popup.menu.ToolbarPopup
import app.puzzle.ReloadPuzzleClickHandler as ActionButtonClickAction
import app.puzzle.LayoutChangeListener as BoardLayoutChangeListener
import app.puzzle.ApplyTouchListener as BoardTouchListener
import app.puzzle.PuzzleResultListener as ChangeDialogResultListener
import app.puzzle.FragmentClickHandler as CloseClickAction
import app.puzzle.NavigateToDailyChallengeAction as DailyChallengeClickAction
import app.puzzle.DialogResultListener
import app.puzzle.AllDailyChallengeCountCoroutine
import app.puzzle.CompletedDailyChallengeCountCoroutine
import app.puzzle.CrownCountCoroutine
import app.puzzle.PuzzleFlyAwayEndListener as FillHintEndListener
import app.puzzle.PuzzleFlyAwayAnimationAction as FillHintStart
import app.puzzle.PathRotationListener as FillHintUpdate
import app.puzzle.NavigateToPuzzleAction as GradeCardClickAction
import app.puzzle.FillHintClickAction as HintClickAction
import app.puzzle.ResetResultListener as InputDialogResultListener
import app.puzzle.RestartResultListener as LifeDialogResultListener
import app.puzzle.ToggleHintModeAction as MemoClickAction
import app.puzzle.PuzzleSelfDirections as NextPuzzleDirections
import app.puzzle.PuzzleActionManager as NumberInputController
import app.puzzle.NumberButtonTapAction as NumberLongTapAction
import app.puzzle.NumberPadTapAction as NumberSingleTapAction
import app.puzzle.PuzzleCoroutineLaunchAction as OpeningAnimationCallback
import app.puzzle.PuzzleRemoveThenRunAction as OpeningAnimationListener
import app.puzzle.ResetFlagAction as PauseAnimationListener
import app.puzzle.PuzzleAnimationManager
import app.puzzle.PuzzleFragmentArgs
import app.puzzle.PuzzleLiveDataObserver
import app.puzzle.PuzzleResultLaunchAction as PuzzleResultAction
import app.puzzle.PuzzleStateObserver
import app.puzzle.NumberCountObserver
import app.puzzle.PuzzleStateObserver2
import app.puzzle.PuzzleViewModel
import app.puzzle.PuzzleViewModelFactory
import app.puzzle.ToggleAnimationAction as RedoClickAction
import app.puzzle.ActionClickHandler as ResumeClickAction
import app.puzzle.PuzzleTouchListener as RootTouchListener
import app.puzzle.ShowPopupAction as SettingsClickAction
import app.puzzle.ToggleVisibilityObserver
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.model.command.CommandType
import app.puzzle.NavigateToMainCoroutine
import app.puzzle.ShowAnimationAction as UndoClickAction
import app.puzzle.RotateAnimationListener as ValidationHintEndListener
import app.puzzle.PathSpinListener as ValidationUpdate
import app.puzzle.recoverLife
import androidx.constraintlayout.core.state.h_2
import androidx.fragment.app.FragmentResultListener
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton
import util.isUiAvailable
import util.setResultListener as observeNavigationResult
import app.util.setProgressColor
import java.util.Calendar
import kotlin.random.Random

/**
 * Hosts a single puzzle game and implements ColorChangeListener so that a palette change is
 * re-applied through applyColors. It registers itself with SudokuApplication in onViewCreated and
 * removes itself in onDestroy.
 */
class PuzzleFragment : Fragment(), ColorChangeListener {
    /**
     * Supplies puzzleId, which the view model factory reads, and stage, which appears in the title
     * of regular puzzles.
     */
    val navArgs by navArgs<PuzzleFragmentArgs>()

    @JvmField
    var binding: PuzzleScreenBinding? = null

    @JvmField
    var animationManager: PuzzleAnimationManager? = null

    /**
     * The number button in active-number mode, or null. Every selectNumber call resets it first.
     */
    var selectedButton: NumberButton? = null

    /**
     * Set by LayoutReadyListener after the first layout with non-zero size, and cleared in
     * onDestroyView. Until it is true, onResume does nothing beyond super, so the first resume of
     * a new view is left to the layout listener.
     */
    var isLayoutComplete = false

    /**
     * True from showRewardedAd until the rewarded callback runs. While it is set, onResume does
     * not resume the puzzle, so the ad's outcome decides whether play continues.
     */
    var isRewardPending = false

    @JvmField
    var isNoLifeShown = false

    /**
     * The dialog currently shown by this screen; dismissed again in onResume().
     */
    @JvmField
    var currentDialog: DialogFragment? = null

    /**
     * Result of the last validation hint: true when at least one cell failed validate().
     * ValidationHintAction reads it to choose the dialog message and to decide whether to redraw
     * the board.
     */
    var hasMistakes = false

    @JvmField
    var isChangeDialogShown = false

    @JvmField
    var isDialogShowing = false

    val squareButtons = mutableListOf<SquareButton>()

    @JvmField
    val numberButtons = mutableListOf<NumberButton>()

    /**
     * Read by LayoutReadyListener for an unfinished puzzle: true plays the opening board
     * animation, false resumes straight away.
     */
    var isReadyForAnimation = true

    /**
     * Created on first access because it needs requireContext(). Menu choices are reported to
     * popupCallback.
     */
    val toolbarPopup by lazy {
        val popup = ToolbarPopup(requireContext())
        popup.setCallback(popupCallback)
        popup
    }

    /**
     * The factory lambda runs only when the view model is first created. It needs an attached
     * MainActivity, and it passes onCompletePuzzle so the view model can call back when the puzzle
     * is solved.
     */
    val viewModel: PuzzleViewModel by viewModels {
        Logger.d("Start Puzzle -> %d", navArgs.puzzleId)
        PuzzleViewModelFactory(mainActivity.application, navArgs.puzzleId, onCompletePuzzle)
    }

    /**
     * Handed to each ClearCellAction from selectNumber. It runs the board's highlight animation on
     * the main thread with the action as its end callback. If the manager, binding or board is
     * null, the safe-call chain skips the animation and the action is never invoked.
     */
    val onCompletionAnimation: (() -> Unit) -> Unit = { action ->
        CoroutineScope(Dispatchers.Main).launch {
            animationManager?.binding?.puzzleBoard?.startHighlightAnimation(action)
        }
    }

    @JvmField
    val onPauseAnimation: (() -> Unit) -> Unit = { action ->
        CoroutineScope(Dispatchers.Main).launch {
            animationManager?.binding?.puzzleBoard?.startUndoRedoAnimation(action)
        }
    }

    /**
     * The Int argument is ignored. When no UI is available, music keeps playing and the completion
     * animation does not run.
     */
    val onCompletePuzzle: (Int) -> Unit = {
        if (isUiAvailable()) {
            MusicViewModel.musicPlayer.stopMusic()
            Logger.d("music pause")
            // Music is stopped before the completion sequence is queued on the main thread.
            CoroutineScope(Dispatchers.Main).launch(block = CompletePuzzleAnimation(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    @JvmField
    val onFillAnimation: (() -> Unit) -> Unit = { action ->
        CoroutineScope(Dispatchers.Main).launch {
            animationManager?.binding?.puzzleBoard?.startSelectAnimation(action)
        }
    }

    /**
     * An inner-class listener, so menu choices can reach this fragment's view model, binding and
     * navigation.
     */
    val popupCallback: ToolbarPopup.Listener = BoardTapCallback()

    /**
     * Throws if the fragment has no activity or the activity is not a MainActivity, so every use
     * assumes an attached MainActivity.
     */
    val mainActivity: MainActivity get() = requireActivity() as MainActivity

    override fun onColorChanged(colors: ColorSelector.ColorScheme) {
        applyColors(colors)
    }

    /**
     * Toggles active-number mode. Passing an unselected button selects it and clears all the
     * others; passing the selected button, or null, clears every selection. Example: with 3
     * selected, selectNumber(button 3) leaves selectedButton null and isSelected false. The chosen
     * number, or null, is then queued on gameAdapter as a ClearCellAction. The state is stored
     * both in prefs and as an analytics user property.
     */
    fun selectNumber(button: NumberButton?) {
        selectedButton = null
        var isSelected = false
        for (numberButton in numberButtons) {
            if (numberButton == button && !numberButton.isSelected) {
                numberButton.isSelected = true
                selectedButton = numberButton
                isSelected = true
                // Skips the deselect check so the newly selected button stays selected.
                continue
            }
            if (numberButton.isSelected) {
                numberButton.isSelected = false
            }
        }
        val number = selectedButton?.number
        val model = viewModel
        val numberInput = model.gameAdapter
        // The action is appended to the adapter's queue, and invokeNextIfIdle is then asked to run
        // the next queued action.
        numberInput.actions.addLast(
            NumberInputController.ClearCellAction(number, numberInput, onCompletionAnimation)
        )
        numberInput.invokeNextIfIdle()
        Analytics.firebaseAnalytics.setUserProperty("enable_active_mode", isSelected.toString())
        viewModel.puzzlePrefs.prefs.putBoolean("active_number_mode", isSelected)
        // Long-tap animation is turned off whenever isNumberModeActive is true, as read after the
        // preference write above.
        numberButtons.forEach { numberButton ->
            numberButton.disableLongTapAnimation = viewModel.isNumberModeActive
        }
    }

    /**
     * Shows an interstitial for the before_puzzle placement and navigates only in its callback,
     * whatever the Boolean result. The destination check skips navigation if the screen has
     * already changed while the ad was shown.
     */
    fun navigateToPuzzle(puzzleId: Int) {
        // A detached fragment has no activity, so mainActivity would throw.
        if (isDetached) return
        mainActivity.showInterstitial("before_puzzle") { _: Boolean ->
            val controller = findNavController()
            if (controller.currentDestination?.id == R.id.puzzleFragment) {
                controller.navigate(NextPuzzleDirections(puzzleId, 0))
            }
        }
    }

    /**
     * Pauses the running puzzle and plays the pause animation once no other animation is running.
     */
    fun pausePuzzle(isRetry: Boolean, isStopMusic: Boolean = false): Job {
        // The returned Job covers the whole pause, including the polling below.
        return CoroutineScope(Dispatchers.Main).launch {
            // Retries every 200 ms until the board and the animation manager are idle
            suspend fun startAnimation(fragment: PuzzleFragment, showButton: Boolean) {
                val board = fragment.binding?.puzzleBoard ?: return
                // Starts only when neither the board nor the manager reports an animation in
                // progress. Otherwise it falls through to the 200 ms retry.
                if (!board.isAnimating && fragment.animationManager?.animating != true) {
                    val manager = fragment.animationManager
                    if (manager != null) {
                        val onAnimationEnd = NoOpAnimationEnd()
                        // The manager is marked as animating before the pause animation starts, so
                        // other flows see it as busy. The pause listener receives a no-op end
                        // action.
                        manager.animating = true
                        // showButton comes from isRetry. When true, the resume button fades from
                        // alpha 0 to 1 after a 300 ms delay.
                        if (showButton) {
                            val button = manager.binding.resumeButton
                            button.visibility = View.VISIBLE
                            button.alpha = 0f
                            button.animate().alpha(1f).setStartDelay(300L).start()
                        }
                        val view = manager.binding.puzzleBoard
                        view.startPauseAnimation(true, 300L, 0L, PauseAnimationListener(manager, onAnimationEnd)::invoke)
                    }
                    return
                }
                Logger.d(
                    "puzzleView.isAnimating:${fragment.binding!!.puzzleBoard.isAnimating}" +
                        " animationManager.isAnimating:${fragment.animationManager?.animating}"
                )
                // Example: if a hint animation keeps the manager busy for 500 ms, the checks at 0,
                // 200 and 400 ms all retry, and the attempt at 600 ms starts the pause. Polling
                // continues as long as either stays busy, and ends early only once the binding is
                // null.
                delay(200L)
                startAnimation(fragment, showButton)
            }

            // Only a puzzle in state 2 can be paused
            if (viewModel.game.phase != 2 || !isUiAvailable()) return@launch
            // The game is paused at once, before waiting for the animation, so play stops even if
            // the pause visuals start later.
            viewModel.pause()
            startAnimation(this@PuzzleFragment, isRetry)
            // Music stops only when asked. showNoLifeDialog and the menu both pass false.
            if (isStopMusic) {
                MusicViewModel.musicPlayer.stopMusic()
                Logger.d("music pause")
            }
        }
    }

    /**
     * Acts only when game.phase is 1 and the UI is available, so calls in any other phase have no
     * effect. Music restarts at once, while touch unblocking and viewModel.resume() wait until
     * fadeInViews has finished.
     */
    fun resumePuzzle() {
        if (viewModel.game.phase == 1 && isUiAvailable()) {
            animationManager?.fadeInViews {
                mainActivity.setTouchBlocked(false)
                viewModel.resume()
            }
            MusicViewModel.musicPlayer.startMusic()
            Logger.d("music start")
            return
        }
    }

    /**
     * Blocks touches, waits delayMillis, and resumes only the game. It then flies the fill-hint
     * icon from the hint button to the selected cell along a quadratic curve. FillHintAction
     * writes the answer when the flight ends.
     */
    fun runFillHint(delayMillis: Long): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            mainActivity.setTouchBlocked(true)
            delay(delayMillis)
            viewModel.resumeOnlyGame()
            // The target cell index. A cell must be selected at this point.
            val cellIndex = viewModel.game.getSelectedCell()!!.index
            val manager = animationManager
            if (manager != null) {
                val onFinished = FillHintAction(this@PuzzleFragment)
                manager.animating = true
                val cellPosition = manager.binding.puzzleBoard.getCellCenter(cellIndex)
                val color = ContextCompat.getColor(manager.context, R.color.puzzle_hint_gold)
                val iconSize = manager.context.resources.getDimensionPixelSize(R.dimen.puzzle_fill_hint_icon_size).toFloat()
                // Centre of the hint button in its parent's coordinates. startX and startY move it
                // up and left by half the icon size. Example: a button at left 100 with width 80
                // and a 40 px icon gives centerX 140 and startX 120.
                val centerX = manager.binding.hintButton.left + manager.binding.hintButton.measuredWidth * 0.5f
                val centerY = manager.binding.hintButton.top + manager.binding.hintButton.measuredHeight * 0.5f
                val halfSize = 0.5f * iconSize
                val startX = centerX - halfSize
                val startY = centerY - halfSize
                val frameLeft = manager.binding.boardContainer.left
                val offset = 0.3f * iconSize
                // Adds the board and container offsets to the cell centre, less 0.3 of the icon
                // size. Example: container left 20, board left 10, cell x 55 and icon 40 give endX
                // = 10 + 20 + 55 - 12 = 73.
                val endX = manager.binding.puzzleBoard.left + frameLeft + cellPosition.x - offset
                val frameTop = manager.binding.boardContainer.top
                val endY = manager.binding.puzzleBoard.top + frameTop + cellPosition.y - offset
                // The control x is chosen at random between the container's left edge and its
                // right edge, so the curve bends to one side or the other on each use. controlY
                // lies 70% of the way from start to end. Example: startY 800 and endY 300 give
                // controlY = -500 × 0.7 + 800 = 450.
                val controlX = listOf(
                    manager.binding.boardContainer.x,
                    manager.binding.boardContainer.right.toFloat()
                ).random(Random)
                val controlY = (endY - startY) * 0.7f + startY
                val path = Path()
                // The path begins one icon size above startY, while the icon itself is placed at
                // startY.
                path.moveTo(startX, startY - iconSize)
                path.quadTo(controlX, controlY, endX, endY)
                val pathMeasure = PathMeasure(path, false)
                // A two-element buffer, passed with the PathMeasure to the update listener.
                val position = FloatArray(2)
                Logger.d("start animation x:$endX y:$endY pathMeasure:${pathMeasure.length}")
                val icon = manager.binding.fillHintIcon
                icon.visibility = View.VISIBLE
                icon.alpha = 1f
                icon.imageTintList = ColorStateList.valueOf(color)
                // The icon starts gold-tinted, at 30% scale and with no rotation.
                icon.scaleX = 0.3f
                icon.scaleY = 0.3f
                icon.rotation = 0f
                // layout() gives the icon its size at the start point before x and y are set.
                icon.layout(startX.toInt(), startY.toInt(), (startX + iconSize).toInt(), (startY + iconSize).toInt())
                icon.x = startX
                icon.y = startY
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.duration = 600L
                animator.startDelay = 0L
                animator.interpolator = DecelerateInterpolator()
                animator.addUpdateListener(FillHintUpdate(pathMeasure, position, manager))
                animator.addListener(FillHintEndListener(manager, cellPosition, onFinished))
                // The animator is not started here. It is passed, unstarted, to FillHintStart,
                // which fadeInViews runs once its fade is done.
                manager.fadeInViews(FillHintStart(centerX, centerY, manager, iconSize, 1f, animator)::invoke)
            }
        }
    }

    /**
     * Blocks touches, waits, resumes only the game, and logs analytics. It counts the cells whose
     * validate() fails, then moves the validation icon from the hint button towards a point three
     * quarters across and down the board. ValidationHintAction then shows a dialog chosen by
     * hasMistakes.
     */
    fun runValidationHint(delayMillis: Long): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            mainActivity.setTouchBlocked(true)
            delay(delayMillis)
            viewModel.resumeOnlyGame()
            val model = viewModel
            val puzzle = model.game.puzzle
            Analytics.firebaseAnalytics.logEvent(
                "use_validation_hint",
                Analytics.puzzleParams(model.puzzleId, puzzle.level, puzzle.type, puzzle.dailyChallenge)
            )
            val game = model.game
            var incorrectCells = 0
            // Every cell is validated. Example: if 2 of the cells fail, incorrectCells is 2 and
            // hasMistakes becomes true.
            for (cell in game.cells) {
                if (!cell.validate()) {
                    incorrectCells++
                }
            }
            Logger.d("incorrect cell -> $incorrectCells")
            // Calls onCommandExecuted with type Invoke and the invoker's current canUndo and
            // canRedo values, after validate() has run on every cell. FillHintAction makes the
            // same call after writing a cell.
            game.commandInvoker.onCommandExecuted(CommandType.Invoke, game.commandInvoker.canUndo(), game.commandInvoker.canRedo())
            hasMistakes = incorrectCells > 0
            val manager = animationManager
            if (manager != null) {
                val onFinished = ValidationHintAction(this@PuzzleFragment)
                manager.animating = true
                val startX = manager.binding.hintButton.left + manager.binding.hintButton.measuredWidth * 0.5f
                val startY = manager.binding.hintButton.top + manager.binding.hintButton.measuredHeight * 0.5f
                val boardLeft = manager.binding.puzzleBoard.left + manager.binding.boardContainer.left
                val boardTop = manager.binding.puzzleBoard.top + manager.binding.boardContainer.top
                // Example: a board at 30,200 in the root and 600 px square gives the end point
                // 480,650 and the control point 150,794, so the curve dips below the end before
                // rising to it.
                val endX = boardLeft + manager.binding.puzzleBoard.measuredWidth * 0.75f
                val endY = boardTop + manager.binding.puzzleBoard.measuredHeight * 0.75f
                val controlX = boardLeft + manager.binding.puzzleBoard.measuredWidth * 0.2f
                val controlY = boardTop + manager.binding.puzzleBoard.measuredHeight * 0.99f
                val path = Path()
                path.moveTo(startX, startY)
                path.quadTo(controlX, controlY, endX, endY)
                val pathMeasure = PathMeasure(path, false)
                val position = FloatArray(2)
                Logger.d("start animation x:$endX y:$endY pathMeasure:${pathMeasure.length}")
                val icon = manager.binding.validationHintIcon
                icon.visibility = View.VISIBLE
                icon.alpha = 1f
                // The icon starts almost invisible at 0.001 scale. The same 0.001 is passed to the
                // update listener together with 1f.
                icon.scaleX = 0.001f
                icon.scaleY = 0.001f
                val mark = manager.binding.validationHintMark
                // Places the mark so 60% of its size lies above and left of the end point.
                // Example: a 50 px wide mark with endX 480 gets x 450.
                mark.x = endX - mark.measuredWidth * 0.6f
                mark.y = endY - mark.measuredHeight * 0.6f
                mark.alpha = 1f
                mark.visibility = View.VISIBLE
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.duration = 600L
                animator.startDelay = 0L
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addUpdateListener(ValidationUpdate(pathMeasure, position, manager, 1f, 0.001f))
                animator.addListener(ValidationHintEndListener(manager, onFinished))
                // Unlike the fill hint, this animator starts at once without waiting for
                // fadeInViews, and the sound plays as it starts.
                animator.start()
                SoundViewModel.INSTANCE.playSound(R.raw.validation_hint)
            }
        }
    }

    override fun onAttach(context: Context) {
        Logger.d("onAttach")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.d("onCreate savedInstanceState:$savedInstanceState")
        super.onCreate(savedInstanceState)
        // While this fragment is at least started, back presses go to finishPuzzle instead of the
        // default handling. The callback is bound to the fragment's lifecycle.
        mainActivity.onBackPressedDispatcher.addCallback(
            owner = this,
            onBackPressed = { finishPuzzle(this@PuzzleFragment) }
        )
        // Touches stay blocked from creation until code calls setTouchBlocked(false), for example
        // resumePuzzle after its fade.
        mainActivity.setTouchBlocked(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.d("onCreateView savedInstanceState:$savedInstanceState")

        binding = PuzzleScreenBinding.inflate(inflater)
        // The manager shares this binding, so both must be dropped together in onDestroyView.
        animationManager = PuzzleAnimationManager(requireContext(), binding!!)

        // Every result listener is tied to viewLifecycleOwner, so it is removed with the view and
        // added again for a new view. Several listener classes are registered for two request
        // keys, with 0 for one and 1 for the other.
        parentFragmentManager.setFragmentResultListener("restart_dialog", viewLifecycleOwner, DialogResultListener(this, 0))
        parentFragmentManager.setFragmentResultListener("all_inputted_dialog", viewLifecycleOwner, InputDialogResultListener(this, 0))
        parentFragmentManager.setFragmentResultListener("no_life_dialog", viewLifecycleOwner, LifeDialogResultListener(this, 0))
        parentFragmentManager.setFragmentResultListener("recovered_life_dialog", viewLifecycleOwner, ChangeDialogResultListener(this, 0))
        parentFragmentManager.setFragmentResultListener(
            "cannot_use_fill_hint_dialog",
            viewLifecycleOwner,
            FragmentResultListener { key, data ->
                Logger.d(h_2.a(this, "this\$0", key, "key", data, "data", "fragment result -> key:", key, " data:", data))
                // Whatever the result, play resumes and the stored dialog reference is cleared.
                resumePuzzle()
                currentDialog = null
            }
        )
        parentFragmentManager.setFragmentResultListener(
            "fill_hint_confirmation_dialog",
            viewLifecycleOwner,
            FragmentResultListener { key, data ->
                Logger.d("fragment result -> key:$key data:$data")
                // A missing result key counts as negative. A positive answer spends a hint
                // directly when hasActiveDailyChallenge() is true. Otherwise it requests a
                // rewarded ad, whose success later starts runFillHint(500). Any other answer
                // resumes play.
                if (data.getBoolean(ConfirmDialogFragment.DIALOG_RESULT_KEY_POSITIVE, false)) {
                    if (viewModel.hasActiveDailyChallenge()) {
                        viewModel.useHint()
                        runFillHint(250L)
                    } else {
                        showRewardedAd("use_fill_hint")
                    }
                } else {
                    resumePuzzle()
                }
                // Cleared in every branch, so onResume does not dismiss a dialog that has already
                // returned.
                currentDialog = null
            }
        )
        parentFragmentManager.setFragmentResultListener("hint_dialog", viewLifecycleOwner, DialogResultListener(this, 1))
        parentFragmentManager.setFragmentResultListener(
            "validation_hint_completed_dialog",
            viewLifecycleOwner,
            InputDialogResultListener(this, 1)
        )
        parentFragmentManager.setFragmentResultListener("rewarded_ad_not_ready", viewLifecycleOwner, LifeDialogResultListener(this, 1))
        parentFragmentManager.setFragmentResultListener("change_dialog", viewLifecycleOwner, ChangeDialogResultListener(this, 1))

        val layout = binding!!.rootView
        // Cleared first because a recreated view would otherwise keep the old view's buttons. Only
        // direct children of rootView are scanned; buttons nested deeper are not collected.
        squareButtons.clear()
        numberButtons.clear()
        for (child in layout.children) {
            if (child is SquareButton) {
                squareButtons.add(child)
            }
            if (child is NumberButton) {
                numberButtons.add(child)
            }
        }

        val model = viewModel
        // The crown count is read synchronously on the IO dispatcher, so onCreateView waits for
        // it.
        val points = runBlocking(Dispatchers.IO, CrownCountCoroutine(model, null) as suspend CoroutineScope.() -> Int)
        val gradeTable = viewModel.appSettings
        val currentGrade = gradeTable.grades[gradeTable.gradeIndex(points)]
        val nextGrade = viewModel.appSettings.nextGradeOf(points)
        val gradeCard = binding!!.gradeCard
        // Progress is the points above the current grade's minimum, out of the grade's width.
        // Example: 130 points with a current minimum of 100 and a next minimum of 200 shows
        // 30/100. At the top grade there is no next grade, so the denominator equals the
        // numerator: 1250 points with minimum 1000 shows 250/250.
        val numerator = points - currentGrade.minValue
        val denominator = if (nextGrade == null) numerator else nextGrade.minValue - currentGrade.minValue
        val progressText = gradeCard.context.getString(R.string.points_found, numerator, denominator)
        gradeCard.binding.subtitle.text = gradeCard.context.getString(R.string.grade, currentGrade.name)
        // From 1000 points on, spaces are removed from the formatted progress text.
        gradeCard.binding.title.text = if (points >= 1000) progressText.replace(" ", "") else progressText
        Glide.with(gradeCard.context).load(currentGrade.icon(gradeCard.context)).into(gradeCard.binding.thirdIcon)

        // Regular puzzles show the stage and display number. Daily challenges show the day of the
        // month and the level label.
        binding!!.titleText.text = if (viewModel.dailyChallenge == null) {
            getString(R.string.puzzle_stage_title, navArgs.stage, viewModel.game.puzzle.displayNumber)
        } else {
            getString(
                R.string.puzzle_daily_challenge_title,
                viewModel.dailyChallenge?.date?.let { CalendarUtils.dayOfMonth(it) },
                viewModel.puzzleLevel.label(requireContext())
            )
        }
        val dailyChallenge = viewModel.dailyChallenge
        if (dailyChallenge != null) {
            val challengeView = binding!!.dailyChallengeView
            val dateText = CalendarUtils.formatDate(dailyChallenge.date)
            val completedModel = viewModel
            // Both counts are read synchronously on the IO dispatcher, and each defaults to 0 when
            // there is no daily challenge.
            val completedCount = if (completedModel.dailyChallenge != null) {
                runBlocking(Dispatchers.IO, CompletedDailyChallengeCountCoroutine(completedModel, null) as suspend CoroutineScope.() -> Int)
            } else {
                0
            }
            val allModel = viewModel
            val allCount = if (allModel.dailyChallenge != null) {
                runBlocking(Dispatchers.IO, AllDailyChallengeCountCoroutine(allModel, null) as suspend CoroutineScope.() -> Int)
            } else {
                0
            }
            challengeView.binding.firstLabel.text = dateText
            challengeView.binding.secondLabel.text = challengeView.context.getString(R.string.puzzle_daily_challenge_count, completedCount, allCount)
        }

        val controls = binding!!
        controls.setMusicEnabled(viewModel.isMusicEnabled())
        controls.setSoundEnabled(viewModel.isSoundEnabled())
        // The grade card and the daily challenge view never show together; the daily challenge
        // flag picks one.
        controls.gradeCard.visibility = if (viewModel.isDailyChallenge()) View.GONE else View.VISIBLE
        controls.dailyChallengeView.visibility = if (viewModel.isDailyChallenge()) View.VISIBLE else View.GONE
        controls.gradeCard.onClick = GradeCardClickAction(this)::invoke
        controls.dailyChallengeView.onClick = DailyChallengeClickAction(this)::invoke
        controls.closeButton.onClick = CloseClickAction(this)::invoke
        controls.resumeButton.onClick = ResumeClickAction(this)::invoke
        controls.undoButton.onClick = UndoClickAction(this)::invoke
        controls.redoButton.onClick = RedoClickAction(this)::invoke
        controls.actionButton.onClick = ActionButtonClickAction(this)::invoke
        controls.memoButton.onClick = MemoClickAction(this)::invoke
        controls.hintButton.onClick = HintClickAction(this)::invoke
        controls.settingsButton.onClick = SettingsClickAction(this)::invoke
        controls.tipButton.onClick = app.puzzle.StatsDialogClickHandler(this)::invoke
        // Each number button gets its own single-tap and long-tap actions that carry that button.
        for (button in numberButtons) {
            button.onSingleTap = NumberSingleTapAction(this, button)::invoke
            button.onLongTap = NumberLongTapAction(this, button)::invoke
        }
        // The continue button goes straight to completePuzzle.
        controls.continueButton.onClick = { _: SoundEffectButton -> completePuzzle(this) }
        controls.transitionOverlay.onTransitionAnimationEnd = ToggleVisibilityObserver(controls)::invoke
        controls.boardTouchArea.setOnTouchListener(BoardTouchListener(controls, this))
        if (viewModel.isDailyChallenge()) {
            controls.levelLayout.visibility = View.GONE
        } else {
            controls.levelLayout.visibility = View.VISIBLE
            controls.difficultyText.text = viewModel.puzzleLevel.label(requireContext())
            val level = viewModel.puzzleLevel
            // Easy shows 1 star, Normal 2, Hard 3 and Extreme all 5. Any other level leaves the
            // stars as inflated.
            if (level == PuzzleLevel.Easy) {
                controls.levelStar1.visibility = View.VISIBLE
                controls.levelStar2.visibility = View.GONE
                controls.levelStar3.visibility = View.GONE
                controls.levelStar4.visibility = View.GONE
                controls.levelStar5.visibility = View.GONE
            } else if (level == PuzzleLevel.Normal) {
                controls.levelStar1.visibility = View.VISIBLE
                controls.levelStar2.visibility = View.VISIBLE
                controls.levelStar3.visibility = View.GONE
                controls.levelStar4.visibility = View.GONE
                controls.levelStar5.visibility = View.GONE
            } else if (level == PuzzleLevel.Hard) {
                controls.levelStar1.visibility = View.VISIBLE
                controls.levelStar2.visibility = View.VISIBLE
                controls.levelStar3.visibility = View.VISIBLE
                controls.levelStar4.visibility = View.GONE
                controls.levelStar5.visibility = View.GONE
            } else if (level == PuzzleLevel.Extreme) {
                controls.levelStar1.visibility = View.VISIBLE
                controls.levelStar2.visibility = View.VISIBLE
                controls.levelStar3.visibility = View.VISIBLE
                controls.levelStar4.visibility = View.VISIBLE
                controls.levelStar5.visibility = View.VISIBLE
            }
        }
        // The board's layout changes and touches on the root view are handed to separate listener
        // objects.
        controls.puzzleBoard.addOnLayoutChangeListener(BoardLayoutChangeListener(this))
        controls.root.setOnTouchListener(RootTouchListener(this))

        return binding!!.root
    }

    /**
     * Runs once per fragment, whereas onDestroyView can run several times. It disposes the view
     * model, unregisters its preference listener and stops colour callbacks.
     */
    override fun onDestroy() {
        Logger.d("onDestroy")
        val model = viewModel
        Logger.d("destroy")
        model.dispose()
        model.puzzlePrefs.unregisterListener(model.preferenceListener)
        SudokuApplication.removeColorObserver(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        Logger.d("onDestroyView")
        // The banner is destroyed while the binding still exists. Clearing isLayoutComplete makes
        // onResume wait for the next view's layout listener.
        binding!!.adBanner.destroy()
        binding = null
        animationManager = null
        isLayoutComplete = false
        super.onDestroyView()
    }

    override fun onPause() {
        Logger.d("onPause")
        // The game is paused on every onPause, with no animation, and the banner is paused as
        // well.
        viewModel.pause()
        binding!!.adBanner.pause()
        super.onPause()
    }

    override fun onResume() {
        Logger.d("onResume")
        // Before the layout completes, nothing else happens. After that, the stored dialog is
        // dismissed, play resumes unless a rewarded ad is pending, the loading indicator is hidden
        // and the banner resumes.
        super.onResume()
        if (!isLayoutComplete) return
        currentDialog?.dismiss()
        if (!isRewardPending) {
            resumePuzzle()
        }
        binding!!.loadingIndicator.visibility = View.INVISIBLE
        binding!!.adBanner.resumeBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("onViewCreated -> savedInstanceState:$savedInstanceState")
        val model = viewModel
        // Each LiveData is observed with viewLifecycleOwner, so its observer stops with the view.
        // Shared observer classes are registered twice, with 0 and 1, for different streams.
        model.keyboardEnabledLive.observe(viewLifecycleOwner, NumberCountObserver(this, 0))
        model.inputEnabledLive.observe(viewLifecycleOwner, PuzzleStateObserver(this, 0))
        model.numberCountsLive.observe(viewLifecycleOwner, NumberCountObserver(this, 1))
        model.playtimeLive.observe(viewLifecycleOwner, PuzzleLiveDataObserver(this, 1))
        model.isAnimationLive.observe(viewLifecycleOwner, PuzzleLiveDataObserver(this, 0))
        model.livesLive.observe(viewLifecycleOwner, PuzzleStateObserver(this, 1))
        model.isGameOverLive.observe(viewLifecycleOwner, FragmentObserver(this, 3))
        model.isFilledLive.observe(viewLifecycleOwner, SwitchObserver(this, 1))
        model.isHintEnabledLive.observe(viewLifecycleOwner, PuzzleStateObserver2(this, 0))
        model.hintCountLive.observe(viewLifecycleOwner, PuzzleStateObserver2(this, 1))

        val root = binding!!.root
        // The opening setup waits for a layout with non-zero size, because the animations and the
        // container resize use measured sizes.
        root.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(root, this))

        observeNavigationResult("settings_key", SettingsResultLogger())

        observeNavigationResult("tutorial_dialog_closed") { closed: Boolean ->
            Logger.d("tutorial dialog closed -> $closed")
            if (closed) {
                resumePuzzle()
            }
        }
        if (viewModel.isDailyChallenge()) {
            val calendar = Calendar.getInstance()
            calendar.time = viewModel.dailyChallenge!!.challengeDate
            // Listens only for the result key built from the challenge date's year and month.
            observeNavigationResult("artifact_tile_dialog_closed_" + CalendarUtils.formatYearMonth(calendar)) { closed: Boolean ->
                Logger.d("ArtifactTileDialogFragment closed -> $closed")
                if (closed) {
                    resumePuzzle()
                }
            }
        } else {
            observeNavigationResult("grade_tile_dialog_closed") { closed: Boolean ->
                Logger.d("GradeIconTileDialogFragment closed -> $closed")
                if (closed) {
                    resumePuzzle()
                }
            }
        }
        // Registers for colour changes, then applies the currently selected scheme right away.
        SudokuApplication.addColorObserver(this)
        val colorSelector = ColorSelector.colorSelector
        applyColors(colorSelector.colors[colorSelector.selectedIndex])
        binding!!.undoButton.isEnabled = binding!!.undoButton.isEnabled
        binding!!.redoButton.isEnabled = binding!!.redoButton.isEnabled
        binding!!.tipButton.visibility = if (viewModel.shouldShowTip()) View.VISIBLE else View.GONE
        for (button in numberButtons) {
            // Buttons numbered above puzzleNumber are disabled; for example, with puzzleNumber 6,
            // buttons 7 and up are off.
            if (button.number > viewModel.puzzleNumber) {
                button.isEnabled = false
            }
        }
    }

    /**
     * Closes the colour palette; its transition end hides the dimmed background.
     */
    fun closeOverlay() {
        binding!!.colorPalette.animateTransition(false)
    }

    fun applyColors(color: ColorSelector.ColorScheme) {
        // The colour observer stays registered until onDestroy, after onDestroyView has set
        // binding to null, so this call can arrive with no view.
        if (!isUiAvailable()) return
        val controls = binding!!

        controls.rootView.setBackgroundColor(color.background)
        controls.menuButton.imageTintList = ColorStateList.valueOf(color.selectedBackground)
        controls.boardIcon.imageTintList = ColorStateList.valueOf(color.selectedBackground)
        controls.mistakesText.setTextColor(color.selectedBackground)
        controls.titleText.setTextColor(color.selectedBackground)
        controls.difficultyText.setTextColor(color.selectedBackground)
        controls.lockIcon.imageTintList = ColorStateList.valueOf(color.selectedBackground)
        controls.resumeButton.setColors(color.line, color.highlightedBackground, color.highlightedForeground)
        controls.transitionOverlay.setColor(color)
        controls.puzzleBoard.updateCellState(color)
        val indicator = controls.loadingIndicator
        setProgressColor(indicator, color.line)
        controls.dailyChallengeView.setColor(color)
        controls.gradeCard.setColor(color)
        // The erase button keeps transparent background and shadow colours; only its foreground
        // follows the scheme.
        controls.eraseButton.setColors(Color.TRANSPARENT, Color.TRANSPARENT, color.highlightedForeground)
        controls.setButtonShadowColor(color.buttonShadow)
        controls.tipButton.backgroundTintList = ColorStateList.valueOf(color.line)
        controls.tipButton.setTextColor(color.highlightedBackground)
        // Timer colors are left alone once no lives are left
        val value = viewModel.livesLive.value
        if (value == null || value != 0) {
            controls.timerText.setTextColor(color.selectedBackground)
            controls.timerView.setTextColor(color.selectedBackground)
        }
        // Every collected square button receives the same eight scheme colours in this fixed
        // order.
        squareButtons.forEach { button ->
            button.setColorScheme(
                color.standardBackground,
                color.buttonShadow,
                color.selectedForeground,
                color.line,
                color.highlightedBackground,
                color.highlightedForeground,
                color.currentCellBackground,
                color.currentCellForeground,
            )
        }
    }

    fun showNoLifeDialog() {
        // Pauses without the resume button and without stopping music. It then builds the
        // ConfirmDialogFragment arguments by hand, including an ad icon on the positive button,
        // and shows the dialog synchronously with showNow so currentDialog is set right after. The
        // answer arrives under the no_life_dialog request key.
        if (isNoLifeShown) return
        isNoLifeShown = true
        pausePuzzle(false, false)
        val fragmentManager = parentFragmentManager
        val message = getString(R.string.puzzle_no_life_dialog_message)
        val positive = getString(R.string.puzzle_no_life_dialog_yes)
        val negative = getString(R.string.puzzle_no_life_dialog_no)
        val bundle = Bundle()
        bundle.putString("dialog_args_request_key", "no_life_dialog")
        bundle.putString("dialog_args_message", message)
        bundle.putString("dialog_args_positive", positive)
        bundle.putString("dialog_args_negative", negative)
        bundle.putBoolean("dialog_args_visible_negative", true)
        bundle.putInt("dialog_args_positive_icon", R.drawable.ic_ad_16x16)
        val dialog = ConfirmDialogFragment()
        dialog.arguments = bundle
        dialog.showNow(fragmentManager, null)
        currentDialog = dialog
    }

    fun showRewardedAd(placement: String) {
        val activity = mainActivity
        // Uses the placement the callback receives, not the one requested. A reward starts life
        // recovery or a hint with a 500 ms delay; any other placement does nothing even when
        // rewarded. A missed reward resumes play.
        val callback: (String, Boolean) -> Unit = { displayedPlacement, isRewarded ->
            isRewardPending = false
            if (isRewarded) {
                when (displayedPlacement) {
                    "life_recovery" -> CoroutineScope(Dispatchers.Main).launch { recoverLife(this@PuzzleFragment) }
                    "use_validation_hint" -> runValidationHint(500L)
                    "use_fill_hint" -> runFillHint(500L)
                }
            } else {
                resumePuzzle()
            }
        }
        // The flag is set and the callback stored on the activity before the ad is requested.
        // Without a rewarded controller, the callback runs at once as not rewarded, which clears
        // the flag and resumes play.
        isRewardPending = true
        activity.rewardedCallback = callback
        val controller = activity.rewardedController
        if (controller == null) {
            callback(placement, false)
        } else {
            controller.showAd(placement)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Leaves the puzzle without completing it.
         */
        @JvmStatic
        fun finishPuzzle(fragment: PuzzleFragment) {
            // The result depends on whether this is a daily challenge. The loading indicator is
            // shown and the result action is launched on Dispatchers.Main. Since launch only
            // queues the coroutine, pause and saveProgress below run before it starts when this is
            // called on the main thread.
            val puzzleResult = if (fragment.viewModel.isDailyChallenge()) {
                PuzzleResult.CloseDailyChallenge(fragment.viewModel.dailyChallenge!!)
            } else {
                PuzzleResult.ClosePuzzle
            }
            Logger.d("puzzleResult:$puzzleResult")
            val resultAction = PuzzleResultAction(fragment, puzzleResult)::invoke
            fragment.binding!!.loadingIndicator.visibility = View.VISIBLE
            CoroutineScope(Dispatchers.Main).launch {
                resultAction.invoke()
            }
            fragment.viewModel.pause()
            fragment.viewModel.saveProgress()
        }

        /**
         * Leaves the puzzle after it has been completed.
         */
        @JvmStatic
        fun completePuzzle(fragment: PuzzleFragment) {
            // Pauses and saves first. Navigation is launched only when the UI is available and the
            // current destination is still the puzzle screen, so a call after the destination has
            // changed does nothing.
            val data = if (fragment.viewModel.isDailyChallenge()) {
                PuzzleResult.CompleteDailyChallenge(fragment.viewModel.dailyChallenge!!)
            } else {
                PuzzleResult.CompletePuzzle(fragment.viewModel.puzzleId, fragment.viewModel.levelValue)
            }
            fragment.viewModel.pause()
            fragment.viewModel.saveProgress()
            Logger.d("puzzleResult:$data")
            if (fragment.isUiAvailable()) {
                val navController = fragment.findNavController()
                if (navController.currentDestination?.id == R.id.puzzleFragment) {
                    CoroutineScope(Dispatchers.Main).launch(block = NavigateToMainCoroutine(navController, data, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }

    /**
     * End action for the pause animation, which needs no follow-up.
     */
    private class NoOpAnimationEnd : () -> Unit {
        override fun invoke() {
        }
    }

    private class FillHintAction(private val fragment: PuzzleFragment) : () -> Unit {
        /**
         * Runs when the fill-hint flight ends. It uses the selected cell or, when none is selected
         * (-1), the last selected one. It marks that cell pending, resets it to its answer and
         * records the index. It clears the selection once the editing value equals the answer. It
         * logs analytics, resumes the game and finally unblocks touches.
         */
        override fun invoke() {
            val viewModel = fragment.viewModel
            val game = viewModel.game
            var index = game.selectedCellIndex
            if (index == -1) {
                index = game.lastSelectedCellIndex
            }
            val cell = game.cells[index]
            cell.pendingFlag = true
            cell.resetToAnswer()
            val puzzle = game.puzzle
            // The contains check keeps filledCells free of duplicates when the same cell is hinted
            // twice.
            if (!puzzle.filledCells.contains(index)) {
                puzzle.filledCells.add(index)
            }
            Logger.d(puzzle.filledCells.toString())
            game.commandInvoker.onCommandExecuted(CommandType.Invoke, game.commandInvoker.canUndo(), game.commandInvoker.canRedo())
            val current = game.puzzle
            if (current.editing == current.answer) {
                game.clearSelection()
            }
            val record = viewModel.game.puzzle
            Analytics.firebaseAnalytics.logEvent(
                "use_fill_hint",
                Analytics.puzzleParams(viewModel.puzzleId, record.level, record.type, record.dailyChallenge)
            )
            fragment.viewModel.resume()
            fragment.mainActivity.setTouchBlocked(false)
        }
    }

    private class ValidationHintAction(private val fragment: PuzzleFragment) : () -> Unit {
        /**
         * Both messages use the same request key, so one listener handles them. The board is
         * invalidated only when mistakes were found, and the shown dialog is stored in
         * currentDialog.
         */
        override fun invoke() {
            fragment.currentDialog = if (fragment.hasMistakes) {
                fragment.binding!!.puzzleBoard.invalidate()
                ConfirmDialogFragment.showSimple(
                    fragment.parentFragmentManager,
                    "validation_hint_completed_dialog",
                    fragment.getString(R.string.puzzle_dialog_validation_hint_mistake)
                )
            } else {
                ConfirmDialogFragment.showSimple(
                    fragment.parentFragmentManager,
                    "validation_hint_completed_dialog",
                    fragment.getString(R.string.puzzle_dialog_validation_hint_no_mistake)
                )
            }
            fragment.mainActivity.setTouchBlocked(false)
        }
    }

    private class SettingsResultLogger : (Boolean) -> Unit {
        override fun invoke(result: Boolean) {
            Logger.d("[viewLifecycleOwner] settings_key result -> $result")
        }
    }

    private class LayoutReadyListener(
        private val view: View,
        private val fragmentRef: PuzzleFragment,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes with zero width or height are ignored and leave the listener attached.
            // Removal comes first, so the setup below runs only once.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val fragment = fragmentRef
                // State 3: the puzzle has already been completed
                if (fragment.viewModel.game.phase == 3) {
                    for (button in fragment.numberButtons) {
                        button.visibility = View.INVISIBLE
                    }
                    val controls = fragment.binding!!
                    controls.titleText.alpha = 1f
                    controls.difficultyText.alpha = 1f
                    controls.levelLayout.alpha = 1f
                    controls.closeButton.alpha = 1f
                    controls.menuButton.alpha = 1f
                    controls.boardIcon.alpha = 1f
                    controls.mistakesText.alpha = 1f
                    controls.continueButton.alpha = 1f
                    controls.gradeCard.alpha = 1f
                    controls.puzzleBoard.alpha = 1f
                    controls.settingsButton.alpha = 1f
                    controls.lockIcon.visibility = View.GONE
                    controls.timerText.visibility = View.GONE
                    controls.timerView.visibility = View.GONE
                    controls.continueButton.visibility = View.VISIBLE
                    controls.closeButton.visibility = View.VISIBLE
                    controls.memoButton.visibility = View.INVISIBLE
                    controls.undoButton.visibility = View.INVISIBLE
                    controls.redoButton.visibility = View.INVISIBLE
                    controls.hintButton.visibility = View.INVISIBLE
                    controls.actionButton.visibility = View.INVISIBLE
                    controls.tipButton.visibility = View.GONE
                    controls.boardIcon.visibility = View.GONE
                    controls.eraseButton.visibility = View.GONE
                    controls.bottomPanel.visibility = View.GONE
                    controls.puzzleBoard.resetDrawer()
                    CoroutineScope(Dispatchers.Main).launch {
                        completePuzzle(fragment)
                    }
                } else if (!fragment.isReadyForAnimation) {
                    // An unfinished puzzle that should not animate resumes directly, which
                    // requires phase 1.
                    fragment.resumePuzzle()
                } else {
                    val manager = fragment.animationManager
                    if (manager != null) {
                        val onFinished: () -> Unit = OpeningAnimationCallback(fragment)::invoke
                        // The manager is marked as animating before the opening board animation
                        // starts. OpeningAnimationCallback runs through the listener when it ends.
                        manager.animating = true
                        manager.binding.puzzleBoard.startInitialAnimation(OpeningAnimationListener(manager, onFinished)::invoke)
                    }
                }

                val puzzleHeight = fragmentRef.binding!!.puzzleBoard.measuredHeight
                val frameHeight = fragmentRef.binding!!.boardContainer.measuredHeight
                // Example: a 900 px container holding an 800 px board gives extraHeight 100, so
                // the container becomes 800 and the frame grows by 100. With no extra height, the
                // layout is left unchanged.
                val extraHeight = frameHeight - puzzleHeight
                Logger.d("puzzleHeight:$puzzleHeight frameParams:$frameHeight")
                // Shrinks the board container to the board and hands the spare height to the frame below
                if (extraHeight > 0) {
                    val containerParams = fragmentRef.binding!!.boardContainer.layoutParams
                    containerParams.height = puzzleHeight
                    fragmentRef.binding!!.boardContainer.layoutParams = containerParams
                    val frameParams = fragmentRef.binding!!.boardFrame.layoutParams
                    frameParams.height += extraHeight
                    fragmentRef.binding!!.boardFrame.layoutParams = frameParams
                }
                // Set last, so onResume acts only after this whole setup has run.
                fragmentRef.isLayoutComplete = true
            }
        }
    }

    private inner class BoardTapCallback : ToolbarPopup.Listener {
        /**
         * Menu items by ordinal: 0 toggles music, 1 toggles sound, 2 shows the change dialog, 3
         * opens the restart screen after pausing, and 4 opens the back confirmation after pausing.
         * Any other ordinal does nothing.
         */
        override fun onSelect(tappedItem: ToolbarPopup.MenuItem) {
            when (tappedItem.ordinal) {
                0 -> {
                    val model = viewModel
                    val enabled = !viewModel.isMusicEnabled()
                    // The new value is the opposite of the view model's current setting, and it is
                    // written only when it differs from the stored one. The binding is then
                    // refreshed from the view model. Example: with music on, enabled is false and
                    // music_enabled is written as false.
                    if (model.puzzlePrefs.isMusicEnabled() != enabled) {
                        val editor = model.puzzlePrefs.prefs.sharedPreferences.edit()
                        editor.putBoolean("music_enabled", enabled)
                        editor.apply()
                    }
                    binding!!.setMusicEnabled(viewModel.isMusicEnabled())
                    Analytics.logMusicSetting(viewModel.isMusicEnabled(), "puzzle")
                }

                1 -> {
                    val model = viewModel
                    val enabled = !viewModel.isSoundEnabled()
                    // Same toggle pattern as the music item, writing sound_enabled.
                    if (model.puzzlePrefs.isSoundEnabled() != enabled) {
                        val editor = model.puzzlePrefs.prefs.sharedPreferences.edit()
                        editor.putBoolean("sound_enabled", enabled)
                        editor.apply()
                    }
                    binding!!.setSoundEnabled(viewModel.isSoundEnabled())
                    Analytics.logSoundSetting(viewModel.isSoundEnabled(), "puzzle")
                }

                2 -> {
                    if (!isChangeDialogShown) {
                        // The flag is set before the dialog is shown, so a quick second tap cannot
                        // show another one.
                        isChangeDialogShown = true
                        val fragmentManager = parentFragmentManager
                        val message = getString(R.string.puzzle_change_dialog_message)
                        val positive = getString(R.string.puzzle_change_dialog_yes)
                        val negative = getString(R.string.puzzle_change_dialog_no)
                        ConfirmDialogFragment.show(fragmentManager, "change_dialog", message, positive, negative)
                    }
                }

                3 -> {
                    pausePuzzle(false, false)
                    val navController = findNavController()
                    // The destination check skips navigation if the screen has already moved on,
                    // for example after a double tap.
                    if (navController.currentDestination?.id == R.id.puzzleFragment) {
                        navController.navigate(R.id.action_puzzle_to_restart)
                    }
                }

                4 -> {
                    pausePuzzle(false, false)
                    val navController = findNavController()
                    if (navController.currentDestination?.id == R.id.puzzleFragment) {
                        navController.navigate(R.id.action_puzzle_to_confirm_back)
                    }
                }
            }
        }

        override fun onClosed(isOpen: Boolean) {
        }
    }
}
