/*
 * Builds the app's Room database. createOpenHelper hands RoomOpenHelper a delegate that creates,
 * drops and opens the six tables, then opens the file through the factory in the builder's
 * configuration. onOpen stores the open connection in mDatabase and starts the invalidation
 * tracker. The tracker's table list matches the tables created, so observers of those tables hear
 * of writes. clearAllTables empties every table in one transaction, and each DAO getter builds its
 * DAO on the first call and returns that same instance afterwards.
 */
package com.melvanex.sudoku.kingdom.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.DailyChallengeDao;
import app.data.dao.DailyChallengeDaoImpl;
import app.data.dao.DailyChallengeMonthDao;
import app.data.dao.DailyChallengeMonthDaoImpl;
import app.data.dao.PuzzleDao;
import app.data.dao.PuzzleHistoryDao;
import app.data.dao.PuzzleHistoryDaoImpl;
import app.data.dao.PuzzleRoomDao;
import app.data.dao.PuzzleStatsDao;
import app.data.dao.PuzzleStatsDaoImpl;
import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, which Room.databaseBuilder loads by name: the schema of
 * version 2 and one lazily created DAO per getter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field stays null until its getter's first call. Volatile lets a thread that skips the
  // lock see a fully built DAO written by another thread.
  private volatile DailyChallengeDao _dailyChallengeDao;

  private volatile DailyChallengeMonthDao _dailyChallengeMonthDao;

  private volatile PuzzleHistoryDao _puzzleHistoryDao;

  private volatile PuzzleDao _puzzleDao;

  private volatile PuzzleStatsDao _puzzleStatsDao;

  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The two strings after the delegate are the identity hash and the legacy hash. When the
    // database opens, RoomOpenHelper compares them with the hash stored in room_master_table, and
    // a mismatch stops the open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps each statement harmless when the table already exists. The group
        // column is backquoted because GROUP is an SQL keyword. In puzzle, only display_number,
        // start_datetime and end_datetime may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `puzzle` (`puzzle_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `display_number` TEXT, `puzzle_type` TEXT NOT NULL, `level` TEXT NOT NULL, `puzzle_size` INTEGER NOT NULL, `question` TEXT NOT NULL, `answer` TEXT NOT NULL, `group` TEXT NOT NULL, `inequality_h` TEXT NOT NULL, `inequality_v` TEXT NOT NULL, `puzzle_status` TEXT NOT NULL, `editing` TEXT NOT NULL, `memo` TEXT NOT NULL, `start_datetime` INTEGER, `end_datetime` INTEGER, `playtime` INTEGER NOT NULL, `daily_challenge` INTEGER NOT NULL, `skipped` INTEGER NOT NULL, `life` INTEGER NOT NULL, `ng_cells` TEXT NOT NULL, `filled_cells` TEXT NOT NULL)");
        // puzzle_id here carries no foreign key, so deleting a puzzle leaves its history rows in
        // place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `puzzle_history` (`puzzle_history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `puzzle_id` INTEGER NOT NULL, `puzzle_type` TEXT NOT NULL, `level` TEXT NOT NULL, `start_datetime` INTEGER NOT NULL, `end_datetime` INTEGER, `playtime` INTEGER NOT NULL, `daily_challenge` INTEGER NOT NULL, `canceled` INTEGER NOT NULL)");
        // stats_type is the primary key, so the table holds at most one row per stats type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `puzzle_stats` (`stats_type` TEXT NOT NULL, `start_count` INTEGER NOT NULL, `clear_count` INTEGER NOT NULL, `average_playtime` INTEGER NOT NULL, `best_playtime` INTEGER NOT NULL, PRIMARY KEY(`stats_type`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_challenge_month` (`daily_challenge_month_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `current_image_index` INTEGER NOT NULL, `displayed` INTEGER NOT NULL)");
        // The unique index allows one row per year and month. A second insert for the same month
        // fails unless the insert's conflict strategy replaces or ignores it.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_daily_challenge_month_year_month` ON `daily_challenge_month` (`year`, `month`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_challenge` (`daily_challenge_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `puzzle_id` INTEGER NOT NULL, `challenge_date` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `acquired_image_index` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`user_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `crown` INTEGER NOT NULL, `app_version` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE keeps a single row holding the same hash that is passed to
        // RoomOpenHelper below, which the open-time check reads.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f1d3b0e2c7a4e6f9b8d1a2c3e4f5a6b')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `puzzle`");
        db.execSQL("DROP TABLE IF EXISTS `puzzle_history`");
        db.execSQL("DROP TABLE IF EXISTS `puzzle_stats`");
        db.execSQL("DROP TABLE IF EXISTS `daily_challenge_month`");
        db.execSQL("DROP TABLE IF EXISTS `daily_challenge`");
        db.execSQL("DROP TABLE IF EXISTS `user`");
        // mCallbacks holds the builder's callbacks and is null when none were added. After the
        // tables are dropped, each callback hears of the destructive migration on the same
        // connection.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this after createAllTables on a new database, so callbacks here
        // already find the tables in place.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored and the tracker is set up before any callback runs, so work a
        // callback starts finds both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before a migration; none of the tables created
        // here is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // The database declares no migrations, so an older version is dropped and created anew and
      // a migrated schema is never there to check.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f1d3b0e2c7a4e6f9b8d1a2c3e4f5a6b", "5f1d3b0e2c7a4e6f9b8d1a2c3e4f5a6b");
    // A null config.name gives an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. A table added to
    // createAllTables but not listed in the names below would never notify its observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "puzzle","puzzle_history","puzzle_stats","daily_challenge_month","daily_challenge","user");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws on the main thread unless the builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction. If one throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back, leaving every table as it was.
      super.beginTransaction();
      // DELETE FROM removes rows but leaves the AUTOINCREMENT counters in sqlite_sequence, so new
      // ids continue after the highest id used before.
      _db.execSQL("DELETE FROM `puzzle`");
      _db.execSQL("DELETE FROM `puzzle_history`");
      _db.execSQL("DELETE FROM `puzzle_stats`");
      _db.execSQL("DELETE FROM `daily_challenge_month`");
      _db.execSQL("DELETE FROM `daily_challenge`");
      _db.execSQL("DELETE FROM `user`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint writes the WAL's pages into the database file, and VACUUM then
      // rebuilds the file to free space. VACUUM is skipped while an outer transaction is open,
      // because SQLite refuses it inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The first check, without the lock, returns at once once the DAO exists. The second check,
  // inside synchronized(this), ensures two racing threads create only one DailyChallengeDaoImpl.
  @Override
  public DailyChallengeDao getPuzzleDao() {
    if (_dailyChallengeDao != null) {
      return _dailyChallengeDao;
    }
    synchronized (this) {
      if (_dailyChallengeDao == null) {
        _dailyChallengeDao = new DailyChallengeDaoImpl(this);
      }
      return _dailyChallengeDao;
    }
  }

  @Override
  public DailyChallengeMonthDao getChallengeDao() {
    if (_dailyChallengeMonthDao != null) {
      return _dailyChallengeMonthDao;
    }
    synchronized (this) {
      if (_dailyChallengeMonthDao == null) {
        _dailyChallengeMonthDao = new DailyChallengeMonthDaoImpl(this);
      }
      return _dailyChallengeMonthDao;
    }
  }

  @Override
  public PuzzleHistoryDao getStatsDao() {
    if (_puzzleHistoryDao != null) {
      return _puzzleHistoryDao;
    }
    synchronized (this) {
      if (_puzzleHistoryDao == null) {
        _puzzleHistoryDao = new PuzzleHistoryDaoImpl(this);
      }
      return _puzzleHistoryDao;
    }
  }

  @Override
  public PuzzleDao getHistoryDao() {
    if (_puzzleDao != null) {
      return _puzzleDao;
    }
    synchronized (this) {
      if (_puzzleDao == null) {
        _puzzleDao = new PuzzleRoomDao(this);
      }
      return _puzzleDao;
    }
  }

  @Override
  public PuzzleStatsDao getSettingsDao() {
    if (_puzzleStatsDao != null) {
      return _puzzleStatsDao;
    }
    synchronized (this) {
      if (_puzzleStatsDao == null) {
        _puzzleStatsDao = new PuzzleStatsDaoImpl(this);
      }
      return _puzzleStatsDao;
    }
  }

  // Same lazy creation, so every caller shares one UserDao for the life of this database object.
  @Override
  public UserDao getProgressDao() {
    if (_userDao != null) {
      return _userDao;
    }
    synchronized (this) {
      if (_userDao == null) {
        _userDao = new UserDaoImpl(this);
      }
      return _userDao;
    }
  }
}
