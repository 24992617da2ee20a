/*
 * Runs the event_types queries against a Room database. One insertion adapter and one deletion
 * adapter are built in the constructor and reused for every write, and each write runs in its own
 * transaction. Each read acquires a pooled RoomSQLiteQuery, binds its arguments and maps the
 * cursor: whole-row reads go through query, and queryOne adds a first-row-or-null step for single
 * lookups. The title and colour lookups read their single column directly at position 0.
 */
package com.daldania.businesscalendars.calendar.interfaces;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daldania.businesscalendars.calendar.databases.object.EventType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the event_types table.
 */
@SuppressWarnings("unchecked")
public final class EventTypesDao_Impl implements EventTypesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventType> __insertionAdapterOfEventType;

  private final EntityDeletionOrUpdateAdapter<EventType> __deletionAdapterOfEventType;

  public EventTypesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventType = new EntityInsertionAdapter<EventType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder n takes column n of this list, which is the order bind fills below; a row
        // whose id already exists is replaced.
        return "INSERT OR REPLACE INTO `event_types` (`id`,`title`,`color`,`caldav_calendar_id`,`caldav_display_name`,`caldav_email`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventType value) {
        // A null id is stored as NULL instead of a number.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        statement.bindString(2, value.getTitle());
        statement.bindLong(3, value.getColor());
        statement.bindLong(4, value.getCaldavCalendarId());
        statement.bindString(5, value.getCaldavDisplayName());
        statement.bindString(6, value.getCaldavEmail());
      }
    };
    this.__deletionAdapterOfEventType = new EntityDeletionOrUpdateAdapter<EventType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `event_types` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventType value) {
        // With a null id the statement tests id = NULL, which SQL never treats as true, so nothing
        // is deleted.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public long insertOrUpdate(final EventType eventType) {
    // The commit happens only when setTransactionSuccessful runs; if the insert throws,
    // endTransaction in finally rolls it back. The result is the row id that insertAndReturnId
    // returns.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfEventType.insertAndReturnId(eventType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEventTypes(final List<EventType> eventTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each listed type with the same compiled statement inside one transaction, so a
      // failure leaves none of them deleted; an empty list changes nothing.
      __deletionAdapterOfEventType.handleMultiple(eventTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Shared row mapper: column positions are looked up by name once, throwing if any is missing,
   * and then each row becomes an EventType. An empty result gives an empty list, never null.
   */
  private List<EventType> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfCaldavCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "caldav_calendar_id");
      final int _cursorIndexOfCaldavDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "caldav_display_name");
      final int _cursorIndexOfCaldavEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "caldav_email");
      final List<EventType> _result = new ArrayList<EventType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        _result.add(new EventType(_tmpId, _cursor.getString(_cursorIndexOfTitle), _cursor.getInt(_cursorIndexOfColor),
            _cursor.getInt(_cursorIndexOfCaldavCalendarId), _cursor.getString(_cursorIndexOfCaldavDisplayName),
            _cursor.getString(_cursorIndexOfCaldavEmail)));
      }
      return _result;
    } finally {
      // Closing and releasing in finally returns the pooled query even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds its one argument as a long, so an int calendar id of 3 is bound as 3L, and keeps only
   * the first row; no row gives null.
   */
  private EventType queryOne(final String _sql, final long value) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, value);
    final List<EventType> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<EventType> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM event_types ORDER BY title ASC", 0));
  }

  @Override
  public EventType getEventTypeWithId(final long id) {
    return queryOne("SELECT * FROM event_types WHERE id = ?", id);
  }

  @Override
  public EventType getEventTypeWithCalDAVCalendarId(final int calendarId) {
    return queryOne("SELECT * FROM event_types WHERE caldav_calendar_id = ?", calendarId);
  }

  /**
   * Runs the same SQL as getEventTypeWithCalDAVCalendarId, so it returns the same row.
   */
  @Override
  public EventType getEventTypeByCalendarId(final int calendarId) {
    return queryOne("SELECT * FROM event_types WHERE caldav_calendar_id = ?", calendarId);
  }

  @Override
  public Long getEventTypeIdWithTitle(final String title) {
    // NOCASE makes the comparison ignore ASCII letter case, so asking for work finds a type titled
    // Work.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM event_types WHERE title = ? COLLATE NOCASE", 1);
    _statement.bindString(1, title);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Null when no row matches or the id column holds NULL; otherwise the first row's id.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getEventTypeColors(final long eventTypeId) {
    // The same id fills both placeholders. UNION drops duplicates across the two halves: a type
    // coloured 5 whose events carry 5, 8 and 0 yields 5 and 8, because 0 is filtered out and the
    // second 5 merges with the first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT color FROM event_types WHERE id = ? UNION SELECT DISTINCT color FROM events WHERE event_type = ? AND color != 0", 2);
    _statement.bindLong(1, eventTypeId);
    _statement.bindLong(2, eventTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getInt(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since every column maps to a plain string or number.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
