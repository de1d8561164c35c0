package puzzle.repository

import app.data.dao.PuzzleStatsDao

/**
 * The five cached stats rows, one per StatsType, which StatsUpdater rewrites from the history.
 */
class StatsRepository(
    @JvmField val dao: PuzzleStatsDao,
)
