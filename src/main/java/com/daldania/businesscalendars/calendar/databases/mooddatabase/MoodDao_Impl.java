/*
 * Reads and writes mood records in the moods table through Room. The constructor prepares an
 * upsert adapter and a reusable delete statement. insert and deleteById each wrap their write in a
 * transaction. getAll and getByTimeRange build a query and hand it to the private query method,
 * which maps each cursor row into a MoodData and then frees the cursor and the statement. Each
 * public call first asserts that it is not inside a suspending transaction.
 */
package com.daldania.businesscalendars.calendar.databases.mooddatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MoodDao_Impl implements MoodDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MoodData> __insertionAdapterOfMoodData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public MoodDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMoodData = new EntityInsertionAdapter<MoodData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE: when a row with the same id already exists, it is deleted and
        // rewritten, so saving an edited mood overwrites it instead of failing on the primary key.
        return "INSERT OR REPLACE INTO `moods` (`id`,`mood_icon`,`mood_name`,`mood_time`,`mood_description`,`mood_list_image`,`mood_scores`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MoodData value) {
        // A null id binds SQL NULL, which lets AUTOINCREMENT pick the key: a MoodData with a null
        // id, saved after rows 1 to 5 with none ever deleted, gets id 6.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        // Positions 2 to 7 follow the column list in createQuery. Reordering one without the other
        // writes values into the wrong columns.
        statement.bindString(2, value.getMoodIcon());
        statement.bindString(3, value.getMoodName());
        statement.bindLong(4, value.getMoodTime());
        statement.bindString(5, value.getMoodDescription());
        statement.bindString(6, value.getMoodListImage());
        statement.bindLong(7, value.getMoodScores());
      }
    };
    // SharedSQLiteStatement compiles the delete once and reuses it across calls.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM moods WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final MoodData event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row, which after a replace equals the given id.
      final long _result = __insertionAdapterOfMoodData.insertAndReturnId(event);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outer finally, so the shared statement is handed back even if the
      // transaction throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<MoodData> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM moods", 0));
  }

  @Override
  public List<MoodData> getByTimeRange(final long fromTS, final long toTS) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM moods WHERE mood_time <= ? AND mood_time >= ?", 2);
    // Placeholder 1 is the upper bound and placeholder 2 the lower, matching their order in the
    // SQL. Both ends are inclusive: fromTS 100 and toTS 200 return moods at 100, 150 and 200. When
    // fromTS is greater than toTS, the result is an empty list.
    _statement.bindLong(1, toTS);
    _statement.bindLong(2, fromTS);
    return query(_statement);
  }

  private List<MoodData> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMoodIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "mood_icon");
      final int _cursorIndexOfMoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "mood_name");
      final int _cursorIndexOfMoodTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mood_time");
      final int _cursorIndexOfMoodDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "mood_description");
      final int _cursorIndexOfMoodListImage = CursorUtil.getColumnIndexOrThrow(_cursor, "mood_list_image");
      final int _cursorIndexOfMoodScores = CursorUtil.getColumnIndexOrThrow(_cursor, "mood_scores");
      // The cursor count only presizes the list; an empty result gives an empty list, never null.
      final List<MoodData> _result = new ArrayList<MoodData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Only id can be NULL; the other columns are read directly because the schema makes them
        // NOT NULL.
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        _result.add(new MoodData(_tmpId, _cursor.getString(_cursorIndexOfMoodIcon), _cursor.getString(_cursorIndexOfMoodName),
            _cursor.getLong(_cursorIndexOfMoodTime), _cursor.getString(_cursorIndexOfMoodDescription),
            _cursor.getString(_cursorIndexOfMoodListImage), _cursor.getLong(_cursorIndexOfMoodScores)));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including when a column
      // lookup throws because a column is missing.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
