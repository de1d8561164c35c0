/*
 * Binds one stored puzzle, loaded by puzzleId, to a PuzzleBoard and exposes its state to the
 * screen as LiveData. The view model is also the board's listener, so moves, life loss, saves and
 * completion come back here and are written to the database, mostly by IO coroutines in
 * viewModelScope that are not awaited. resume starts a one-second Timer and moves the board from
 * phase 1 to 2, and pause reverses both and stores playtime. On completion, the database work
 * blocks until it is done: daily image progress or crowns, then the stage, lookahead queue and
 * next puzzle id for regular puzzles. After that, the level value goes to the onCompletePuzzle
 * callback and analytics are sent.
 */
package app.puzzle

import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.database.entity.Puzzle
import app.database.entity.StatsType
import com.melvanex.sudoku.kingdom.R
import logging.Logger2
import app.puzzle.model.PuzzleBoard
import app.puzzle.model.PuzzleBoard.BoardListener
import app.database.StatsUpdater
import com.melvanex.sudoku.kingdom.SudokuApplication
import com.melvanex.sudoku.kingdom.database.AppDatabase
import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import com.melvanex.sudoku.kingdom.database.PuzzleType
import com.melvanex.sudoku.kingdom.model.table.DailyChallenge
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.model.command.CommandType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import puzzle.repository.ChallengeRepository
import puzzle.repository.CrownRepository
import puzzle.repository.DailyChallengeRepository
import puzzle.repository.HistoryRepository
import puzzle.repository.PuzzleRepository
import puzzle.repository.StatsRepository
import app.progress.GamePrefs
import app.progress.GradeTable
import app.progress.HintAllowance
import app.progress.StageSelector
import app.daily.SettingsChangeListener
import java.util.Date
import java.util.Timer

/**
 * The board calls back into this object through BoardListener. The onCompletePuzzle constructor
 * parameter only receives the finished puzzle's level value, once completion processing has
 * finished.
 */
