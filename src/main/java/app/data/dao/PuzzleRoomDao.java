/*
 * Implements PuzzleDao on a Room database by running fixed or assembled SQL against the puzzle
 * table and turning rows into Puzzle objects and back. Writes go either through the insert and
 * update adapters, which bind all twenty-one columns of a Puzzle, or through four shared
 * single-purpose UPDATE statements that change one to four columns of one row by puzzle_id, and
 * each write runs in its own transaction. Reads either run once on the calling thread, or return a
 * Flow that reruns the query whenever Room reports a change to the watched tables. One Converters2
 * instance maps enums, dates and integer lists to and from their stored column forms for both the
 * writers and the row mappings, so both directions must agree.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.Converters2;
import app.database.entity.Puzzle;

import com.melvanex.sudoku.kingdom.database.PuzzleLevel;
import com.melvanex.sudoku.kingdom.database.PuzzleStatus;
import com.melvanex.sudoku.kingdom.database.PuzzleType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * The fields are all final and set once in the constructor, which only builds adapter and
 * statement holders; no SQL is compiled or run until one of the methods below uses them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PuzzleRoomDao implements PuzzleDao {
  // Shared with every adapter and statement built in the constructor; it supplies the connection,
  // the transaction calls and the change tracking that the returned flows listen to.
  public final RoomDatabase database;

  // Read by the adapters' bind methods at bind time and by every row mapping below; whatever
  // string or number it writes for an enum, date or list must be what its reverse method reads
  // back, or stored rows will not round-trip.
  public final Converters2 converters;

  // Binds all twenty-one puzzle columns for an INSERT; insertAll is its only user in this class.
  public final EntityInsertionAdapter<Puzzle> insertAdapter;

  // Binds the same twenty-one columns plus the key a second time for the WHERE clause; update uses
  // it to rewrite a whole row.
  public final EntityDeletionOrUpdateAdapter<Puzzle> updateAdapter;

  // Reusable UPDATE for the playtime column of one row, acquired and released by updatePlaytime.
  public final SharedSQLiteStatement setPlaytimeStatement;

  // Reusable UPDATE that writes editing, memo, ng_cells and filled_cells together, so these four
  // progress fields of a row change in one statement; used by updateProgress.
  public final SharedSQLiteStatement updateEditingStatement;

  // Reusable UPDATE that sets skipped to 1 for one puzzle_id; used by markSkipped and observed
  // through the skipped = 0 filter in findFirstUnskipped.
  public final SharedSQLiteStatement setSkippedStatement;

  // Reusable UPDATE for the life column of one row, used by updateLife.
  public final SharedSQLiteStatement setLifeStatement;

  // Builds the adapters and statements against the given database; the SQL text of each is fixed
  // here, and the bind methods below must keep their parameter indexes in step with that text.
  public PuzzleRoomDao(final RoomDatabase database) {
    this.converters = new Converters2();
    this.database = database;
    // Each Puzzle passed to insert is bound through bind and executed with the statement from
    // createQuery; the numbers 1 to 21 in bind are the positions of the question marks in that
    // INSERT, in column order.
    this.insertAdapter = new EntityInsertionAdapter<Puzzle>(database) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Puzzle value) {
        // A puzzleId of 0 reaches the first placeholder, which is wrapped in nullif(?, 0), so it
        // is stored as NULL and the key is left to the database; any other value is inserted as
        // given.
        stmt.bindLong(1, value.puzzleId);
        // Nullable strings follow one pattern throughout: a null field is bound as SQL NULL,
        // otherwise the text is bound, and the readers below turn NULL back into null.
        if (value.displayNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.displayNumber);
        }
        // Enums go through the converter first; if it returns null the column gets NULL, and on
        // the way back the readers pass that null to stringToType and its siblings.
        final String _tmp = converters.typeToString(value.type);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = converters.levelToString(value.level);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // Primitive int fields such as size cannot be null, so they are bound with no check.
        stmt.bindLong(5, value.size);
        if (value.question == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.question);
        }
        if (value.answer == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.answer);
        }
        if (value.group == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.group);
        }
        if (value.inequalityH == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.inequalityH);
        }
        if (value.inequalityV == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.inequalityV);
        }
        final String _tmp_2 = converters.statusToString(value.status);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        if (value.editing == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.editing);
        }
        if (value.memo == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.memo);
        }
        // Dates are stored as the Long that dateToTimestamp returns; a null result leaves the
        // column NULL.
        final Long _tmp_3 = converters.dateToTimestamp(value.startDatetime);
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        final Long _tmp_4 = converters.dateToTimestamp(value.endDatetime);
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        // playtime is bound as a plain integer here; updatePlaytime can later overwrite just this
        // column.
        stmt.bindLong(16, value.playtime);
        // Booleans are stored as 1 or 0; the readers treat any non-zero value as true, while the
        // daily_challenge = 0 and = 1 filters in the queries match only these two exact values.
        final int _tmp_5 = value.dailyChallenge ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        // skipped uses the same 1/0 encoding; markSkipped writes the 1 directly in its SQL.
        final int _tmp_6 = value.skipped ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        stmt.bindLong(19, value.life);
        // The cell lists are bound with bindString and no null check, so intListToString must
        // return a non-null string for every list it is given.
        stmt.bindString(20, converters.intListToString(value.ngCells));
        stmt.bindString(21, converters.intListToString(value.filledCells));
      }

      @Override
      protected String createQuery() {
        // The column list and placeholder order define the indexes used in bind, so a new column
        // must be added here and in bind at the same position. OR ABORT makes any constraint
        // conflict throw and abort the statement rather than replace or skip the row.
        return "INSERT OR ABORT INTO `puzzle` (`puzzle_id`,`display_number`,`puzzle_type`,`level`,`puzzle_size`,`question`,`answer`,`group`,`inequality_h`,`inequality_v`,`puzzle_status`,`editing`,`memo`,`start_datetime`,`end_datetime`,`playtime`,`daily_challenge`,`skipped`,`life`,`ng_cells`,`filled_cells`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Delete adapter is created but never kept
    new EntityDeletionOrUpdateAdapter<Puzzle>(database) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Puzzle value) {
        stmt.bindLong(1, value.puzzleId);
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `puzzle` WHERE `puzzle_id` = ?";
      }
    };
    // Rewrites every column of the row whose puzzle_id equals the Puzzle's id; rows are matched by
    // key only, so an id with no row changes nothing and raises no error.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Puzzle>(database) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, Puzzle value) {
        // puzzle_id is set to the Puzzle's own id at index 1, the same value the WHERE clause
        // matches.
        stmt.bindLong(1, value.puzzleId);
        if (value.displayNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.displayNumber);
        }
        final String _tmp = converters.typeToString(value.type);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = converters.levelToString(value.level);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindLong(5, value.size);
        if (value.question == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.question);
        }
        if (value.answer == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.answer);
        }
        if (value.group == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.group);
        }
        if (value.inequalityH == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.inequalityH);
        }
        if (value.inequalityV == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.inequalityV);
        }
        final String _tmp_2 = converters.statusToString(value.status);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        if (value.editing == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.editing);
        }
        if (value.memo == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.memo);
        }
        final Long _tmp_3 = converters.dateToTimestamp(value.startDatetime);
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        final Long _tmp_4 = converters.dateToTimestamp(value.endDatetime);
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        stmt.bindLong(16, value.playtime);
        final int _tmp_5 = value.dailyChallenge ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6 = value.skipped ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        stmt.bindLong(19, value.life);
        stmt.bindString(20, converters.intListToString(value.ngCells));
        stmt.bindString(21, converters.intListToString(value.filledCells));
        // Index 22 feeds the WHERE clause with the same id bound at index 1, which keeps the row
        // under its current key.
        stmt.bindLong(22, value.puzzleId);
      }

      @Override
      protected String createQuery() {
        // Twenty-one SET assignments followed by one WHERE parameter, matching indexes 1 to 22 in
        // bind.
        return "UPDATE OR ABORT `puzzle` SET `puzzle_id` = ?,`display_number` = ?,`puzzle_type` = ?,`level` = ?,`puzzle_size` = ?,`question` = ?,`answer` = ?,`group` = ?,`inequality_h` = ?,`inequality_v` = ?,`puzzle_status` = ?,`editing` = ?,`memo` = ?,`start_datetime` = ?,`end_datetime` = ?,`playtime` = ?,`daily_challenge` = ?,`skipped` = ?,`life` = ?,`ng_cells` = ?,`filled_cells` = ? WHERE `puzzle_id` = ?";
      }
    };
    // Two parameters: the new playtime first, then the puzzle_id, in the order updatePlaytime
    // binds them.
    this.setPlaytimeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE puzzle SET playtime = ? WHERE puzzle_id = ?";
        return _query;
      }
    };
    // Five parameters in this order: editing, memo, ng_cells, filled_cells, then puzzle_id;
    // updateProgress binds them at 1 to 5.
    this.updateEditingStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE puzzle SET editing = ?, memo = ?, ng_cells = ?, filled_cells = ? WHERE puzzle_id = ?";
        return _query;
      }
    };
    // The value 1 is written into the SQL, so only the puzzle_id is bound; no statement in this
    // class sets skipped back to 0.
    this.setSkippedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE puzzle SET skipped = 1 WHERE puzzle_id = ?";
        return _query;
      }
    };
    // Two parameters: the new life value, then the puzzle_id.
    this.setLifeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE puzzle SET life = ? WHERE puzzle_id = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list inside one transaction, so either every puzzle is stored or, if any
  // insert throws, none are; an empty list commits an empty transaction.
  @Override
  public void insertAll(final List<Puzzle> puzzles) {
    // Room checks here that this blocking call is not made from within a suspending transaction
    // before any work starts.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter binds and executes each puzzle in list order on one reused statement.
      insertAdapter.insert(puzzles);
      // Reached only if every insert returned; without this mark endTransaction would roll back
      // all rows.
      database.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike; after an exception it rolls the batch back and the
      // exception still propagates to the caller.
      database.endTransaction();
    }
  }

  // Emits, now and after every change to the puzzle table, the non-daily puzzles of one type and
  // level whose status is in the given list, ordered by puzzle_id. The SQL is built per call
  // because the IN list needs one placeholder per status.
  @Override
  public Flow<List<Puzzle>> observeByTypeLevelAndStatuses(final PuzzleType type,
      final PuzzleLevel level, final List<? extends PuzzleStatus> statuses) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM puzzle WHERE puzzle_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND level = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND puzzle_status IN (");
    final int _inputSize = statuses.size();
    // appendPlaceholders writes one question mark per status, separated by commas; with an empty
    // list it writes none, giving IN (), which SQLite accepts as an empty set, so the flow then
    // emits empty lists.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND daily_challenge = 0 ORDER BY puzzle_id");
    final String _sql = _stringBuilder.toString();
    // Two fixed parameters plus one per status; for example three statuses give 2 + 3 = 5, bound
    // at 1 and 2 for type and level and at 3, 4 and 5 for the statuses in list order.
    final int _argCount = 2 + _inputSize;
    // The pooled query is kept for the flow's lifetime because call reuses it on every rerun; it
    // is given back only by finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // A null type, or a null from the converter, binds NULL, and puzzle_type = NULL is never true,
    // so the flow would emit empty lists.
    String _tmp = converters.typeToString(type);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    String _tmp_1 = converters.levelToString(level);
    if (_tmp_1 == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp_1);
    }
    // Statuses start at index 3 because 1 and 2 hold type and level; a status that converts to
    // null binds NULL, which matches no row under IN.
    int _argIndex = 3;
    for (PuzzleStatus _item : statuses) {
      String _tmp_2 = converters.statusToString(_item);
      if (_tmp_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp_2);
      }
      _argIndex++;
    }
    // createFlow runs call on Room's query executor and runs it again whenever the puzzle table is
    // invalidated by a write through this database, so inserts and updates from the methods here
    // push fresh lists to collectors; false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[] {"puzzle"}, new Callable<List<Puzzle>>() {
      @Override
      public List<Puzzle> call() throws Exception {
        // Executes the bound query; false keeps the cursor uncopied and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run instead of assumed by position;
          // getColumnIndexOrThrow throws if a name is missing, so renaming a column in the schema
          // must be matched here.
          final int _cursorIndexOfPuzzleId = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_id");
          final int _cursorIndexOfDisplayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "display_number");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_type");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_size");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfInequalityH = CursorUtil.getColumnIndexOrThrow(_cursor, "inequality_h");
          final int _cursorIndexOfInequalityV = CursorUtil.getColumnIndexOrThrow(_cursor, "inequality_v");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_status");
          final int _cursorIndexOfEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "editing");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfStartDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_datetime");
          final int _cursorIndexOfEndDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_datetime");
          final int _cursorIndexOfPlaytime = CursorUtil.getColumnIndexOrThrow(_cursor, "playtime");
          final int _cursorIndexOfDailyChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_challenge");
          final int _cursorIndexOfSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "skipped");
          final int _cursorIndexOfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "life");
          final int _cursorIndexOfNgCells = CursorUtil.getColumnIndexOrThrow(_cursor, "ng_cells");
          final int _cursorIndexOfFilledCells = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_cells");
          // Capacity is taken from the row count so the list does not regrow; an empty result
          // yields an empty list, never null.
          final List<Puzzle> _result = new ArrayList<Puzzle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Puzzle _item_1;
            final int _tmpPuzzleId;
            // puzzle_id and the other primitive int columns below are read without a null check
            // because the Puzzle constructor takes them as int.
            _tmpPuzzleId = _cursor.getInt(_cursorIndexOfPuzzleId);
            final String _tmpDisplayNumber;
            if (_cursor.isNull(_cursorIndexOfDisplayNumber)) {
              _tmpDisplayNumber = null;
            } else {
              _tmpDisplayNumber = _cursor.getString(_cursorIndexOfDisplayNumber);
            }
            final PuzzleType _tmpType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfType);
            }
            // The stored text, or null for a NULL column, goes back through stringToType, the
            // reverse of the typeToString call used when writing.
            _tmpType = converters.stringToType(_tmp_3);
            final PuzzleLevel _tmpLevel;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLevel);
            }
            _tmpLevel = converters.stringToLevel(_tmp_4);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpGroup;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
              _tmpGroup = null;
            } else {
              _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            }
            final String _tmpInequalityH;
            if (_cursor.isNull(_cursorIndexOfInequalityH)) {
              _tmpInequalityH = null;
            } else {
              _tmpInequalityH = _cursor.getString(_cursorIndexOfInequalityH);
            }
            final String _tmpInequalityV;
            if (_cursor.isNull(_cursorIndexOfInequalityV)) {
              _tmpInequalityV = null;
            } else {
              _tmpInequalityV = _cursor.getString(_cursorIndexOfInequalityV);
            }
            final PuzzleStatus _tmpStatus;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = converters.stringToStatus(_tmp_5);
            final String _tmpEditing;
            if (_cursor.isNull(_cursorIndexOfEditing)) {
              _tmpEditing = null;
            } else {
              _tmpEditing = _cursor.getString(_cursorIndexOfEditing);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final Date _tmpStartDatetime;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfStartDatetime)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfStartDatetime);
            }
            // A NULL timestamp is passed on as a null Long, and timestampToDate decides the
            // resulting Date.
            _tmpStartDatetime = converters.timestampToDate(_tmp_6);
            final Date _tmpEndDatetime;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfEndDatetime)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfEndDatetime);
            }
            _tmpEndDatetime = converters.timestampToDate(_tmp_7);
            final int _tmpPlaytime;
            _tmpPlaytime = _cursor.getInt(_cursorIndexOfPlaytime);
            final boolean _tmpDailyChallenge;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfDailyChallenge);
            // Non-zero reads as true, undoing the 1/0 encoding written by the adapters.
            _tmpDailyChallenge = _tmp_8 != 0;
            final boolean _tmpSkipped;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfSkipped);
            _tmpSkipped = _tmp_9 != 0;
            final int _tmpLife;
            _tmpLife = _cursor.getInt(_cursorIndexOfLife);
            final List<Integer> _tmpNgCells;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfNgCells)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfNgCells);
            }
            // The cell lists are decoded from their stored text; a NULL column reaches
            // stringToIntList as null.
            _tmpNgCells = converters.stringToIntList(_tmp_10);
            final List<Integer> _tmpFilledCells;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfFilledCells)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfFilledCells);
            }
            _tmpFilledCells = converters.stringToIntList(_tmp_11);
            // Arguments follow the Puzzle constructor's parameter order, which matches the column
            // order of the INSERT; swapping two arguments of the same type here would still
            // compile and mix up fields.
            _item_1 = new Puzzle(_tmpPuzzleId,_tmpDisplayNumber,_tmpType,_tmpLevel,_tmpSize,_tmpQuestion,_tmpAnswer,_tmpGroup,_tmpInequalityH,_tmpInequalityV,_tmpStatus,_tmpEditing,_tmpMemo,_tmpStartDatetime,_tmpEndDatetime,_tmpPlaytime,_tmpDailyChallenge,_tmpSkipped,_tmpLife,_tmpNgCells,_tmpFilledCells);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query stays bound for the next rerun of the
          // flow.
          _cursor.close();
        }
      }

      // The query goes back to Room's pool only when this Callable is garbage collected, which
      // happens some time after the flow is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Sets skipped to 1 on one puzzle in its own transaction, which takes it out of
  // findFirstUnskipped's results; an unknown id updates no row and raises no error.
  @Override
  public void markSkipped(final int puzzleId) {
    database.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if the shared one is already
    // in use; it must be released in finally so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = setSkippedStatement.acquire();
    int _argIndex = 1;
    // The only parameter is the puzzle_id, since the SQL holds the value 1 itself.
    _stmt.bindLong(_argIndex, puzzleId);
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, which this method does not use.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction, also when execution throws, so the shared statement is not
      // left marked as in use.
      setSkippedStatement.release(_stmt);
    }
  }

  // Counts every row, daily or not, with one blocking query on the calling thread.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM puzzle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the fallback 0 only guards against an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the flows, one-shot queries give back their pooled query as soon as the cursor is
      // closed.
      _statement.release();
    }
  }

  // Counts rows whose daily_challenge equals the argument; since the adapters store only 1 or 0,
  // passing 1 counts daily puzzles, 0 counts the rest, and any other value counts none.
  @Override
  public int countByDailyChallenge(final int dailyChallenge) {
    final String _sql = "SELECT COUNT(*) FROM puzzle WHERE daily_challenge = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dailyChallenge);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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

  // Emits the non-daily puzzles with one status, ordered by end_datetime and refreshed on every
  // puzzle table change.
  @Override
  public Flow<List<Puzzle>> observeByStatusOrderByEndTime(final PuzzleStatus status) {
    // Ascending order in SQLite puts NULL values first, so puzzles without an end_datetime lead
    // the list; rows with equal end times have no guaranteed order among themselves.
    final String _sql = "SELECT * FROM puzzle WHERE puzzle_status = ? AND daily_challenge = 0 ORDER BY end_datetime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null status binds NULL, and puzzle_status = NULL matches no row, so the list comes back
    // empty.
    String _tmp = converters.statusToString(status);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // The same refresh rule as the other puzzle flows applies: any write to puzzle reruns call
    // with the status bound once above.
    return CoroutinesRoom.createFlow(database, false, new String[] {"puzzle"}, new Callable<List<Puzzle>>() {
      @Override
      public List<Puzzle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfPuzzleId = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_id");
          final int _cursorIndexOfDisplayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "display_number");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_type");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_size");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfInequalityH = CursorUtil.getColumnIndexOrThrow(_cursor, "inequality_h");
          final int _cursorIndexOfInequalityV = CursorUtil.getColumnIndexOrThrow(_cursor, "inequality_v");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_status");
          final int _cursorIndexOfEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "editing");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfStartDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_datetime");
          final int _cursorIndexOfEndDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_datetime");
          final int _cursorIndexOfPlaytime = CursorUtil.getColumnIndexOrThrow(_cursor, "playtime");
          final int _cursorIndexOfDailyChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_challenge");
          final int _cursorIndexOfSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "skipped");
          final int _cursorIndexOfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "life");
          final int _cursorIndexOfNgCells = CursorUtil.getColumnIndexOrThrow(_cursor, "ng_cells");
          final int _cursorIndexOfFilledCells = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_cells");
          // One Puzzle per row in end_datetime order, built with the same column mapping as every
          // other reader here.
          final List<Puzzle> _result = new ArrayList<Puzzle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Puzzle _item;
            final int _tmpPuzzleId;
            _tmpPuzzleId = _cursor.getInt(_cursorIndexOfPuzzleId);
            final String _tmpDisplayNumber;
            if (_cursor.isNull(_cursorIndexOfDisplayNumber)) {
              _tmpDisplayNumber = null;
            } else {
              _tmpDisplayNumber = _cursor.getString(_cursorIndexOfDisplayNumber);
            }
            final PuzzleType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = converters.stringToType(_tmp_1);
            final PuzzleLevel _tmpLevel;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLevel);
            }
            _tmpLevel = converters.stringToLevel(_tmp_2);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpGroup;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
              _tmpGroup = null;
            } else {
              _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            }
            final String _tmpInequalityH;
            if (_cursor.isNull(_cursorIndexOfInequalityH)) {
              _tmpInequalityH = null;
            } else {
              _tmpInequalityH = _cursor.getString(_cursorIndexOfInequalityH);
            }
            final String _tmpInequalityV;
            if (_cursor.isNull(_cursorIndexOfInequalityV)) {
              _tmpInequalityV = null;
            } else {
              _tmpInequalityV = _cursor.getString(_cursorIndexOfInequalityV);
            }
            final PuzzleStatus _tmpStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = converters.stringToStatus(_tmp_3);
            final String _tmpEditing;
            if (_cursor.isNull(_cursorIndexOfEditing)) {
              _tmpEditing = null;
            } else {
              _tmpEditing = _cursor.getString(_cursorIndexOfEditing);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final Date _tmpStartDatetime;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartDatetime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfStartDatetime);
            }
            _tmpStartDatetime = converters.timestampToDate(_tmp_4);
            final Date _tmpEndDatetime;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEndDatetime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfEndDatetime);
            }
            _tmpEndDatetime = converters.timestampToDate(_tmp_5);
            final int _tmpPlaytime;
            _tmpPlaytime = _cursor.getInt(_cursorIndexOfPlaytime);
            final boolean _tmpDailyChallenge;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDailyChallenge);
            _tmpDailyChallenge = _tmp_6 != 0;
            final boolean _tmpSkipped;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfSkipped);
            _tmpSkipped = _tmp_7 != 0;
            final int _tmpLife;
            _tmpLife = _cursor.getInt(_cursorIndexOfLife);
            final List<Integer> _tmpNgCells;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNgCells)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfNgCells);
            }
            _tmpNgCells = converters.stringToIntList(_tmp_8);
            final List<Integer> _tmpFilledCells;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFilledCells)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfFilledCells);
            }
            _tmpFilledCells = converters.stringToIntList(_tmp_9);
            _item = new Puzzle(_tmpPuzzleId,_tmpDisplayNumber,_tmpType,_tmpLevel,_tmpSize,_tmpQuestion,_tmpAnswer,_tmpGroup,_tmpInequalityH,_tmpInequalityV,_tmpStatus,_tmpEditing,_tmpMemo,_tmpStartDatetime,_tmpEndDatetime,_tmpPlaytime,_tmpDailyChallenge,_tmpSkipped,_tmpLife,_tmpNgCells,_tmpFilledCells);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The query itself stays acquired until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the daily puzzles whose ids are listed in the daily_challenge table for one year and
  // month, ordered by puzzle_id.
  @Override
  public Flow<List<Puzzle>> observeDailyByYearMonth(final int year, final int month) {
    // The subquery picks ids from the separate daily_challenge table, while the outer
    // daily_challenge = 1 test is on the puzzle column of the same name, so an id listed for the
    // month but stored with daily_challenge 0 is left out.
    final String _sql = "SELECT * FROM puzzle WHERE daily_challenge = 1 AND puzzle_id IN (  SELECT puzzle_id FROM daily_challenge WHERE year = ? AND month = ?)ORDER BY puzzle_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // year and month are bound as integers at 1 and 2 in that order, matching year = ? AND month =
    // ?.
    _statement.bindLong(_argIndex, year);
    _argIndex = 2;
    _statement.bindLong(_argIndex, month);
    // Both tables are watched, so a change to the daily_challenge table refreshes the flow as well
    // as edits to puzzle rows.
    return CoroutinesRoom.createFlow(database, false, new String[] {"puzzle",
        "daily_challenge"}, new Callable<List<Puzzle>>() {
      @Override
      public List<Puzzle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfPuzzleId = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_id");
          final int _cursorIndexOfDisplayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "display_number");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_type");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_size");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfInequalityH = CursorUtil.getColumnIndexOrThrow(_cursor, "inequality_h");
          final int _cursorIndexOfInequalityV = CursorUtil.getColumnIndexOrThrow(_cursor, "inequality_v");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_status");
          final int _cursorIndexOfEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "editing");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfStartDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_datetime");
          final int _cursorIndexOfEndDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_datetime");
          final int _cursorIndexOfPlaytime = CursorUtil.getColumnIndexOrThrow(_cursor, "playtime");
          final int _cursorIndexOfDailyChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_challenge");
          final int _cursorIndexOfSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "skipped");
          final int _cursorIndexOfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "life");
          final int _cursorIndexOfNgCells = CursorUtil.getColumnIndexOrThrow(_cursor, "ng_cells");
          final int _cursorIndexOfFilledCells = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_cells");
          // The row mapping is the same as in the other readers; only the set of rows differs.
          final List<Puzzle> _result = new ArrayList<Puzzle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Puzzle _item;
            final int _tmpPuzzleId;
            _tmpPuzzleId = _cursor.getInt(_cursorIndexOfPuzzleId);
            final String _tmpDisplayNumber;
            if (_cursor.isNull(_cursorIndexOfDisplayNumber)) {
              _tmpDisplayNumber = null;
            } else {
              _tmpDisplayNumber = _cursor.getString(_cursorIndexOfDisplayNumber);
            }
            final PuzzleType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = converters.stringToType(_tmp);
            final PuzzleLevel _tmpLevel;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLevel);
            }
            _tmpLevel = converters.stringToLevel(_tmp_1);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpGroup;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
              _tmpGroup = null;
            } else {
              _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            }
            final String _tmpInequalityH;
            if (_cursor.isNull(_cursorIndexOfInequalityH)) {
              _tmpInequalityH = null;
            } else {
              _tmpInequalityH = _cursor.getString(_cursorIndexOfInequalityH);
            }
            final String _tmpInequalityV;
            if (_cursor.isNull(_cursorIndexOfInequalityV)) {
              _tmpInequalityV = null;
            } else {
              _tmpInequalityV = _cursor.getString(_cursorIndexOfInequalityV);
            }
            final PuzzleStatus _tmpStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = converters.stringToStatus(_tmp_2);
            final String _tmpEditing;
            if (_cursor.isNull(_cursorIndexOfEditing)) {
              _tmpEditing = null;
            } else {
              _tmpEditing = _cursor.getString(_cursorIndexOfEditing);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final Date _tmpStartDatetime;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStartDatetime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfStartDatetime);
            }
            _tmpStartDatetime = converters.timestampToDate(_tmp_3);
            final Date _tmpEndDatetime;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEndDatetime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfEndDatetime);
            }
            _tmpEndDatetime = converters.timestampToDate(_tmp_4);
            final int _tmpPlaytime;
            _tmpPlaytime = _cursor.getInt(_cursorIndexOfPlaytime);
            final boolean _tmpDailyChallenge;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDailyChallenge);
            _tmpDailyChallenge = _tmp_5 != 0;
            final boolean _tmpSkipped;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSkipped);
            _tmpSkipped = _tmp_6 != 0;
            final int _tmpLife;
            _tmpLife = _cursor.getInt(_cursorIndexOfLife);
            final List<Integer> _tmpNgCells;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfNgCells)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfNgCells);
            }
            _tmpNgCells = converters.stringToIntList(_tmp_7);
            final List<Integer> _tmpFilledCells;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfFilledCells)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfFilledCells);
            }
            _tmpFilledCells = converters.stringToIntList(_tmp_8);
            _item = new Puzzle(_tmpPuzzleId,_tmpDisplayNumber,_tmpType,_tmpLevel,_tmpSize,_tmpQuestion,_tmpAnswer,_tmpGroup,_tmpInequalityH,_tmpInequalityV,_tmpStatus,_tmpEditing,_tmpMemo,_tmpStartDatetime,_tmpEndDatetime,_tmpPlaytime,_tmpDailyChallenge,_tmpSkipped,_tmpLife,_tmpNgCells,_tmpFilledCells);
            _result.add(_item);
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

  // Returns, once and on the calling thread, every daily puzzle whose id is not in the given list,
  // ordered by puzzle_id.
  @Override
  public List<Puzzle> findUnusedDailyPuzzles(final List<Integer> puzzleIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM puzzle WHERE daily_challenge = 1 AND puzzle_id NOT IN (");
    // With an empty list the text becomes NOT IN (), which SQLite treats as an empty set, so every
    // daily puzzle is returned.
    final int _inputSize = puzzleIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The closing parenthesis directly precedes ORDER BY; the SQL still parses because no space is
    // needed after a parenthesis.
    _stringBuilder.append(")ORDER BY puzzle_id ");
    final String _sql = _stringBuilder.toString();
    // Only the list supplies parameters, so the count equals its size; for ids [4, 9] the SQL ends
    // NOT IN (?,?) and 4 and 9 are bound at 1 and 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : puzzleIds) {
      // A null id binds NULL; under SQL's rules x NOT IN (..., NULL) is never true, so one null in
      // the list makes the result empty.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The check against suspending transactions comes here, after binding and before the query
    // runs.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfPuzzleId = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_id");
      final int _cursorIndexOfDisplayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "display_number");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_type");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_size");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfInequalityH = CursorUtil.getColumnIndexOrThrow(_cursor, "inequality_h");
      final int _cursorIndexOfInequalityV = CursorUtil.getColumnIndexOrThrow(_cursor, "inequality_v");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_status");
      final int _cursorIndexOfEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "editing");
      final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfStartDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_datetime");
      final int _cursorIndexOfEndDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_datetime");
      final int _cursorIndexOfPlaytime = CursorUtil.getColumnIndexOrThrow(_cursor, "playtime");
      final int _cursorIndexOfDailyChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_challenge");
      final int _cursorIndexOfSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "skipped");
      final int _cursorIndexOfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "life");
      final int _cursorIndexOfNgCells = CursorUtil.getColumnIndexOrThrow(_cursor, "ng_cells");
      final int _cursorIndexOfFilledCells = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_cells");
      // The list is built directly rather than inside a Callable, since this method is not
      // observed.
      final List<Puzzle> _result = new ArrayList<Puzzle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Puzzle _item_1;
        final int _tmpPuzzleId;
        _tmpPuzzleId = _cursor.getInt(_cursorIndexOfPuzzleId);
        final String _tmpDisplayNumber;
        if (_cursor.isNull(_cursorIndexOfDisplayNumber)) {
          _tmpDisplayNumber = null;
        } else {
          _tmpDisplayNumber = _cursor.getString(_cursorIndexOfDisplayNumber);
        }
        final PuzzleType _tmpType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = converters.stringToType(_tmp_1);
        final PuzzleLevel _tmpLevel;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLevel);
        }
        _tmpLevel = converters.stringToLevel(_tmp_2);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        final String _tmpGroup;
        if (_cursor.isNull(_cursorIndexOfGroup)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
        }
        final String _tmpInequalityH;
        if (_cursor.isNull(_cursorIndexOfInequalityH)) {
          _tmpInequalityH = null;
        } else {
          _tmpInequalityH = _cursor.getString(_cursorIndexOfInequalityH);
        }
        final String _tmpInequalityV;
        if (_cursor.isNull(_cursorIndexOfInequalityV)) {
          _tmpInequalityV = null;
        } else {
          _tmpInequalityV = _cursor.getString(_cursorIndexOfInequalityV);
        }
        final PuzzleStatus _tmpStatus;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = converters.stringToStatus(_tmp_3);
        final String _tmpEditing;
        if (_cursor.isNull(_cursorIndexOfEditing)) {
          _tmpEditing = null;
        } else {
          _tmpEditing = _cursor.getString(_cursorIndexOfEditing);
        }
        final String _tmpMemo;
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _tmpMemo = null;
        } else {
          _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        }
        final Date _tmpStartDatetime;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStartDatetime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfStartDatetime);
        }
        _tmpStartDatetime = converters.timestampToDate(_tmp_4);
        final Date _tmpEndDatetime;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEndDatetime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfEndDatetime);
        }
        _tmpEndDatetime = converters.timestampToDate(_tmp_5);
        final int _tmpPlaytime;
        _tmpPlaytime = _cursor.getInt(_cursorIndexOfPlaytime);
        final boolean _tmpDailyChallenge;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDailyChallenge);
        _tmpDailyChallenge = _tmp_6 != 0;
        final boolean _tmpSkipped;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSkipped);
        _tmpSkipped = _tmp_7 != 0;
        final int _tmpLife;
        _tmpLife = _cursor.getInt(_cursorIndexOfLife);
        final List<Integer> _tmpNgCells;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfNgCells)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfNgCells);
        }
        _tmpNgCells = converters.stringToIntList(_tmp_8);
        final List<Integer> _tmpFilledCells;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfFilledCells)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfFilledCells);
        }
        _tmpFilledCells = converters.stringToIntList(_tmp_9);
        // Mapped the same way as in the flows, but the list is a one-time snapshot, so later
        // writes do not change it.
        _item_1 = new Puzzle(_tmpPuzzleId,_tmpDisplayNumber,_tmpType,_tmpLevel,_tmpSize,_tmpQuestion,_tmpAnswer,_tmpGroup,_tmpInequalityH,_tmpInequalityV,_tmpStatus,_tmpEditing,_tmpMemo,_tmpStartDatetime,_tmpEndDatetime,_tmpPlaytime,_tmpDailyChallenge,_tmpSkipped,_tmpLife,_tmpNgCells,_tmpFilledCells);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released together with the cursor because the result is complete once
      // returned.
      _statement.release();
    }
  }

  // Counts non-daily puzzles whose status is in the list, once; the result is 0 for an empty list
  // because IN () matches nothing.
  @Override
  public int countNonDailyByStatuses(final List<? extends PuzzleStatus> statuses) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM puzzle WHERE daily_challenge = 0 AND puzzle_status IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the list size; two statuses give IN (?,?) with indexes 1 and 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (PuzzleStatus _item : statuses) {
      // Each status goes through statusToString; a null result binds NULL, which adds nothing to
      // the count.
      final String _tmp = converters.statusToString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row, so the 0 in the else branch is only a guard.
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

  // Returns the non-daily, unskipped puzzle with the lowest puzzle_id that matches the type, level
  // and one of the statuses, or null if there is none. markSkipped removes a puzzle from these
  // results, so the next call returns the next matching id.
  @Override
  public Puzzle findFirstUnskipped(final PuzzleType type, final PuzzleLevel level,
      final List<? extends PuzzleStatus> statuses) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM puzzle WHERE puzzle_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND level = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND puzzle_status IN (");
    final int _inputSize = statuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // LIMIT 1 together with ORDER BY puzzle_id makes the pick deterministic: the smallest matching
    // id.
    _stringBuilder.append(") AND daily_challenge = 0 AND skipped = 0 ORDER BY puzzle_id LIMIT 1");
    final String _sql = _stringBuilder.toString();
    // Same parameter layout as observeByTypeLevelAndStatuses: type at 1, level at 2, statuses from
    // 3 on; two statuses give 2 + 2 = 4 arguments.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    String _tmp = converters.typeToString(type);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    String _tmp_1 = converters.levelToString(level);
    if (_tmp_1 == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp_1);
    }
    int _argIndex = 3;
    for (PuzzleStatus _item : statuses) {
      String _tmp_2 = converters.statusToString(_item);
      if (_tmp_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp_2);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfPuzzleId = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_id");
      final int _cursorIndexOfDisplayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "display_number");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_type");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_size");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfInequalityH = CursorUtil.getColumnIndexOrThrow(_cursor, "inequality_h");
      final int _cursorIndexOfInequalityV = CursorUtil.getColumnIndexOrThrow(_cursor, "inequality_v");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_status");
      final int _cursorIndexOfEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "editing");
      final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfStartDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_datetime");
      final int _cursorIndexOfEndDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_datetime");
      final int _cursorIndexOfPlaytime = CursorUtil.getColumnIndexOrThrow(_cursor, "playtime");
      final int _cursorIndexOfDailyChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_challenge");
      final int _cursorIndexOfSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "skipped");
      final int _cursorIndexOfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "life");
      final int _cursorIndexOfNgCells = CursorUtil.getColumnIndexOrThrow(_cursor, "ng_cells");
      final int _cursorIndexOfFilledCells = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_cells");
      final Puzzle _result;
      // moveToFirst is false when no row matches, which is how null is returned instead of a
      // Puzzle.
      if (_cursor.moveToFirst()) {
        final int _tmpPuzzleId;
        _tmpPuzzleId = _cursor.getInt(_cursorIndexOfPuzzleId);
        final String _tmpDisplayNumber;
        if (_cursor.isNull(_cursorIndexOfDisplayNumber)) {
          _tmpDisplayNumber = null;
        } else {
          _tmpDisplayNumber = _cursor.getString(_cursorIndexOfDisplayNumber);
        }
        final PuzzleType _tmpType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = converters.stringToType(_tmp_3);
        final PuzzleLevel _tmpLevel;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLevel);
        }
        _tmpLevel = converters.stringToLevel(_tmp_4);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        final String _tmpGroup;
        if (_cursor.isNull(_cursorIndexOfGroup)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
        }
        final String _tmpInequalityH;
        if (_cursor.isNull(_cursorIndexOfInequalityH)) {
          _tmpInequalityH = null;
        } else {
          _tmpInequalityH = _cursor.getString(_cursorIndexOfInequalityH);
        }
        final String _tmpInequalityV;
        if (_cursor.isNull(_cursorIndexOfInequalityV)) {
          _tmpInequalityV = null;
        } else {
          _tmpInequalityV = _cursor.getString(_cursorIndexOfInequalityV);
        }
        final PuzzleStatus _tmpStatus;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = converters.stringToStatus(_tmp_5);
        final String _tmpEditing;
        if (_cursor.isNull(_cursorIndexOfEditing)) {
          _tmpEditing = null;
        } else {
          _tmpEditing = _cursor.getString(_cursorIndexOfEditing);
        }
        final String _tmpMemo;
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _tmpMemo = null;
        } else {
          _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        }
        final Date _tmpStartDatetime;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStartDatetime)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfStartDatetime);
        }
        _tmpStartDatetime = converters.timestampToDate(_tmp_6);
        final Date _tmpEndDatetime;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfEndDatetime)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfEndDatetime);
        }
        _tmpEndDatetime = converters.timestampToDate(_tmp_7);
        final int _tmpPlaytime;
        _tmpPlaytime = _cursor.getInt(_cursorIndexOfPlaytime);
        final boolean _tmpDailyChallenge;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfDailyChallenge);
        _tmpDailyChallenge = _tmp_8 != 0;
        final boolean _tmpSkipped;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSkipped);
        _tmpSkipped = _tmp_9 != 0;
        final int _tmpLife;
        _tmpLife = _cursor.getInt(_cursorIndexOfLife);
        final List<Integer> _tmpNgCells;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfNgCells)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfNgCells);
        }
        _tmpNgCells = converters.stringToIntList(_tmp_10);
        final List<Integer> _tmpFilledCells;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfFilledCells)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfFilledCells);
        }
        _tmpFilledCells = converters.stringToIntList(_tmp_11);
        // At most one row exists because of LIMIT 1, so exactly one Puzzle is built here.
        _result = new Puzzle(_tmpPuzzleId,_tmpDisplayNumber,_tmpType,_tmpLevel,_tmpSize,_tmpQuestion,_tmpAnswer,_tmpGroup,_tmpInequalityH,_tmpInequalityV,_tmpStatus,_tmpEditing,_tmpMemo,_tmpStartDatetime,_tmpEndDatetime,_tmpPlaytime,_tmpDailyChallenge,_tmpSkipped,_tmpLife,_tmpNgCells,_tmpFilledCells);
      } else {
        // Null tells the caller that no puzzle is left under these filters, so callers must check
        // for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the puzzle with one id, and emits again after every write to the puzzle table, including
  // writes that touch other rows.
  @Override
  public Flow<Puzzle> observeById(final int puzzleId) {
    final String _sql = "SELECT * FROM puzzle WHERE puzzle_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here and reused on every rerun of the flow.
    _statement.bindLong(_argIndex, puzzleId);
    return CoroutinesRoom.createFlow(database, false, new String[] {"puzzle"}, new Callable<Puzzle>() {
      @Override
      public Puzzle call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfPuzzleId = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_id");
          final int _cursorIndexOfDisplayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "display_number");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_type");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_size");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfInequalityH = CursorUtil.getColumnIndexOrThrow(_cursor, "inequality_h");
          final int _cursorIndexOfInequalityV = CursorUtil.getColumnIndexOrThrow(_cursor, "inequality_v");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "puzzle_status");
          final int _cursorIndexOfEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "editing");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfStartDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_datetime");
          final int _cursorIndexOfEndDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_datetime");
          final int _cursorIndexOfPlaytime = CursorUtil.getColumnIndexOrThrow(_cursor, "playtime");
          final int _cursorIndexOfDailyChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_challenge");
          final int _cursorIndexOfSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "skipped");
          final int _cursorIndexOfLife = CursorUtil.getColumnIndexOrThrow(_cursor, "life");
          final int _cursorIndexOfNgCells = CursorUtil.getColumnIndexOrThrow(_cursor, "ng_cells");
          final int _cursorIndexOfFilledCells = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_cells");
          final Puzzle _result;
          // If no row has this id the flow emits null; it emits a Puzzle on a later rerun once a
          // write makes such a row exist.
          if (_cursor.moveToFirst()) {
            final int _tmpPuzzleId;
            _tmpPuzzleId = _cursor.getInt(_cursorIndexOfPuzzleId);
            final String _tmpDisplayNumber;
            if (_cursor.isNull(_cursorIndexOfDisplayNumber)) {
              _tmpDisplayNumber = null;
            } else {
              _tmpDisplayNumber = _cursor.getString(_cursorIndexOfDisplayNumber);
            }
            final PuzzleType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = converters.stringToType(_tmp);
            final PuzzleLevel _tmpLevel;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLevel);
            }
            _tmpLevel = converters.stringToLevel(_tmp_1);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final String _tmpGroup;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
              _tmpGroup = null;
            } else {
              _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            }
            final String _tmpInequalityH;
            if (_cursor.isNull(_cursorIndexOfInequalityH)) {
              _tmpInequalityH = null;
            } else {
              _tmpInequalityH = _cursor.getString(_cursorIndexOfInequalityH);
            }
            final String _tmpInequalityV;
            if (_cursor.isNull(_cursorIndexOfInequalityV)) {
              _tmpInequalityV = null;
            } else {
              _tmpInequalityV = _cursor.getString(_cursorIndexOfInequalityV);
            }
            final PuzzleStatus _tmpStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = converters.stringToStatus(_tmp_2);
            final String _tmpEditing;
            if (_cursor.isNull(_cursorIndexOfEditing)) {
              _tmpEditing = null;
            } else {
              _tmpEditing = _cursor.getString(_cursorIndexOfEditing);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final Date _tmpStartDatetime;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStartDatetime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfStartDatetime);
            }
            _tmpStartDatetime = converters.timestampToDate(_tmp_3);
            final Date _tmpEndDatetime;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEndDatetime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfEndDatetime);
            }
            _tmpEndDatetime = converters.timestampToDate(_tmp_4);
            final int _tmpPlaytime;
            _tmpPlaytime = _cursor.getInt(_cursorIndexOfPlaytime);
            final boolean _tmpDailyChallenge;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDailyChallenge);
            _tmpDailyChallenge = _tmp_5 != 0;
            final boolean _tmpSkipped;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSkipped);
            _tmpSkipped = _tmp_6 != 0;
            final int _tmpLife;
            _tmpLife = _cursor.getInt(_cursorIndexOfLife);
            final List<Integer> _tmpNgCells;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfNgCells)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfNgCells);
            }
            _tmpNgCells = converters.stringToIntList(_tmp_7);
            final List<Integer> _tmpFilledCells;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfFilledCells)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfFilledCells);
            }
            _tmpFilledCells = converters.stringToIntList(_tmp_8);
            // A new Puzzle object is built on every run, so collectors receive a fresh instance
            // after each table change.
            _result = new Puzzle(_tmpPuzzleId,_tmpDisplayNumber,_tmpType,_tmpLevel,_tmpSize,_tmpQuestion,_tmpAnswer,_tmpGroup,_tmpInequalityH,_tmpInequalityV,_tmpStatus,_tmpEditing,_tmpMemo,_tmpStartDatetime,_tmpEndDatetime,_tmpPlaytime,_tmpDailyChallenge,_tmpSkipped,_tmpLife,_tmpNgCells,_tmpFilledCells);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the Callable is collected, as for the other flows.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Rewrites all columns of the row with the puzzle's id inside a transaction; a puzzle whose id
  // has no row changes nothing.
  @Override
  public void update(final Puzzle puzzle) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds through updateAdapter's bind and executes once; the returned changed-row
      // count is not used.
      updateAdapter.handle(puzzle);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Saves in-game progress for one puzzle: editing and memo text and the two cell lists, written
  // by one statement in one transaction so they are not stored half-updated.
  @Override
  public void updateProgress(final int puzzleId, final String editing, final String memo,
      final List<Integer> ngCells, final List<Integer> filledCells) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateEditingStatement.acquire();
    int _argIndex = 1;
    // editing and memo may be null; each then binds NULL.
    if (editing == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, editing);
    }
    _argIndex = 2;
    if (memo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, memo);
    }
    _argIndex = 3;
    // The lists are converted to text and bound without a null check, so the converter must return
    // a non-null string here, as in the adapters.
    final String _tmp = converters.intListToString(ngCells);
    _stmt.bindString(_argIndex, _tmp);
    _argIndex = 4;
    final String _tmp_1 = converters.intListToString(filledCells);
    _stmt.bindString(_argIndex, _tmp_1);
    _argIndex = 5;
    // The key goes last at index 5, matching WHERE puzzle_id = ?.
    _stmt.bindLong(_argIndex, puzzleId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after the transaction ends, whether or not the update threw.
      updateEditingStatement.release(_stmt);
    }
  }

  // Stores a new life value for one puzzle; no range check is made here, so a negative or
  // oversized value is stored as it is.
  @Override
  public void updateLife(final int puzzleId, final int life) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = setLifeStatement.acquire();
    int _argIndex = 1;
    // life first and puzzleId second, the reverse of the method's parameter order, matching SET
    // life = ? WHERE puzzle_id = ?.
    _stmt.bindLong(_argIndex, life);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, puzzleId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      setLifeStatement.release(_stmt);
    }
  }

  // Overwrites playtime for one puzzle; the value replaces the stored one rather than being added
  // to it.
  @Override
  public void updatePlaytime(final int puzzleId, final int playtime) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = setPlaytimeStatement.acquire();
    int _argIndex = 1;
    // Parameter order follows the SQL: the playtime at 1, the id at 2.
    _stmt.bindLong(_argIndex, playtime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, puzzleId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      setPlaytimeStatement.release(_stmt);
    }
  }

  // Emits the smallest playtime among non-daily puzzles with the given status, refreshed on every
  // puzzle table change.
  @Override
  public Flow<Integer> getMinPlaytimeByStatus(final PuzzleStatus status) {
    // MIN over no rows gives one row holding NULL, so with no matching puzzles the flow emits null
    // rather than 0.
    final String _sql = "SELECT MIN(playtime) FROM puzzle WHERE puzzle_status = ? AND daily_challenge = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    String _tmp = converters.statusToString(status);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    return CoroutinesRoom.createFlow(database, false, new String[] {"puzzle"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // This isNull check is what turns that NULL into a null Integer; reading with getInt
            // alone would lose the difference between no puzzles and a real value.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  // Emits the number of daily puzzles with the given status and counts again on each puzzle table
  // change.
  @Override
  public Flow<Integer> observeDailyCountByStatus(final PuzzleStatus status) {
    final String _sql = "SELECT COUNT(*) FROM puzzle WHERE puzzle_status = ? AND daily_challenge = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    String _tmp = converters.statusToString(status);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    return CoroutinesRoom.createFlow(database, false, new String[] {"puzzle"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // COUNT(*) gives exactly one non-NULL value, so the emitted number is the count,
            // including 0 when no puzzle matches.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  // Same count as observeDailyCountByStatus but for non-daily puzzles; together the two counts
  // cover every row with that status whose daily_challenge holds 1 or 0.
  @Override
  public Flow<Integer> observeCountByStatus(final PuzzleStatus status) {
    final String _sql = "SELECT COUNT(*) FROM puzzle WHERE puzzle_status = ? AND daily_challenge = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    String _tmp = converters.statusToString(status);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // Only the puzzle table is watched, so the count is emitted again on any puzzle write, even
    // one that leaves the count unchanged.
    return CoroutinesRoom.createFlow(database, false, new String[] {"puzzle"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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
}
