package puzzle.repository

import androidx.annotation.WorkerThread
import app.data.dao.UserDao
import app.database.entity.User
import java.util.Date
import java.util.UUID

/**
 * The user row: crowns earned and the app version that last started.
 */
class CrownRepository(
    @JvmField val dao: UserDao,
) {

    @WorkerThread
    fun getCrownCount(): Int {
        return dao.get()?.crown ?: 0
    }

    /**
     * Creates the user at the first start; a new version code is written to the existing user.
     */
    @WorkerThread
    fun checkAppVersion(versionCode: Long) {
        val user = dao.get()
        val now = Date()
        if (user == null) {
            dao.insert(User(0, UUID.randomUUID().toString(), 0, versionCode, now, now, null))
        } else if (user.appVersion != versionCode) {
            // appVersion is final, so the row is rewritten from a copy.
            dao.update(User(user.userId, user.uuid, user.crown, versionCode, user.createdAt, now, user.deletedAt))
        }
    }
}
