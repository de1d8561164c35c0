/*
 * Implements PuzzleHistoryDao on a RoomDatabase. The constructor prepares one insertion adapter
 * and four shared statements. Each write method acquires its statement, binds the arguments, runs
 * it inside a transaction and releases it in finally. Read methods bind into a pooled
 * RoomSQLiteQuery, map each cursor row back into a PuzzleHistory and close the cursor in finally.
 * Every type, level and date value is translated by the same Converters2 instance on both the
 * write and the read path, so stored values round-trip.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.Converters2;
import app.database.entity.PuzzleHistory;

import com.melvanex.sudoku.kingdom.database.PuzzleLevel;
import com.melvanex.sudoku.kingdom.database.PuzzleType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PuzzleHistoryDaoImpl implements PuzzleHistoryDao {
  // Every public method calls assertNotSuspendingTransaction on this database before touching it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PuzzleHistory> __insertionAdapterOfPuzzleHistory;

  // Shared by binding and row mapping; the text written for type and level must be what
  // stringToType and stringToLevel read back, or stored rows will not map back to the same values.
  private final Converters2 __converters = new Converters2();

  // Each SharedSQLiteStatement must be paired as acquire then release, or the pooled statement is
  // not returned for reuse.
  private final SharedSQLiteStatement __preparedStmtOfCancelUnfinished;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePlaytime;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePlaytimeAndEnd;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PuzzleHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPuzzleHistory = new EntityInsertionAdapter<PuzzleHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif binds a puzzleHistoryId of 0 as NULL instead of storing 0. OR ABORT makes a
        // constraint conflict fail the statement and throw.
        return "INSERT OR ABORT INTO `puzzle_history` (`puzzle_history_id`,`puzzle_id`,`puzzle_type`,`level`,`start_datetime`,`end_datetime`,`playtime`,`daily_challenge`,`canceled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuzzleHistory value) {
        // Bind indexes 1 to 9 follow the column order in the INSERT text above, so adding a column
        // means shifting every later index.
        stmt.bindLong(1, value.puzzleHistoryId);
        stmt.bindLong(2, value.puzzleId);
        // A null from the converter is bound as SQL NULL; any other value is bound as text.
        final String _tmp = __converters.typeToString(value.type);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __converters.levelToString(value.level);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // Dates are stored as the Long returned by dateToTimestamp. A null endDatetime stays NULL,
        // which keeps the row out of the completed queries.
        final Long _tmp_2 = __converters.dateToTimestamp(value.startDatetime);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Long _tmp_3 = __converters.dateToTimestamp(value.endDatetime);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        stmt.bindLong(7, value.playtime);
        // Booleans are stored as 1 or 0, the exact values the queries compare daily_challenge and
        // canceled against.
        final int _tmp_4 = value.dailyChallenge ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5 = value.canceled ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
      }
    };
    // The update adapter is created but never kept
    new EntityDeletionOrUpdateAdapter<PuzzleHistory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `puzzle_history` SET `puzzle_history_id` = ?,`puzzle_id` = ?,`puzzle_type` = ?,`level` = ?,`start_datetime` = ?,`end_datetime` = ?,`playtime` = ?,`daily_challenge` = ?,`canceled` = ? WHERE `puzzle_history_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuzzleHistory value) {
        stmt.bindLong(1, value.puzzleHistoryId);
        stmt.bindLong(2, value.puzzleId);
        final String _tmp = __converters.typeToString(value.type);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __converters.levelToString(value.level);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final Long _tmp_2 = __converters.dateToTimestamp(value.startDatetime);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Long _tmp_3 = __converters.dateToTimestamp(value.endDatetime);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        stmt.bindLong(7, value.playtime);
        final int _tmp_4 = value.dailyChallenge ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5 = value.canceled ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        stmt.bindLong(10, value.puzzleHistoryId);
      }
    };
    // The single placeholder is puzzle_id, so rows of other puzzles are untouched.
    this.__preparedStmtOfCancelUnfinished = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE puzzle_history SET canceled = 1 WHERE end_datetime IS NULL AND canceled = 0 AND puzzle_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePlaytime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE puzzle_history SET playtime = ? WHERE puzzle_history_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePlaytimeAndEnd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE puzzle_history SET playtime = ?, end_datetime = ? WHERE puzzle_history_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM puzzle_history";
        return _query;
      }
    };
  }

  // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
  // back.
  @Override
  public void insert(final PuzzleHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPuzzleHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cancelUnfinished(final int puzzleId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins. It is released only after
    // endTransaction, and the finally block guarantees the release even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCancelUnfinished.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, puzzleId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCancelUnfinished.release(_stmt);
    }
  }

  @Override
  public void updatePlaytime(final int puzzleHistoryId, final int playtime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlaytime.acquire();
    int _argIndex = 1;
    // The SQL places playtime first and the id second, the reverse of the parameter order. For
    // example, updatePlaytime(7, 120) binds 120 to index 1 and 7 to index 2, setting playtime to
    // 120 on row 7.
    _stmt.bindLong(_argIndex, playtime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, puzzleHistoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePlaytime.release(_stmt);
    }
  }

  @Override
  public void updatePlaytimeAndEnd(final int puzzle_history_id, final int playtime,
      final Date endDatetime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlaytimeAndEnd.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playtime);
    _argIndex = 2;
    // A null endDatetime binds NULL, so the playtime is saved but the row still counts as
    // unfinished.
    final Long _tmp = __converters.dateToTimestamp(endDatetime);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, puzzle_history_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePlaytimeAndEnd.release(_stmt);
    }
  }

  // Removes every history row in one statement inside a transaction. If it fails, the table is
  // left unchanged.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Takes the highest puzzle_history_id among non-canceled rows of the puzzle. Returns null when
  // there is no such row.
  @Override
  public PuzzleHistory findLatestByPuzzleId(final int puzzleId) {
    final String _sql = "SELECT * FROM puzzle_history WHERE puzzle_id = ? AND canceled = 0 ORDER BY puzzle_history_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, puzzleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before reading rows. This throws if the result
      // lacks any of the nine columns.
      final int _cursorIndexOfPuzzleHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_history_id");
      final int _cursorIndexOfPuzzleId = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_type");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfStartDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_datetime");
      final int _cursorIndexOfEndDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_datetime");
      final int _cursorIndexOfPlaytime = CursorUtil.getColumnIndexOrThrow(_cursor, "playtime");
      final int _cursorIndexOfDailyChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_challenge");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final PuzzleHistory _result;
      // With LIMIT 1 there is at most one row, so only the first is read.
      if(_cursor.moveToFirst()) {
        final int _tmpPuzzleHistoryId;
        _tmpPuzzleHistoryId = _cursor.getInt(_cursorIndexOfPuzzleHistoryId);
        final int _tmpPuzzleId;
        _tmpPuzzleId = _cursor.getInt(_cursorIndexOfPuzzleId);
        final PuzzleType _tmpType;
        final String _tmp;
        // Each nullable column is checked with isNull first, so a NULL reaches the converter as
        // null rather than as a default value.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __converters.stringToType(_tmp);
        final PuzzleLevel _tmpLevel;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLevel);
        }
        _tmpLevel = __converters.stringToLevel(_tmp_1);
        final Date _tmpStartDatetime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartDatetime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfStartDatetime);
        }
        _tmpStartDatetime = __converters.timestampToDate(_tmp_2);
        final Date _tmpEndDatetime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEndDatetime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfEndDatetime);
        }
        _tmpEndDatetime = __converters.timestampToDate(_tmp_3);
        final int _tmpPlaytime;
        _tmpPlaytime = _cursor.getInt(_cursorIndexOfPlaytime);
        final boolean _tmpDailyChallenge;
        final int _tmp_4;
        // Any non-zero stored integer reads as true, not only 1.
        _tmp_4 = _cursor.getInt(_cursorIndexOfDailyChallenge);
        _tmpDailyChallenge = _tmp_4 != 0;
        final boolean _tmpCanceled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCanceled);
        _tmpCanceled = _tmp_5 != 0;
        // The constructor arguments follow the same field order as the INSERT columns.
        _result = new PuzzleHistory(_tmpPuzzleHistoryId,_tmpPuzzleId,_tmpType,_tmpLevel,_tmpStartDatetime,_tmpEndDatetime,_tmpPlaytime,_tmpDailyChallenge,_tmpCanceled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released to its pool, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // The level goes through levelToString, the converter used on insert, so the equality test
  // matches stored rows. A null level binds NULL, and since level = NULL is never true in SQL, the
  // result is an empty list.
  @Override
  public List<PuzzleHistory> findCompletedByLevel(final PuzzleLevel level) {
    final String _sql = "SELECT * FROM puzzle_history WHERE level = ? AND end_datetime IS NOT NULL AND daily_challenge = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __converters.levelToString(level);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPuzzleHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_history_id");
      final int _cursorIndexOfPuzzleId = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_type");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfStartDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_datetime");
      final int _cursorIndexOfEndDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_datetime");
      final int _cursorIndexOfPlaytime = CursorUtil.getColumnIndexOrThrow(_cursor, "playtime");
      final int _cursorIndexOfDailyChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_challenge");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      // Sized from the cursor's row count. With no matching rows, the method returns an empty list
      // rather than null.
      final List<PuzzleHistory> _result = new ArrayList<PuzzleHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PuzzleHistory _item;
        final int _tmpPuzzleHistoryId;
        _tmpPuzzleHistoryId = _cursor.getInt(_cursorIndexOfPuzzleHistoryId);
        final int _tmpPuzzleId;
        _tmpPuzzleId = _cursor.getInt(_cursorIndexOfPuzzleId);
        final PuzzleType _tmpType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __converters.stringToType(_tmp_1);
        final PuzzleLevel _tmpLevel;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLevel);
        }
        _tmpLevel = __converters.stringToLevel(_tmp_2);
        final Date _tmpStartDatetime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStartDatetime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfStartDatetime);
        }
        _tmpStartDatetime = __converters.timestampToDate(_tmp_3);
        final Date _tmpEndDatetime;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEndDatetime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfEndDatetime);
        }
        _tmpEndDatetime = __converters.timestampToDate(_tmp_4);
        final int _tmpPlaytime;
        _tmpPlaytime = _cursor.getInt(_cursorIndexOfPlaytime);
        final boolean _tmpDailyChallenge;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDailyChallenge);
        _tmpDailyChallenge = _tmp_5 != 0;
        final boolean _tmpCanceled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCanceled);
        _tmpCanceled = _tmp_6 != 0;
        _item = new PuzzleHistory(_tmpPuzzleHistoryId,_tmpPuzzleId,_tmpType,_tmpLevel,_tmpStartDatetime,_tmpEndDatetime,_tmpPlaytime,_tmpDailyChallenge,_tmpCanceled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // There are no parameters, so the query is acquired with zero arguments. It returns every
  // finished daily row, whether or not it is canceled.
  @Override
  public List<PuzzleHistory> findDailyCompleted() {
    final String _sql = "SELECT * FROM puzzle_history WHERE end_datetime IS NOT NULL AND daily_challenge = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPuzzleHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_history_id");
      final int _cursorIndexOfPuzzleId = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_type");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfStartDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_datetime");
      final int _cursorIndexOfEndDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_datetime");
      final int _cursorIndexOfPlaytime = CursorUtil.getColumnIndexOrThrow(_cursor, "playtime");
      final int _cursorIndexOfDailyChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_challenge");
      final int _cursorIndexOfCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "canceled");
      final List<PuzzleHistory> _result = new ArrayList<PuzzleHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PuzzleHistory _item;
        final int _tmpPuzzleHistoryId;
        _tmpPuzzleHistoryId = _cursor.getInt(_cursorIndexOfPuzzleHistoryId);
        final int _tmpPuzzleId;
        _tmpPuzzleId = _cursor.getInt(_cursorIndexOfPuzzleId);
        final PuzzleType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __converters.stringToType(_tmp);
        final PuzzleLevel _tmpLevel;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLevel);
        }
        _tmpLevel = __converters.stringToLevel(_tmp_1);
        final Date _tmpStartDatetime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartDatetime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfStartDatetime);
        }
        _tmpStartDatetime = __converters.timestampToDate(_tmp_2);
        final Date _tmpEndDatetime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEndDatetime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfEndDatetime);
        }
        _tmpEndDatetime = __converters.timestampToDate(_tmp_3);
        final int _tmpPlaytime;
        _tmpPlaytime = _cursor.getInt(_cursorIndexOfPlaytime);
        final boolean _tmpDailyChallenge;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDailyChallenge);
        _tmpDailyChallenge = _tmp_4 != 0;
        final boolean _tmpCanceled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCanceled);
        _tmpCanceled = _tmp_5 != 0;
        _item = new PuzzleHistory(_tmpPuzzleHistoryId,_tmpPuzzleId,_tmpType,_tmpLevel,_tmpStartDatetime,_tmpEndDatetime,_tmpPlaytime,_tmpDailyChallenge,_tmpCanceled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countDailyChallenges() {
    final String _sql = "SELECT COUNT(*) FROM puzzle_history WHERE daily_challenge = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the 0 in the else branch only guards against an
      // empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts every non-daily row for the level, whatever its end_datetime or canceled value. A null
  // level counts 0 rows, because level = NULL never matches.
  @Override
  public int countByLevel(final PuzzleLevel level) {
    final String _sql = "SELECT COUNT(*) FROM puzzle_history WHERE level = ? AND daily_challenge = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __converters.levelToString(level);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
