/*
 * Runs the app's startup database work against the view model's repositories, step by step and in
 * a fixed order. It sends the installed version code to the crown repository, then imports bundled
 * puzzle JSON when counts are low, and seeds zeroed stats rows. Next it creates one month row per
 * entry of the months array, fills every month that has no daily challenge rows with one puzzle
 * per day, and marks months shown up to now. The daily challenge step must come after the imports,
 * because it draws only from puzzles already in the database. Analytics is reported last.
 */
package app.main.viewmodel

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.database.entity.DailyChallengeMonth
import app.database.entity.Puzzle
import app.database.entity.PuzzleStats
import app.database.entity.StatsType
import calendar.month
import calendar.setDate
import calendar.setEndOfMonth
import calendar.setYearMonth
import calendar.toDateString
import calendar.year
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import com.melvanex.sudoku.kingdom.database.PuzzleType
import com.melvanex.sudoku.kingdom.model.table.DailyChallenge
import timber.log.Timber
import loader.PuzzleJsonLoader
import java.util.ArrayList
import java.util.Calendar

/**
 * Holds the view model whose repositories every step reads and writes, and a context used for
 * package info and resources.
 */
class MainActivityInitCoroutine(
    private val viewModel: MainActivityViewModel,
    private val context: Context
) {

    /**
     * Asset paths that are imported together, but only when counting with null returns zero.
     */
    private val authors =
        listOf(
            "json/puzzle_standard.json",
            "json/daily_challenge_puzzle.json",
            "json/puzzle_other.json",
        )
    /**
     * Asset paths imported when counting with 0 returns fewer than 571.
     */
    private val authors2 = listOf(
        "json/puzzle_standard_2.json",
        "json/puzzle_other_2.json",
    )
    /**
     * Asset path imported when counting with 1 returns fewer than 461.
     */
    private val authors3 = listOf(
        "json/daily_challenge_puzzle_2.json"
    )

    /**
     * Each step suspends until its database calls return, so later steps see the rows written by
     * earlier ones.
     */
    suspend fun run() {
        // バージョンコードを取得してクラウンリポジトリに渡す
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // API 28 and later expose the long version code; older releases only have the
            // deprecated int, which is widened to long here.
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
            Timber.d("packageInfo:$packageInfo")
            // Skipped if the package lookup throws NameNotFoundException; the import steps below
            // still run.
            viewModel.crownRepository.checkAppVersion(versionCode)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace() // 例外が発生した場合の処理
        }

        // 初回登録
        run {
            // All three authors files are loaded and saved as one list, in file order, only when
            // this count is zero.
            val sCount: Int = viewModel.puzzleRepository.countPuzzles(
                null
            )
            if (sCount == 0) {
                val puzzlesToAdd = ArrayList<Puzzle>()
                authors.forEach {
                    puzzlesToAdd.addAll(
                        PuzzleJsonLoader.loadPuzzles(
                            viewModel.getApplication<Application>(),
                            it
                        )
                    )
                }
                viewModel.puzzleRepository.savePuzzles(puzzlesToAdd)
                Timber.d("%d puzzles imported.", puzzlesToAdd.size)
            }
        }

        run {
            val sCount: Int = viewModel.puzzleRepository.countPuzzles(
                0
            )
            // Top-up rule: a count of 570 loads authors2, while 571 or more skips it. The import
            // repeats on any start where the count is still below the threshold.
            val compared = 571
            if (sCount < compared) {
                val puzzlesToAdd = ArrayList<Puzzle>()
                authors2.forEach {
                    puzzlesToAdd.addAll(
                        PuzzleJsonLoader.loadPuzzles(
                            viewModel.getApplication<Application>(),
                            it
                        )
                    )
                }
                viewModel.puzzleRepository.savePuzzles(puzzlesToAdd)
                Timber.d("%d puzzles imported.", puzzlesToAdd.size)
            }
        }
        run {
            val sCount: Int = viewModel.puzzleRepository.countPuzzles(
                1
            )
            // Same rule as above for authors3, counted with 1, against a threshold of 461.
            val compared = 461
            if (sCount < compared) {
                val puzzlesToAdd = ArrayList<Puzzle>()
                authors3.forEach {
                    puzzlesToAdd.addAll(
                        PuzzleJsonLoader.loadPuzzles(
                            viewModel.getApplication<Application>(),
                            it
                        )
                    )
                }
                viewModel.puzzleRepository.savePuzzles(puzzlesToAdd)
                Timber.d("%d puzzles imported.", puzzlesToAdd.size)
            }
        }

        // Levelテーブルに初回登録
        run {
            // Seeding happens only on an empty table: one row per StatsType listed below, with
            // every counter at 0.
            val sCount: Int = viewModel.levelRepository.dao.count()
            if (sCount == 0) {
                val levellist = arrayOf(
                    PuzzleStats(
                        StatsType.EASY,
                        0,
                        0,
                        0,
                        0
                    ),
                    PuzzleStats(
                        StatsType.NORMAL,
                        0,
                        0,
                        0,
                        0
                    ),
                    PuzzleStats(
                        StatsType.HARD,
                        0,
                        0,
                        0,
                        0
                    ),
                    PuzzleStats(
                        StatsType.EXTREME,
                        0,
                        0,
                        0,
                        0
                    ),
                    PuzzleStats(
                        StatsType.DAILY_CHALLENGE,
                        0,
                        0,
                        0,
                        0
                    ),
                )
                levellist.toList().forEach {
                    viewModel.levelRepository.dao.insert(it)
                }
            }
        }

        // リソースから開始年月と月数を取得する
        val startYear = context.resources.getInteger(R.integer.daily_challenge_start_year)
        val startMonth = context.resources.getInteger(R.integer.daily_challenge_start_month)
        // Only the number of entries in the months array is used; it sets how many months get rows
        // and challenges.
        val months = context.resources.getStringArray(R.array.months).size

        // デイリーチャレンジ月の登録

        val puzzleRepository = viewModel.dailyChallengeRepository
        val today = Calendar.getInstance()
        val start = Calendar.getInstance()
        start.setYearMonth(startYear, startMonth)
        Timber.d("Start to insert Daily Challenge Month.")

        // 枠のみ作成
        for (i in 0 until months) {
            val year = start.year
            val month = start.month
            // The flag is computed before the advance on the next line, so it describes the month
            // being stored, compared by time against the current moment.
            val showFlag = start <= today
            // The year and month were captured above, so advancing here prepares the next
            // iteration without changing this row.
            start.add(Calendar.MONTH, 1)
            val value1 = DailyChallengeMonth(
                0,
                year,
                month,
                0,
                showFlag
            )
            // すでに存在する場合は次のループに進む
            // 存在するかどうかを確認
            val count = puzzleRepository.dao.findByYearMonth(year, month)
            // A null result means no row exists for that year and month; only then is one
            // inserted, so repeated starts add only the missing months.
            if (count == null) {
                puzzleRepository.dao.insert(value1)
            }
        }

        // デイリーチャレンジ登録
        // 開始月から月数分ループして、未登録の月のデイリーチャレンジを登録する。
        val dailyChallengeStart = Calendar.getInstance()
        dailyChallengeStart.setDate(startYear, startMonth, 1)
        val dailyChallengeEnd = Calendar.getInstance()
        dailyChallengeEnd.time = dailyChallengeStart.time
        // The range is half-open, because before() is strict: with months = 3, the loop visits the
        // start month and the next two, and then stops.
        dailyChallengeEnd.add(Calendar.MONTH, months)
        run {
            while (dailyChallengeStart.before(dailyChallengeEnd)) {
                // 年、月を取得
                val year = dailyChallengeStart.year
                val month = dailyChallengeStart.month

                // 同じ年月のデイリーチャレンジのレコード数を取得
                val count: Int = viewModel.calendarRepository.dao.countByYearMonth(
                    year,
                    month
                )
                Timber.d("Daily Challenge date:" + dailyChallengeStart.toDateString() + " / count:" + count)

                // まだ存在しない場合のみ登録する
                if (count == 0) {
                    // すでに選出されている問題以外の問題をランダムで選ぶ。
                    val dailyChallengeIds: List<Int> =
                        viewModel.calendarRepository.dao.getPuzzleIds()
                    // The pool excludes every puzzle already chosen by any month. Each month's
                    // rows are inserted before the next month queries, so no puzzle is reused
                    // across months.
                    val puzzles: List<Puzzle> =
                        viewModel.puzzleRepository.dao.findUnusedDailyPuzzles(
                            dailyChallengeIds
                        )
                    Timber.d("Start to add Daily Challenge. size:" + puzzles.size + " " + dailyChallengeStart.toDateString())
                    val puzzlesDataList = puzzles.toMutableList()

                    // 年月を指定して対象のカレンダーにする。
                    val calendar = Calendar.getInstance()
                    calendar.setYearMonth(year, month)
                    val endOfMonth = Calendar.getInstance()
                    endOfMonth.setEndOfMonth(calendar)
                    // maxDay is the month's last day (28 to 31), so each day of the month gets
                    // exactly one challenge.
                    val maxDay = endOfMonth.get(Calendar.DAY_OF_MONTH)
                    Timber.d("Start to insert Daily Challenge. size:${puzzlesDataList.size} date:${endOfMonth.year}-${endOfMonth.month}-$maxDay")
                    val puzzleCount = puzzlesDataList.size
                    // 問題をデイリーチャレンジに登録
                    val puzzleDatas = mutableListOf<DailyChallenge>()
                    (1..maxDay).forEach { day ->

                        // puzzleDatasesからランダムなデータを取得
                        // 5日分は特定の問題
                        val conditionUpper = when {

                            // 1-5日
                            day <= 5 -> {
                                puzzlesDataList.filter { puzzle ->
                                    puzzle.type == PuzzleType.Standard
                                            && (puzzle.level == PuzzleLevel.Easy || puzzle.level == PuzzleLevel.Normal)
                                }
                            }
                            // 6-10日
                            day <= 10 -> {
                                puzzlesDataList.filter { puzzle ->
                                    (puzzle.level == PuzzleLevel.Easy || puzzle.level == PuzzleLevel.Normal)
                                }
                            }
                            // 11-20日
                            day <= 20 -> {
                                puzzlesDataList.filter { puzzle ->
                                    (puzzle.level == PuzzleLevel.Normal || puzzle.level == PuzzleLevel.Hard)
                                }
                            }

                            // 21日-月末
                            else -> {
                                puzzlesDataList.filter { puzzle ->
                                    (puzzle.level == PuzzleLevel.Hard || puzzle.level == PuzzleLevel.Extreme)
                                }
                            }

                        }
                        // random() throws NoSuchElementException when the day's band has no puzzle
                        // left; that exception leaves run, so this month's insertAll and all later
                        // steps do not happen.
                        val randomData = conditionUpper.random()
                        puzzleDatas.add(
                            DailyChallenge(
                                0,
                                randomData.puzzleId,
                                calendar.time,
                                year,
                                month,
                                null
                            )
                        )
                        // 重複しないような処理
                        puzzlesDataList.remove(randomData)

                        // The calendar moves one day forward per iteration, so each row's date
                        // matches its day.
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                    }
                    // Daily Challengeテーブルにデータを一括登録
                    viewModel.calendarRepository.dao.insertAll(puzzleDatas)
                }
                dailyChallengeStart.add(Calendar.MONTH, 1)
            }
        }

        val currentMonth = Calendar.getInstance()
        // Runs after all month rows exist, so the current month's row is there to be marked.
        viewModel.dailyChallengeRepository.dao.markDisplayedUpTo(currentMonth.year, currentMonth.month)
        viewModel.reportProgressAnalytics()
    }

}
