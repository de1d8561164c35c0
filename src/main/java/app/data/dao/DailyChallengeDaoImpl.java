/*
 * Implements the daily challenge queries over a RoomDatabase by binding arguments by position and
 * mapping cursor rows into DailyChallenge objects. The constructor builds an insertion adapter and
 * a shared UPDATE statement once, and insertAll and updateAcquiredImageIndex reuse them inside a
 * transaction. Each read acquires a pooled RoomSQLiteQuery, runs it through DBUtil.query and
 * releases the cursor and the query in finally. challenge_date passes through Converters2 as a
 * Long timestamp, and a NULL acquired_image_index becomes a null Integer. Only observeByYearMonth
 * returns LiveData, which reruns its query when the table changes.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.Converters2;

import com.melvanex.sudoku.kingdom.model.table.DailyChallenge;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class DailyChallengeDaoImpl implements DailyChallengeDao {
  /**
   * Database that runs every statement and transaction; the adapter and the shared statement are
   * bound to it in the constructor.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for one entity, and is reused for each element of the list passed
   * to insertAll.
   */
  public final EntityInsertionAdapter<DailyChallenge> __insertionAdapterOfDailyChallenge;

  /**
   * Converts challenge_date between Date and the Long held in the column, both when binding
   * inserts and when reading rows back.
   */
  public final Converters2 __dateConverter = new Converters2();

  /**
   * Compiled UPDATE reused across calls; each acquire must be paired with a release so that the
   * next caller can bind it again.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateAcquiredImageIndex;

  public DailyChallengeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyChallenge = new EntityInsertionAdapter<DailyChallenge>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a zero daily_challenge_id to the table as NULL instead of 0. OR ABORT
        // makes a constraint violation fail the statement with an exception.
        return "INSERT OR ABORT INTO `daily_challenge` (`daily_challenge_id`,`puzzle_id`,`challenge_date`,`year`,`month`,`acquired_image_index`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyChallenge value) {
        // Placeholders bind by position in the column order of the INSERT text: id, puzzle id,
        // date, year, month, acquired index.
        stmt.bindLong(1, value.getDailyChallengeId());
        stmt.bindLong(2, value.getPuzzleId());
        // The converter returns a boxed Long, so a null value is bound as SQL NULL rather than
        // unboxed.
        final Long _tmp = __dateConverter.dateToTimestamp(value.getChallengeDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getMonth());
        // A null index is kept as NULL in the row, which is what the IS NOT NULL filter in
        // countAcquiredByYearMonth leaves out.
        if (value.getAcquiredImageIndex() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAcquiredImageIndex());
        }
      }
    };
    this.__preparedStmtOfUpdateAcquiredImageIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE daily_challenge SET acquired_image_index = ? WHERE daily_challenge_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DailyChallenge> list) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any row aborts, the exception skips
    // setTransactionSuccessful, and endTransaction rolls back every row already inserted from this
    // list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyChallenge.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByYearMonth(final int year, final int month) {
    final String _sql = "SELECT COUNT(*) FROM daily_challenge WHERE year = ? AND month = ?";
    // Acquires a pooled query sized for two arguments; the finally block must release it to return
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments bind by 1-based position: year to the first placeholder, month to the second.
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns one row even when nothing matches, so the value read here is the count
      // itself, which is 0 for an empty month.
      if (_cursor.moveToFirst()) {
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

  @Override
  public int countAcquiredByYearMonth(final int year, final int month) {
    // Counts only rows whose acquired_image_index is set. For example, a month with 30 rows of
    // which 4 have an index gives 4, where countByYearMonth gives 30.
    final String _sql = "SELECT COUNT(*) FROM daily_challenge WHERE year = ? AND month = ? AND acquired_image_index IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  @Override
  public DailyChallenge findByPuzzleId(final int puzzleId) {
    final String _sql = "SELECT * FROM daily_challenge WHERE puzzle_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, puzzleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before reading, and the lookup throws if the
      // result lacks a column the entity needs.
      final int _cursorIndexOfDailyChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_challenge_id");
      final int _cursorIndexOfPuzzleId = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_id");
      final int _cursorIndexOfChallengeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_date");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfAcquiredImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "acquired_image_index");
      final DailyChallenge _result;
      // Only the first matching row is read, and any further rows with this puzzle_id are ignored;
      // no match returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpDailyChallengeId;
        _tmpDailyChallengeId = _cursor.getInt(_cursorIndexOfDailyChallengeId);
        final int _tmpPuzzleId;
        _tmpPuzzleId = _cursor.getInt(_cursorIndexOfPuzzleId);
        final Long _tmpChallengeDate;
        if (_cursor.isNull(_cursorIndexOfChallengeDate)) {
          _tmpChallengeDate = null;
        } else {
          _tmpChallengeDate = _cursor.getLong(_cursorIndexOfChallengeDate);
        }
        final Date _tmpChallengeDate_1;
        // A NULL challenge_date reaches the converter as a null Long.
        _tmpChallengeDate_1 = __dateConverter.timestampToDate(_tmpChallengeDate);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final Integer _tmpAcquiredImageIndex;
        // The isNull check comes before getInt, so a NULL index becomes a null Integer.
        if (_cursor.isNull(_cursorIndexOfAcquiredImageIndex)) {
          _tmpAcquiredImageIndex = null;
        } else {
          _tmpAcquiredImageIndex = _cursor.getInt(_cursorIndexOfAcquiredImageIndex);
        }
        _result = new DailyChallenge(_tmpDailyChallengeId,_tmpPuzzleId,_tmpChallengeDate_1,_tmpYear,_tmpMonth,_tmpAcquiredImageIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int maxAcquiredImageIndex(final int year, final int month) {
    // The query always yields one row, even when no index is set in the month; in that case the
    // row holds NULL, and it is read through getInt.
    final String _sql = "SELECT MAX(acquired_image_index) FROM daily_challenge WHERE year = ? AND month = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  @Override
  public LiveData<List<DailyChallenge>> observeByYearMonth(final int year, final int month) {
    final String _sql = "SELECT * FROM daily_challenge WHERE year = ? AND month = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    // The invalidation tracker reruns the Callable whenever daily_challenge is written, and the
    // LiveData delivers each new list. The false argument means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"daily_challenge"}, false, new Callable<List<DailyChallenge>>() {
      @Override
      public List<DailyChallenge> call() throws Exception {
        // Each run opens and closes its own cursor but reuses the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDailyChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_challenge_id");
          final int _cursorIndexOfPuzzleId = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_id");
          final int _cursorIndexOfChallengeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_date");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfAcquiredImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "acquired_image_index");
          // The list is presized to the cursor's row count. moveToNext, starting before the first
          // row, visits every row, so an empty month yields an empty list, not null.
          final List<DailyChallenge> _result = new ArrayList<DailyChallenge>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DailyChallenge _item;
            final int _tmpDailyChallengeId;
            _tmpDailyChallengeId = _cursor.getInt(_cursorIndexOfDailyChallengeId);
            final int _tmpPuzzleId;
            _tmpPuzzleId = _cursor.getInt(_cursorIndexOfPuzzleId);
            final Long _tmpChallengeDate;
            if (_cursor.isNull(_cursorIndexOfChallengeDate)) {
              _tmpChallengeDate = null;
            } else {
              _tmpChallengeDate = _cursor.getLong(_cursorIndexOfChallengeDate);
            }
            final Date _tmpChallengeDate_1;
            _tmpChallengeDate_1 = __dateConverter.timestampToDate(_tmpChallengeDate);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            final Integer _tmpAcquiredImageIndex;
            if (_cursor.isNull(_cursorIndexOfAcquiredImageIndex)) {
              _tmpAcquiredImageIndex = null;
            } else {
              _tmpAcquiredImageIndex = _cursor.getInt(_cursorIndexOfAcquiredImageIndex);
            }
            _item = new DailyChallenge(_tmpDailyChallengeId,_tmpPuzzleId,_tmpChallengeDate_1,_tmpYear,_tmpMonth,_tmpAcquiredImageIndex);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive every run of call(), so it returns to the pool only when this
      // Callable is finalized rather than after each query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void updateAcquiredImageIndex(final int dailyChallengeId, final int imageIndex) {
    __db.assertNotSuspendingTransaction();
    // The shared UPDATE is acquired before the transaction starts and released in finally, after
    // endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAcquiredImageIndex.acquire();
    int _argIndex = 1;
    // imageIndex binds first because the SET placeholder comes before the WHERE placeholder in the
    // SQL text.
    _stmt.bindLong(_argIndex, imageIndex);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, dailyChallengeId);
    // The changed-row count from executeUpdateDelete is discarded, so an unknown id changes
    // nothing and raises no error.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAcquiredImageIndex.release(_stmt);
    }
  }

  @Override
  public List<Integer> getPuzzleIds() {
    final String _sql = "SELECT puzzle_id FROM daily_challenge";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns the puzzle_id of every row in the table, one element per row; a NULL puzzle_id is
      // added as a null element.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DailyChallenge> findRelatedByPuzzleId(final int puzzleId) {
    // If puzzle 7 is one of 31 rows in month 3, all 31 rows are returned, including its own. An id
    // found in no row returns an empty list, and an id held by two rows of one month returns each
    // row of that month twice.
    final String _sql = "SELECT d1.* FROM daily_challenge d1, daily_challenge d2 WHERE d1.year = d2.year AND d1.month = d2.month AND d2.puzzle_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, puzzleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDailyChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_challenge_id");
      final int _cursorIndexOfPuzzleId = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_id");
      final int _cursorIndexOfChallengeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_date");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfAcquiredImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "acquired_image_index");
      // Rows are mapped the same way as in findByPuzzleId, but every row is collected into the
      // list.
      final List<DailyChallenge> _result = new ArrayList<DailyChallenge>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DailyChallenge _item;
        final int _tmpDailyChallengeId;
        _tmpDailyChallengeId = _cursor.getInt(_cursorIndexOfDailyChallengeId);
        final int _tmpPuzzleId;
        _tmpPuzzleId = _cursor.getInt(_cursorIndexOfPuzzleId);
        final Long _tmpChallengeDate;
        if (_cursor.isNull(_cursorIndexOfChallengeDate)) {
          _tmpChallengeDate = null;
        } else {
          _tmpChallengeDate = _cursor.getLong(_cursorIndexOfChallengeDate);
        }
        final Date _tmpChallengeDate_1;
        _tmpChallengeDate_1 = __dateConverter.timestampToDate(_tmpChallengeDate);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final Integer _tmpAcquiredImageIndex;
        if (_cursor.isNull(_cursorIndexOfAcquiredImageIndex)) {
          _tmpAcquiredImageIndex = null;
        } else {
          _tmpAcquiredImageIndex = _cursor.getInt(_cursorIndexOfAcquiredImageIndex);
        }
        _item = new DailyChallenge(_tmpDailyChallengeId,_tmpPuzzleId,_tmpChallengeDate_1,_tmpYear,_tmpMonth,_tmpAcquiredImageIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
