/*
 * Reads and writes puzzle_stats rows, which update finds by their stats_type. The enum is stored
 * as its constant name and turned back with valueOf. bindStats fills the five columns that the
 * insert and update statements share, and readStats maps a cursor row by column name for both the
 * list query and the single-type query. Each write runs in its own transaction. findByType and
 * count query at once on the calling thread, while getAllLive re-runs its query whenever Room
 * reports that puzzle_stats changed.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.PuzzleStats;
import app.database.entity.StatsType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of PuzzleStatsDao. stats_type holds the StatsType constant's name, the way
 * Room stores an enum that has no type converter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PuzzleStatsDaoImpl implements PuzzleStatsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PuzzleStats> __insertionAdapterOfPuzzleStats;

  private final EntityDeletionOrUpdateAdapter<PuzzleStats> __updateAdapterOfPuzzleStats;

  public PuzzleStatsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPuzzleStats = new EntityInsertionAdapter<PuzzleStats>(__db) {
      @Override
      public String createQuery() {
        // Under OR ABORT, a constraint conflict fails the statement with an exception, and insert
        // then ends its transaction without committing.
        return "INSERT OR ABORT INTO `puzzle_stats` (`stats_type`,`start_count`,`clear_count`,`average_playtime`,`best_playtime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuzzleStats value) {
        bindStats(stmt, value);
      }
    };
    this.__updateAdapterOfPuzzleStats = new EntityDeletionOrUpdateAdapter<PuzzleStats>(__db) {
      @Override
      public String createQuery() {
        // stats_type is both set (parameter 1) and matched (parameter 6) from the same value, so
        // the row keeps its type. A type with no row changes nothing.
        return "UPDATE OR ABORT `puzzle_stats` SET `stats_type` = ?,`start_count` = ?,`clear_count` = ?,`average_playtime` = ?,`best_playtime` = ? WHERE `stats_type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuzzleStats value) {
        bindStats(stmt, value);
        stmt.bindString(6, __StatsType_enumToString(value.statsType));
      }
    };
  }

  // Parameter indices 1 to 5 follow the column order of both statements, so reordering the columns
  // in either query means changing these indices too.
  private void bindStats(SupportSQLiteStatement stmt, PuzzleStats value) {
    stmt.bindString(1, __StatsType_enumToString(value.statsType));
    stmt.bindLong(2, value.startCount);
    stmt.bindLong(3, value.clearCount);
    stmt.bindLong(4, value.averagePlaytime);
    stmt.bindLong(5, value.bestPlaytime);
  }

  @Override
  public void insert(final PuzzleStats stats) {
    // This is Room's check against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPuzzleStats.insert(stats);
      // The transaction is marked successful only after the write returns. If the write throws,
      // endTransaction in the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PuzzleStats stats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPuzzleStats.handle(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PuzzleStats>> getAllLive() {
    final String _sql = "SELECT * FROM puzzle_stats";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable re-runs each time Room reports that puzzle_stats changed while the LiveData is
    // observed. The false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"puzzle_stats"}, false, new Callable<List<PuzzleStats>>() {
      @Override
      public List<PuzzleStats> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PuzzleStats> _result = new ArrayList<PuzzleStats>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readStats(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same statement is reused for every re-run, so it is released only when the Callable
        // itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public PuzzleStats findByType(final StatsType statsType) {
    final String _sql = "SELECT * FROM puzzle_stats WHERE stats_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, __StatsType_enumToString(statsType));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Gives null when no row has this type. If several rows match, it gives the first row the
      // cursor returns.
      return _cursor.moveToFirst() ? readStats(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM puzzle_stats";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) yields one row even for an empty table, so an empty table gives 0 through getInt.
      // The fallback covers a cursor with no row at all.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Columns are found by name, so the column order of SELECT * does not matter. A missing column
  // makes getColumnIndexOrThrow throw.
  private PuzzleStats readStats(Cursor _cursor) {
    return new PuzzleStats(
        __StatsType_stringToEnum(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "stats_type"))),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "start_count")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "clear_count")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "average_playtime")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "best_playtime")));
  }

  private String __StatsType_enumToString(final StatsType _value) {
    return _value.name();
  }

  private StatsType __StatsType_stringToEnum(final String _value) {
    // valueOf throws IllegalArgumentException for a name with no matching constant, so renaming a
    // StatsType constant makes the rows already stored under the old name unreadable.
    return StatsType.valueOf(_value);
  }
}
