/*
 * Stores and looks up per-widget rows in the widgets table through Room. The constructor builds
 * one insert-or-replace adapter and one reusable delete statement, both bound to the same
 * database, while the lookup builds and releases a fresh query on each call. Both query methods
 * assert that no suspending transaction is active before touching the database.
 */
package com.daldania.businesscalendars.calendar.interfaces;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daldania.businesscalendars.calendar.databases.object.Widget;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WidgetsDao_Impl implements WidgetsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Widget> __insertionAdapterOfWidget;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByWidgetId;

  public WidgetsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE replaces a conflicting existing row instead of failing the insert.
    this.__insertionAdapterOfWidget = new EntityInsertionAdapter<Widget>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `widgets` (`id`,`widget_id`,`period`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Widget value) {
        // A null id is bound as NULL rather than unboxed, which would throw NullPointerException.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        statement.bindLong(2, value.getWidgetId());
        statement.bindLong(3, value.getPeriod());
      }
    };
    // The delete SQL is compiled once and shared. acquire and release must pair up around each
    // use.
    this.__preparedStmtOfDeleteByWidgetId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM widgets WHERE widget_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteByWidgetId(final int widgetId) {
    // The delete runs in its own transaction. The outer finally returns the statement to the
    // shared holder even if the transaction throws.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByWidgetId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, widgetId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByWidgetId.release(_stmt);
    }
  }

  @Override
  public Widget findByWidgetId(final int widgetId) {
    final String _sql = "SELECT * FROM widgets WHERE widget_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final Widget _result;
      // Only the first matching row is mapped; with no match the method returns null.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpWidgetId;
        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        final int _tmpPeriod;
        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
        _result = new Widget(_tmpId,_tmpWidgetId,_tmpPeriod);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to Room's pool only after the cursor is closed.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Widget columns are plain numbers, so no type converters are needed.
    return Collections.emptyList();
  }
}
