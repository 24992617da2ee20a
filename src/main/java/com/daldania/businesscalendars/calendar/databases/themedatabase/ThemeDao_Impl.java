/*
 * Stores and loads theme records in the themes table through Room. insert upserts a ThemeData
 * inside a transaction and returns its row id. getById runs a one-parameter query and maps the
 * first row, if there is one, back into a ThemeData, closing the cursor and releasing the query on
 * every path.
 */
package com.daldania.businesscalendars.calendar.databases.themedatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ThemeDao_Impl implements ThemeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ThemeData> __insertionAdapterOfThemeData;

  public ThemeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThemeData = new EntityInsertionAdapter<ThemeData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE overwrites an existing row with the same id instead of failing on the key.
        return "INSERT OR REPLACE INTO `themes` (`id`,`theme`,`theme_background`,`downloaded`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ThemeData value) {
        // A null id lets SQLite assign the next key.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        statement.bindString(2, value.getThemePath());
        statement.bindString(3, value.getThemeBackgroundPath());
        // The boolean is stored as 1 or 0, and getById reads any nonzero value back as true.
        statement.bindLong(4, value.isDownloaded() ? 1 : 0);
      }
    };
  }

  @Override
  public long insert(final ThemeData event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or the given id when an existing row was replaced.
      final long _result = __insertionAdapterOfThemeData.insertAndReturnId(event);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ThemeData getById(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM themes WHERE id = ?", 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfThemePath = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfThemeBackgroundPath = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_background");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      // When no row matches, the method returns null instead of throwing, so callers must handle a
      // missing theme.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Only the first row is read, and id is unique, so there is at most one.
      final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
      return new ThemeData(_tmpId, _cursor.getString(_cursorIndexOfThemePath),
          _cursor.getString(_cursorIndexOfThemeBackgroundPath), _cursor.getInt(_cursorIndexOfIsDownloaded) != 0);
    } finally {
      _cursor.close();
      // Released in the finally block so the pooled query goes back even if mapping throws.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
