/*
 * Defines the Room database over six entity tables, with Converters2 handling field types, and
 * hands out one shared instance built on first use. Each accessor returns the DAO type in its
 * signature, so choose by return type: getPuzzleDao, for example, yields DailyChallengeDao.
 */
package com.melvanex.sudoku.kingdom.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.dao.DailyChallengeDao
import app.data.dao.DailyChallengeMonthDao
import app.data.dao.PuzzleDao
import app.data.dao.PuzzleHistoryDao
import app.data.dao.PuzzleStatsDao
import app.data.dao.UserDao
import app.database.Converters2
import app.database.entity.DailyChallengeMonth
import app.database.entity.Puzzle
import app.database.entity.PuzzleHistory
import app.database.entity.PuzzleStats
import app.database.entity.User
import com.melvanex.sudoku.kingdom.model.table.DailyChallenge

@TypeConverters(
    Converters2::class
)
@Database(
    entities = [Puzzle::class, PuzzleHistory::class, PuzzleStats::class, DailyChallengeMonth::class,DailyChallenge::class, User::class],
    version = 2,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getPuzzleDao(): DailyChallengeDao
    abstract fun getChallengeDao(): DailyChallengeMonthDao
    abstract fun getStatsDao(): PuzzleHistoryDao
    abstract fun getHistoryDao(): PuzzleDao
    abstract fun getSettingsDao(): PuzzleStatsDao
    abstract fun getProgressDao(): UserDao

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that read it
         * outside the lock.
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            if (instance == null) {
                synchronized(this) {
                    // Checked again under the lock so that two threads which both saw null build
                    // only one database.
                    if (instance == null) {
                        // Uses the application context so the singleton never holds an activity,
                        // and a change of schema version drops and recreates every table, losing
                        // stored data.
                        instance =
                            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "sudoku_database")
                                .fallbackToDestructiveMigration().build()
                    }
                }
            }
            return instance!!
        }
    }
}
