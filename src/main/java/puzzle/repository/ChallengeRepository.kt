/*
 * All three getters make the same DAO call, so they return the same months. @WorkerThread marks
 * them for background threads, since each runs the DAO's query.
 */
package puzzle.repository

import androidx.annotation.WorkerThread
import app.data.dao.DailyChallengeMonthDao
import app.database.entity.DailyChallengeMonth

/**
 * The daily challenge months. Callers only ever see the months already displayed.
 */
class ChallengeRepository(
    @JvmField val dao: DailyChallengeMonthDao,
) {

    @WorkerThread
    fun getMonths(): List<DailyChallengeMonth> {
        return dao.getDisplayedMonths()
    }

    @WorkerThread
    fun getChallenges(): List<DailyChallengeMonth> {
        return dao.getDisplayedMonths()
    }

    @WorkerThread
    fun getAll(): List<DailyChallengeMonth> {
        return dao.getDisplayedMonths()
    }
}
