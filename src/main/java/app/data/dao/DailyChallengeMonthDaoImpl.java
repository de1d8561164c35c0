/*
 * Implements daily_challenge_month storage over a RoomDatabase. Writes go through an insertion
 * adapter and two shared UPDATE statements that the constructor builds once; each write runs in
 * its own transaction and releases its statement afterwards. Reads acquire a pooled query, bind
 * year and month by position and map each row into a DailyChallengeMonth, closing the cursor and
 * the query in finally. The displayed boolean is stored as 1 or 0 and read back as true for any
 * non-zero value, and getDisplayedMonths filters on that column.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.DailyChallengeMonth;

import java.util.ArrayList;
import java.util.List;

public final class DailyChallengeMonthDaoImpl implements DailyChallengeMonthDao {
  /**
   * Database that runs every statement; the adapter and the shared statements are bound to it as
   * well.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DailyChallengeMonth> __insertionAdapterOfDailyChallengeMonth;

  /**
   * Compiled UPDATE of current_image_index, acquired and released on each call.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateCurrentImageIndex;

  /**
   * Compiled UPDATE that sets displayed for a range of months at once.
   */
  public final SharedSQLiteStatement __preparedStmtOfMarkDisplayedUpTo;

  public DailyChallengeMonthDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyChallengeMonth = new EntityInsertionAdapter<DailyChallengeMonth>(__db) {
      @Override
      public String createQuery() {
        // nullif sends a zero daily_challenge_month_id to the table as NULL, and OR ABORT makes a
        // constraint violation throw out of insert.
        return "INSERT OR ABORT INTO `daily_challenge_month` (`daily_challenge_month_id`,`year`,`month`,`current_image_index`,`displayed`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyChallengeMonth value) {
        stmt.bindLong(1, value.dailyChallengeMonthId);
        stmt.bindLong(2, value.year);
        stmt.bindLong(3, value.month);
        stmt.bindLong(4, value.currentImageIndex);
        // displayed is written as 1 or 0, and getDisplayedMonths matches displayed = 1.
        final int _tmp = value.displayed ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfUpdateCurrentImageIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE daily_challenge_month SET current_image_index = ? WHERE year = ? AND month = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDisplayedUpTo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Months are compared as year * 12 + month. With year 2 and month 3 the bound is 27: a row
        // for year 1, month 12 scores 24 and is marked, while one for year 2, month 4 scores 28
        // and is not. Rows already marked are set to 1 again.
        final String _query = "UPDATE daily_challenge_month SET displayed = 1 WHERE year * 12 + month <= ? * 12 + ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DailyChallengeMonth month) {
    __db.assertNotSuspendingTransaction();
    // If the insert aborts, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // nothing is committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyChallengeMonth.insert(month);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markDisplayedUpTo(final int year, final int month) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDisplayedUpTo.acquire();
    int _argIndex = 1;
    // year fills the first placeholder and month the second, matching their order in the
    // comparison.
    _stmt.bindLong(_argIndex, year);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, month);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkDisplayedUpTo.release(_stmt);
    }
  }

  @Override
  public List<DailyChallengeMonth> getDisplayedMonths() {
    final String _sql = "SELECT * FROM daily_challenge_month WHERE displayed = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDailyChallengeMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_challenge_month_id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfCurrentImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "current_image_index");
      final int _cursorIndexOfDisplayed = CursorUtil.getColumnIndexOrThrow(_cursor, "displayed");
      // Collects every displayed row in the order the database returns them, since the query has
      // no ORDER BY; if no month is displayed, the result is an empty list.
      final List<DailyChallengeMonth> _result = new ArrayList<DailyChallengeMonth>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DailyChallengeMonth _item;
        final int _tmpDailyChallengeMonthId;
        _tmpDailyChallengeMonthId = _cursor.getInt(_cursorIndexOfDailyChallengeMonthId);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final int _tmpCurrentImageIndex;
        _tmpCurrentImageIndex = _cursor.getInt(_cursorIndexOfCurrentImageIndex);
        final boolean _tmpDisplayed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisplayed);
        // Any non-zero stored value reads as true.
        _tmpDisplayed = _tmp != 0;
        _item = new DailyChallengeMonth(_tmpDailyChallengeMonthId,_tmpYear,_tmpMonth,_tmpCurrentImageIndex,_tmpDisplayed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateCurrentImageIndex(final int year, final int month, final int currentImageIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentImageIndex.acquire();
    int _argIndex = 1;
    // The new index binds first because its SET placeholder comes before year and month in the
    // WHERE clause. A year and month with no row updates nothing.
    _stmt.bindLong(_argIndex, currentImageIndex);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, year);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, month);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCurrentImageIndex.release(_stmt);
    }
  }

  @Override
  public DailyChallengeMonth findByYearMonth(final int year, final int month) {
    final String _sql = "SELECT * FROM daily_challenge_month WHERE year = ? AND month = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDailyChallengeMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_challenge_month_id");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfCurrentImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "current_image_index");
      final int _cursorIndexOfDisplayed = CursorUtil.getColumnIndexOrThrow(_cursor, "displayed");
      final DailyChallengeMonth _result;
      // Only the first matching row is mapped, and a year and month never inserted returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpDailyChallengeMonthId;
        _tmpDailyChallengeMonthId = _cursor.getInt(_cursorIndexOfDailyChallengeMonthId);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final int _tmpCurrentImageIndex;
        _tmpCurrentImageIndex = _cursor.getInt(_cursorIndexOfCurrentImageIndex);
        final boolean _tmpDisplayed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisplayed);
        _tmpDisplayed = _tmp != 0;
        _result = new DailyChallengeMonth(_tmpDailyChallengeMonthId,_tmpYear,_tmpMonth,_tmpCurrentImageIndex,_tmpDisplayed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
