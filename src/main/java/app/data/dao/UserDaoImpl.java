/*
 * Reads and writes the user table through Room. insert and update share bindUser for the seven
 * columns, and each runs in its own transaction. get, observeCurrent and observeCrown read only
 * the first row their LIMIT 1 query gives. get queries once on the calling thread, while the two
 * LiveData forms re-run whenever Room reports that the user table changed. The three date columns
 * pass through Converters2 in both directions, and a null from the converter becomes SQL NULL.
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

import app.database.Converters2;
import app.database.entity.User;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Room implementation of UserDao. Dates are stored as epoch milliseconds through Converters2.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // A single converter instance serves every bind and every read of the three date columns.
  private final Converters2 __converters = new Converters2();

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes a userId of 0 as NULL instead of 0, and any other id is inserted as
        // given. Under OR ABORT, a constraint conflict throws, and the transaction is not
        // committed.
        return "INSERT OR ABORT INTO `user` (`user_id`,`uuid`,`crown`,`app_version`,`created_at`,`updated_at`,`deleted_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        bindUser(stmt, value);
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by the userId bound at parameter 8, which is the same value set at
        // parameter 1, so the id itself never changes.
        return "UPDATE OR ABORT `user` SET `user_id` = ?,`uuid` = ?,`crown` = ?,`app_version` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        bindUser(stmt, value);
        stmt.bindLong(8, value.userId);
      }
    };
  }

  // Parameters 1 to 7 follow the column order that the insert and update statements share, and the
  // update adds only parameter 8.
  private void bindUser(SupportSQLiteStatement stmt, User value) {
    stmt.bindLong(1, value.userId);
    // bindString does not take null, so a null uuid is bound as NULL explicitly.
    if (value.uuid == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.uuid);
    }
    stmt.bindLong(3, value.crown);
    stmt.bindLong(4, value.appVersion);
    // Each date is converted first. Where the converter gives null, the column gets NULL; for
    // example, a null deletedAt is stored as NULL in deleted_at.
    final Long _tmp = __converters.dateToTimestamp(value.createdAt);
    if (_tmp == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, _tmp);
    }
    final Long _tmp_1 = __converters.dateToTimestamp(value.updatedAt);
    if (_tmp_1 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, _tmp_1);
    }
    final Long _tmp_2 = __converters.dateToTimestamp(value.deletedAt);
    if (_tmp_2 == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, _tmp_2);
    }
  }

  @Override
  public void insert(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      // The insert is committed only if it returned. A conflict that throws skips this line, and
      // endTransaction then rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update for this user. A userId with no matching row updates nothing and
      // raises no error.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User get() {
    final String _sql = "SELECT * FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both the cursor and the pooled statement are closed in the finally block, whether readUser
      // returns a User, returns null or throws.
      return readUser(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<User> observeCurrent() {
    final String _sql = "SELECT * FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query re-runs whenever Room reports that the user table changed, so observers get a new
    // User after each insert or update.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readUser(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the Callable is collected, because each re-run
        // reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> observeCrown() {
    final String _sql = "SELECT crown FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This watches the whole user table, so a change to any column, not only crown, re-runs the
    // query and delivers the crown value again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // No user row yet gives null.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Maps the first row, or gives null when the table is empty.
  private User readUser(Cursor _cursor) {
    // Column indices are looked up before moveToFirst, so a missing column throws even when the
    // table is empty.
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
    final int _cursorIndexOfCrown = CursorUtil.getColumnIndexOrThrow(_cursor, "crown");
    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
    if (!_cursor.moveToFirst()) {
      return null;
    }
    final String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
    // A NULL column reaches the converter as null, not as the 0 that getLong would give.
    final Date _tmpCreatedAt = __converters.timestampToDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
    final Date _tmpUpdatedAt = __converters.timestampToDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
    final Date _tmpDeletedAt = __converters.timestampToDate(_cursor.isNull(_cursorIndexOfDeletedAt) ? null : _cursor.getLong(_cursorIndexOfDeletedAt));
    // user_id and crown are read as int and app_version as long; bindUser wrote all three with
    // bindLong.
    return new User(_cursor.getInt(_cursorIndexOfUserId), _tmpUuid, _cursor.getInt(_cursorIndexOfCrown),
        _cursor.getLong(_cursorIndexOfAppVersion), _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt);
  }
}