class PuzzleViewModel(
    application: Application,
    @JvmField val puzzleId: Int,
    private val onCompletePuzzle: (Int) -> Unit,
) : AndroidViewModel(application), BoardListener {

    /**-------------------------------*
     * 主属性
     *--------------------------------*/

    @JvmField val puzzleRepository  = PuzzleRepository(AppDatabase.getInstance(application).getHistoryDao())
    /**
     * Each repository wraps a DAO obtained from AppDatabase.getInstance(application), pairing
     * repository and DAO exactly as written. Later code reaches the DAOs through the repositories'
     * dao fields.
     */
    @JvmField val historyRepository = HistoryRepository(AppDatabase.getInstance(application).getStatsDao())
    private val statsRepository   = StatsRepository(AppDatabase.getInstance(application).getSettingsDao())
    @JvmField val dailyChallengeRepository = DailyChallengeRepository(AppDatabase.getInstance(application).getPuzzleDao())
    private val monthlyImageRepository  = ChallengeRepository(AppDatabase.getInstance(application).getChallengeDao())
    @JvmField val crownRepository   = CrownRepository(AppDatabase.getInstance(application).getProgressDao())

    @JvmField val appSettings   = GradeTable(application)
    @JvmField val puzzlePrefs   = GamePrefs(application)
    /**
     * Free hints are read and spent through puzzlePrefs. hintCount and hasActiveDailyChallenge
     * both read from this.
     */
    private val stageProgress = HintAllowance(puzzlePrefs)
    /**
     * Registered with puzzlePrefs in init, after the board and all LiveData fields exist.
     */
    val preferenceListener = SettingsChangeListener(this, 1)
    @JvmField val game = PuzzleBoard(
        runBlocking {
            // runBlocking holds the constructing thread until the puzzle flow first emits. An
            // empty flow or a null row throws, so the view model cannot be built for an unknown
            // id.
            puzzleRepository.observePuzzle(puzzleId).firstOrNull()
                ?: throw Exception("Cannot open puzzle!")
        },
        this
    ).apply {
        // Each highlight flag is applied in a pair of steps. With a selected cell, its related
        // cells are highlighted again under the new flag, and when the flag is off, refreshCells
        // redraws the cells.
        relatedHighlight = puzzlePrefs.isHighlightArea()
        selectedCell?.let { highlightRelated(it) }
        if (!relatedHighlight) refreshCells()
        highlightEnabled = puzzlePrefs.isHighlightNumber()
        selectedCell?.let { highlightRelated(it) }
        if (!highlightEnabled) refreshCells()
        hintsEnabled = puzzlePrefs.isLifeModeEnabled()
        autoNoteEnabled = puzzlePrefs.isAutoRemoveMemo()
        modified = puzzlePrefs.isDebugMode()
    }
    /**
     * Wraps the same board instance held in game.
     */
    @JvmField val gameAdapter = PuzzleActionManager(game)

    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    private val keyboardEnabled  = MutableLiveData(false)
    private val inputEnabled     = MutableLiveData(false)
    private val isFilled         = MutableLiveData<Boolean>()
    private val playtime         = MutableLiveData(game.puzzle.playtime)
    @JvmField val lives            = MutableLiveData(game.puzzle.life)
    @JvmField val isGameOver       = MutableLiveData<Boolean>()
    @JvmField val isHintEnabled    = MutableLiveData(puzzlePrefs.isLifeModeEnabled())
    @JvmField val isAnimationEnabled = MutableLiveData(puzzlePrefs.isAnimationEnabled())
    private val numberCounts     = MutableLiveData<IntArray>()
    private val hintCount        = MutableLiveData(stageProgress.getFreeHints())

    val keyboardEnabledLive      : LiveData<Boolean> = keyboardEnabled
    val inputEnabledLive         : LiveData<Boolean> = inputEnabled

    @JvmField val hintCountLive  : LiveData<Int>     = hintCount
    val isFilledLive             : LiveData<Boolean> = isFilled
    val playtimeLive             : LiveData<Int>     = playtime
    val livesLive                : LiveData<Int>     = lives
    @JvmField val isGameOverLive : LiveData<Boolean> = isGameOver
    val numberCountsLive         : LiveData<IntArray> = numberCounts
    @JvmField val isHintEnabledLive : LiveData<Boolean> = isHintEnabled
    val isAnimationLive          : LiveData<Boolean> = isAnimationEnabled

    /**
     * Computed once from the puzzle loaded at construction, so it does not follow later changes to
     * game.puzzle.
     */
    val levelValue = game.puzzle.getLevelValue()

    /**-------------------------------*
     * コンストラクタ
     *--------------------------------*/
    init {
        Logger2.log("initialize")
        // 戻り値は使われない
        application.resources.getBoolean(R.bool.is_tablet)
        // Writes the loaded puzzle back at once. The launched job is not awaited.
        savePuzzle(game.puzzle)

        // The start history is written on IO, alongside the rest of init.
        viewModelScope.launch(Dispatchers.IO) { saveStartHistory(this@PuzzleViewModel) }
        setNumberCounts()

        /**
         *  統計情報を更新
         */
        calculateStats()
        puzzlePrefs.registerListener(preferenceListener)

        // ダイリーチャレンジ用
        if (isDailyChallenge()) {
            // dailyChallenge runs a blocking IO lookup, and no start event is sent when no row is
            // found. A missing acquiredImageIndex is sent as 0. The last argument, which carries
            // playtime in the clear event, is 0 here.
            dailyChallenge?.let { challenge ->
                Analytics.firebaseAnalytics.logEvent(
                    "daily_puzzle_start",
                    Analytics.dailyPuzzleParams(
                        puzzleId,
                        game.puzzle.level,
                        game.puzzle.type,
                        challenge.date,
                        challenge.acquiredImageIndex?.toInt() ?: 0,
                        0
                    )
                )
            }
            // レギュラーパズル用
        } else {
            // Regular puzzles report the stage read from puzzlePrefs at start time.
            Analytics.firebaseAnalytics.logEvent(
                "regular_puzzle_start",
                Analytics.regularPuzzleParams(
                    puzzleId,
                    game.puzzle.level,
                    game.puzzle.type,
                    currentStage
                )
            )
        }
    }

    /**-------------------------------*
     * パズルの実行/停止/完了
     *--------------------------------*/

    var isTimerRunning = false
    /**
     * A java.util.Timer accepts no new tasks after cancel, so resume replaces this instance before
     * scheduling.
     */
    private var playtimeTimer = Timer()

    /**-------------------------------*
     * タイマー
     *--------------------------------*/

    fun setPlaytime() {
        // LiveData.value may only be set on the main thread, hence the main dispatcher. This scope
        // is not tied to viewModelScope.
        CoroutineScope(Dispatchers.Main).launch { playtime.value = game.puzzle.playtime }
    }
    fun stopTimer() {
        // Cancel drops the scheduled tick task. Clearing isTimerRunning lets the next resume build
        // a fresh Timer.
        playtimeTimer.cancel()
        isTimerRunning = false
    }
    /**-------------------------------*
     * ボードのイベント処理
     *--------------------------------*/

    override fun onCompletePuzzle(puzzle: Puzzle) {
        // Stopping first fixes playtime before the puzzle and its history are written.
        stopTimer()

        // runBlocking keeps the caller's thread until every database step below has finished. As a
        // result, the completion callback and the analytics start only after progress is stored.
        runBlocking(Dispatchers.IO) {
            /**
             *  完成したパズルを保存
             */
            savePuzzle(puzzle).join()

            Logger2.log("puzzle:$puzzle")

            if (puzzle.dailyChallenge) {
                /**
                 *  デイリーチャレンジの進行状況を更新
                 */
                val dailyChallenges = dailyChallengeRepository.dao.findRelatedByPuzzleId(puzzle.puzzleId)

                /**
                 *  現在のデイリーチャレンジを取得
                 */
                dailyChallenges.firstOrNull {
                    // Only the related row with this exact puzzleId is updated. When there is
                    // none, daily progress is left unchanged.
                    it.puzzleId == puzzle.puzzleId
                }?.let { currentDailyChallenge ->
                    val nextImageIndex = dailyChallenges
                        .filter { it.acquiredImageIndex != null }
                        .size.plus(1)
                    // nextImageIndex is one more than the number of related challenges that
                    // already hold an image index, so with three such rows it is 4. The current
                    // challenge is counted too if it already has one.
                    Logger2.log("dailyChallenges:${dailyChallenges.size} currentDailyChallenge:${currentDailyChallenge.dailyChallengeId}  nextImageIndex:${nextImageIndex}")
                    /**
                     *  繋ぎの画像を取得
                     */
                    dailyChallengeRepository.dao.updateAcquiredImageIndex(
                        currentDailyChallenge.dailyChallengeId,
                        nextImageIndex
                    )
                    // The month's current image index for the challenge's year and month is set to
                    // the same value, so both rows name the same image.
                    monthlyImageRepository.dao.updateCurrentImageIndex(
                        currentDailyChallenge.year,
                        currentDailyChallenge.month,
                        nextImageIndex
                    )
                }
            }

            /**
             *  報酬のクラウンを取得
             *
             *  ※レギュラーパズルの場合はクラウンを取得
             *  ※デイリーチャレンジはカウント不要
             */
            if (!puzzle.dailyChallenge) {
                // The reward equals the level value of the board's puzzle. When dao.get() returns
                // null, no crown row is changed.
                val addCrown = game.puzzle.getLevelValue()
                crownRepository.dao.get()?.run {
                    crown += addCrown
                    updatedAt = Date()
                    crownRepository.dao.update(this)
                }
                // Reads the crown row a second time, only for the log.
                Logger2.log("addCrown -> $addCrown user:${crownRepository.dao.get()}")
            }

            // join waits for the playtime and end write. That write may start a stats
            // recalculation, which is not awaited.
            saveHistoryPlaytimeAndEndDateIfNeeded().join()

            // Daily puzzles stop here. Stage, lookahead queue and current puzzle id change only
            // for regular puzzles.
            if (isDailyChallenge()) return@runBlocking

            /**
             *  クリア済みのパズル数から次のステージを計算
             */
            val completedPuzzles = puzzleRepository.dao.observeByStatusOrderByEndTime(PuzzleStatus.Completed).first()
            // The save above was joined, so this puzzle already counts as Completed. With 12
            // completed rows, nextStage is 13.
            val nextStage = completedPuzzles.size + 1

            /**
             *  進行状況が更新されていれば更新
             */
            if (puzzlePrefs.currentStage != nextStage) {
                // Written under the raw key with apply(), which updates the in-memory
                // SharedPreferences at once and reaches disk later. The write is skipped when the
                // stage is unchanged.
                puzzlePrefs.prefs.sharedPreferences.edit().putInt("current_stage", nextStage).apply()
            }

            /**
             *  アンロックするパズルを決定
             */
            StageSelector(currentStage).run {
                // aheadStages acts as a queue: its head picks the next puzzle's type and level,
                // and an item for currentStage + 3 is appended. For example, [A, B, C] yields A
                // and saves [B, C, D]. first() throws on an empty list.
                val aheadLevels = puzzlePrefs.aheadStages.toMutableList()
                val nextItemType = aheadLevels.first()
                aheadLevels.removeAt(0)
                aheadLevels.add(puzzleForStage(currentStage + 3))
                puzzlePrefs.saveAheadStages(aheadLevels)

                Logger2.log("nextItemType:$nextItemType aheadLevels:$aheadLevels")

                // プレイできる次のパズルを取得
                puzzleRepository.dao.findFirstUnskipped(
                    nextItemType.type,
                    nextItemType.level,
                    listOf(PuzzleStatus.NotPlay, PuzzleStatus.Playing)
                )?.puzzleId.also { id ->
                    puzzlePrefs.setCurrentPuzzleId(id ?: 0)
                }
            }
            // When no NotPlay or Playing puzzle of that type and level is found, the saved current
            // puzzle id is 0.
            Logger2.log("onCompletePuzzle -> puzzle:${puzzle.puzzleId}/${puzzle.status} nextStage:${currentStage} nextPuzzleId:${puzzlePrefs.currentPuzzleId}")
        }

        // Posted to the main thread only after runBlocking returns, carrying the completed
        // puzzle's level value.
        CoroutineScope(Dispatchers.Main).launch { onCompletePuzzle.invoke(puzzle.getLevelValue()) }

        // Analytics run on Default without blocking the caller. Counts come from the first
        // emission of each flow.
        CoroutineScope(Dispatchers.Default).launch {
            // Regular puzzles send the crown count, the completed total and a clear event with
            // playtime, then return. Daily puzzles fall through.
            if (!isDailyChallenge()) {
                /**
                 *  現在のクラウン数を送信
                 */
                Analytics.firebaseAnalytics.setUserProperty(
                    "current_crown_count",
                    "${crownRepository.getCrownCount()}"
                )

                /**
                 *  クリア済みのパズル数を送信
                 */
                puzzleRepository.observeCompletedTotal()
                    .first()
                    .run { Analytics.firebaseAnalytics.setUserProperty("regular_puzzle_complete", "$this") }

                /**
                 *  ANALYTICS
                 */
                Analytics.firebaseAnalytics.logEvent(
                    "regular_puzzle_clear",
                    Analytics.regularPuzzleParams(
                        puzzleId,
                        game.puzzle.level,
                        game.puzzle.type,
                        currentStage,
                        game.puzzle.playtime
                    )
                )
                return@launch
            }

            // デイリーパズル
            val challenge = dailyChallenge ?: return@launch

            /**
             *  クリア済みのデイリーパズル数を送信
             */
            puzzleRepository.observeCompletedCount().first().run {
                // Reached only when dailyChallenge found a row. The first value of
                // observeCompletedCount is sent as the daily completion count.
                Analytics.firebaseAnalytics.setUserProperty("daily_puzzle_complete", "$this")
            }

            /**
             *  ANALYTICS
             */
            Analytics.firebaseAnalytics.logEvent(
                "daily_puzzle_clear",
                Analytics.dailyPuzzleParams(
                    puzzleId,
                    game.puzzle.level,
                    game.puzzle.type,
                    challenge.date,
                    challenge.acquiredImageIndex?.toInt() ?: 0,
                    game.puzzle.playtime
                )
            )
        }
    }

    override fun onPuzzleSaved(puzzle: Puzzle) {
        // Fire-and-forget: the board does not wait for the write.
        savePuzzle(puzzle)
    }

    /**
     * Saves the input, refreshes number counts, then on the main thread updates the filled flag
     * and, when given, the keyboard and input flags.
     */
    override fun onUpdatePuzzle(
        puzzle: Puzzle,
        command: CommandType?,
        isKeyboardEnabled: Boolean?,
        isInputEnabled: Boolean?
    ) {
        /**
         *  RECORD
         */
        viewModelScope.launch(Dispatchers.IO, block = SaveInputDataCoroutine(this, puzzle, null) as suspend CoroutineScope.() -> Unit)

        /**
         *  数字の個数を更新
         */
        setNumberCounts()

        // With an empty editing string, neither the filled check nor the keyboard and input
        // updates run.
        if (puzzle.editing.isEmpty()) return

        /**
         *  盤面がすべて埋まったかの判定
         */
        CoroutineScope(Dispatchers.Main).launch {
            // '0' marks an empty cell in editing, so the board counts as filled once no '0'
            // remains.
            fun isCleared() = puzzle.editing.all { it != '0' }

            // Filled is reported only after an Invoke command while phase is not 3. Any other
            // update resets it to false.
            if (command is CommandType.Invoke && isCleared() && game.phase != 3) {
                // Setting true only when it is not already true avoids a repeated emission to
                // observers.
                if (isFilled.value != true) isFilled.value = true
            } else {
                isFilled.value = false
            }

            // A null argument leaves the current value untouched.
            isKeyboardEnabled?.let { keyboardEnabled.value = it }
            isInputEnabled?.let    { inputEnabled.value    = it }
        }
    }

    override fun onLifeReduced(life: Int) {

        /**========================*
         * バイブレーション
         *=========================*/

        val pattern = longArrayOf(0, 5, 20, 5)

        // The waveform is off 0 ms, on 5, off 20, on 5, and -1 means no repeat. With no
        // application instance there is no vibration, but the life is still saved.
        SudokuApplication.instance?.let { context ->
            if (Build.VERSION.SDK_INT >= 26) {
                // VibrationEffect exists from API 26; older devices use the long-array overload.
                context.vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
            } else {
                context.vibrator.vibrate(pattern, -1)
            }
        }

        // Stores the new life on IO without waiting.
        saveLife(life)

        CoroutineScope(Dispatchers.Main).launch {
            lives.value = life

            // lives is updated in every case. Only a life of zero sets game over and logs no_life.
            if (life == 0) {
                /**
                 *  ゲームオーバー
                 */
                isGameOver.value = true

                /**
                 *  Analytics
                 */
                Analytics.firebaseAnalytics.logEvent(
                    "no_life",
                    Analytics.puzzleParams(puzzleId, game.puzzle.level, game.puzzle.type, isDailyChallenge())
                )
            }
        }
    }
    /**-------------------------------*
     * 統計を計算
     *--------------------------------*/

    fun calculateStats() =
        viewModelScope.launch(Dispatchers.IO) {
            val level = game.puzzle.level
            // The daily check comes first, so daily puzzles map to DAILY_CHALLENGE whatever their
            // level. A level outside the four listed throws inside the IO coroutine, and stats are
            // not updated.
            val type = when {
                game.puzzle.dailyChallenge -> StatsType.DAILY_CHALLENGE
                level == PuzzleLevel.Easy -> StatsType.EASY
                level == PuzzleLevel.Normal -> StatsType.NORMAL
                level == PuzzleLevel.Hard -> StatsType.HARD
                level == PuzzleLevel.Extreme -> StatsType.EXTREME
                else -> throw NoWhenBranchMatchedException()
            }

            /**
             *  統計情報を更新
             */
            StatsUpdater.updateStats(
                type,
                historyRepository,
                statsRepository
            )
        }
    /**-------------------------------*
     * ヘルパー
     *--------------------------------*/

    val selectedCellIndex
        get() = if (game.selectedCellIndex == -1) game.lastSelectedCellIndex else game.selectedCellIndex

    /**
     *  選択中のセルの数字が 0 か
     *  （未選択の場合は phantomCellIndex のセルを見る）
     */
    fun isSelectedCellEmpty(): Boolean {
        Logger2.log("game.selectedCell?.number:${game.selectedCell?.userValue}")
        // With no current selection, the last selected cell is checked. If neither exists,
        // selectedCell?.userValue is null and the result is false.
        if (game.selectedCell == null && game.lastSelectedCellIndex != -1) {
            return game.cells[game.lastSelectedCellIndex].userValue == 0
        }
        return game.selectedCell?.userValue == 0
    }

    /**
     * Read straight from the underlying prefs, and false when the key is absent.
     */
    val isNumberModeActive get() = puzzlePrefs.prefs.getBoolean("active_number_mode", false)

    val currentStage get() = puzzlePrefs.currentStage

    /**
     * Each access runs a blocking IO query, while regular puzzles return null without querying.
     */
    val dailyChallenge: DailyChallenge?
        get() = if (isDailyChallenge()) runBlocking(Dispatchers.IO) {
            dailyChallengeRepository.dao.findByPuzzleId(puzzleId)
        } else null

    fun isMusicEnabled()     = puzzlePrefs.isMusicEnabled()
    fun isSoundEnabled()     = puzzlePrefs.isSoundEnabled()

    /**
     *  パズルの情報
     */
    val puzzleLevel get() = game.puzzle.level
    val puzzleNumber get() = game.puzzle.size
    val puzzleType get() = game.puzzle.type
    /**
     * Unlisted puzzle types report true, so only the four listed types can report false.
     */
    val isTutorialShown
        get() = when (puzzleType) {
            PuzzleType.Cross -> puzzlePrefs.prefs.getBoolean("shown_puzzle_type_tutorial_cross", false)
            PuzzleType.Jigsaw -> puzzlePrefs.prefs.getBoolean("shown_puzzle_type_tutorial_jigsaw", false)
            PuzzleType.CrossJigsaw -> puzzlePrefs.prefs.getBoolean("shown_puzzle_type_tutorial_cross_jigsaw", false)
            PuzzleType.Inequality -> puzzlePrefs.prefs.getBoolean("shown_puzzle_type_tutorial_inequality", false)
            else -> true
        }

    /**
     *  デイリーチャレンジのパズルか
     */
    fun isDailyChallenge() = game.puzzle.dailyChallenge

    /**
     *  操作可能かチェック
     */
    fun isOperable() =
        if (!game.canInput()) {
            // Returns false at once. The game-over flag is set later on the main thread.
            CoroutineScope(Dispatchers.Main).launch { isGameOver.value = true }
            false
        } else true


    /**
     * True when the free-hint count in stageProgress's prefs is above zero.
     */
    fun hasActiveDailyChallenge() =
        stageProgress.prefs.getFreeHintCount() > 0

    /**
     *  パズルを停止
     */
    fun pause() {
        Logger2.log("pause")
        // The timer stops before saving so stored playtime no longer grows. Phase 2 drops to 1 and
        // other phases are kept. The history save is not awaited.
        stopTimer()
        if (game.phase == 2) game.phase = 1
        saveHistoryPlaytimeAndEndDateIfNeeded()
    }

    /**
     *  パズルを再開
     */
    fun resume() {
        Logger2.log("resume")

        /**
         *  タイマーの開始
         */
        if (!isTimerRunning) {
            // isTimerRunning prevents a second tick task. The shown playtime is refreshed first,
            // then a new Timer ticks after 1 s and every 1 s after that.
            setPlaytime()
            playtimeTimer = Timer()
            isTimerRunning = true
            playtimeTimer.schedule(
                TimerTickTask(this),
                1000L,
                1000L
            )
        }

        /**
         *  ボードを再開
         */
        if (game.phase == 1) game.phase = 2

        /**
         *  ライフが 0 ならゲームオーバー
         */
        if (isGameOver.value != (game.puzzle.life == 0))
            // Written only when it differs from life == 0, so observers are not notified again
            // with the same value. A stored life of zero shows game over on resume.
            isGameOver.value = game.puzzle.life == 0
    }

    /**
     *  ゲームロジックのみを再開
     */
    fun resumeOnlyGame() {
        // Unlike resume, this leaves the timer and the game-over flag as they are.
        Logger2.log("resumeOnlyGame")
        if (game.phase == 1) game.phase = 2
    }

    /**-------------------------------*
     * #SAVE パズルデータ
     *--------------------------------*/

    /**
     *  終了履歴（プレイタイム）を保存
     */
    fun saveHistoryPlaytimeAndEndDateIfNeeded() = viewModelScope.launch(Dispatchers.IO) {
        // Logs using an extra read of the same history row.
        Logger2.log("puzzleHistory:${historyRepository.getHistory(puzzleId)}")
        // No history row for this puzzle means nothing is written.
        historyRepository.getHistory(puzzleId)?.let { puzzleHistory ->
            game.puzzle.let {
                // Without an end time, only playtime is stored. Once endDatetime is set, the end
                // is stored too and stats are recalculated in another coroutine.
                when (val endTime = it.endDatetime) {
                    null -> historyRepository.dao.updatePlaytime(puzzleHistory.puzzleHistoryId, it.playtime)
                    else -> {
                        historyRepository.dao.updatePlaytimeAndEnd(puzzleHistory.puzzleHistoryId, it.playtime, endTime)
                        calculateStats()
                    }
                }
            }
        }
    }

    /**
     *  ライフを保存
     */
    fun saveLife(life: Int) =
        viewModelScope.launch(Dispatchers.IO) {
            puzzleRepository.dao.updateLife(puzzleId, life)
        }

    /**
     *  パズルデータを保存
     */
    fun savePuzzle(puzzle: Puzzle) =
        viewModelScope.launch(Dispatchers.IO) {
            // Writes the whole puzzle row. Callers that need the write finished, like completion,
            // join the returned job.
            puzzleRepository.dao.update(puzzle)
        }

    /**========================*
     * 数字の個数
     *=========================*/

    fun setNumberCounts() {
        CoroutineScope(Dispatchers.Main).launch {
            // Takes the board's current counts on the main thread.
            numberCounts.value = game.numberCounts
        }
    }

    /**
     *  Spends a free hint and shows the count left.
     */
    fun useHint() {
        // Sets hintCount.value directly, so it must be called on the main thread.
        stageProgress.useHint()
        hintCount.value = stageProgress.getFreeHints()
    }

    /**
     *  True when the selected cell (or, with none, the last selected one) is empty and editable.
     */
    fun canUseFillHint(): Boolean {
        // getOrNull turns an index of -1 into false; that index means nothing is selected now or
        // before.
        val cell = game.cells.getOrNull(selectedCellIndex) ?: return false
        // Cells with pendingFlag set are excluded even when empty.
        return cell.editable && !cell.pendingFlag && cell.userValue == 0
    }

    /**
     *  Shows a recovered life and ends the game-over state.
     */
    fun increaseLife(life: Int) =
        viewModelScope.launch(block = IncreaseLifeCoroutine(this, life, null) as suspend CoroutineScope.() -> Unit)

    /**
     *  A cell was touched while input is refused (no life left).
     */
    fun onTouchWhileBusy(): Job =
        viewModelScope.launch(block = SelectCellCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

    /**
     *  Saves the puzzle row and the history's playtime.
     */
    fun saveProgress() {
        savePuzzle(game.puzzle)
        saveHistoryPlaytimeAndEndDateIfNeeded()
    }

    /**
     * Only stops the timer; unlike pause, nothing is saved.
     */
    fun dispose() = stopTimer()

    /**
     *  The tip button opens the puzzle's stats dialog while it is played; the completion hides it.
     */
    fun shouldShowTip() = true

    /**
     *  Whether the colour palette is open.
     */
    @JvmField val isOverlayShown: LiveData<Boolean> = MutableLiveData(false)

}
