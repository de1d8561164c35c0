package puzzle.repository

import app.data.dao.DailyChallengeDao

/**
 * The daily challenges: one row per day, tied to a daily puzzle.
 */
class DailyChallengeRepository(
    @JvmField val dao: DailyChallengeDao,
)
