/*
 * Implements EventsDao over a Room database. Writes go through a reusable insertion adapter or a
 * shared UPDATE statement, each inside a transaction. Reads build a pooled RoomSQLiteQuery, bind
 * its arguments and pass it to queryEvents for whole rows, or to queryIds for a single id column.
 * List arguments are expanded into one placeholder per element before binding. Every method shares
 * the database handle and the Converters instance, and two static accessors hand these to other
 * code in the package.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daldania.businesscalendars.calendar.databases.object.Event;
import com.daldania.businesscalendars.calendar.databases.object.EventType;
import com.daldania.businesscalendars.calendar.helpers.Converters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Data access for the events table. Every query that returns whole events maps its rows through
 * EventsDao_Impl$10 (one-time events and lists) or EventsDao_Impl$11 (repeating events).
 */
@SuppressWarnings("unchecked")
public final class EventsDao_Impl implements EventsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  /**
   * Turns the repetition exceptions list into the single text value bound at position 17.
   */
  private final Converters __converters = new Converters();

  /**
   * Reused for every flag update; acquire and release bracket each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateEventFlags;

  public EventsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column n of this list takes placeholder n, in the order bind fills them below; a row
        // whose id already exists is replaced.
        return "INSERT OR REPLACE INTO `events` (`id`,`start_ts`,`end_ts`,`title`,`location`,`url`,`description`,`reminder_1_minutes`,`reminder_2_minutes`,`reminder_3_minutes`,`reminder_1_type`,`reminder_2_type`,`reminder_3_type`,`repeat_interval`,`repeat_rule`,`repeat_limit`,`repetition_exceptions`,`attendees`,`import_id`,`time_zone`,`flags`,`event_type`,`parent_id`,`last_updated`,`source`,`availability`,`color`,`type`,`interesting_id`,`enable_notify_interesting`,`sub_task`,`complete_status`,`alarm`,`meeting_link`,`meeting_event`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Event value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        statement.bindLong(2, value.getStartTS());
        statement.bindLong(3, value.getEndTS());
        // Nullable text fields go through bindString, so a null value becomes SQL NULL.
        bindString(statement, 4, value.getTitle());
        bindString(statement, 5, value.getLocation());
        bindString(statement, 6, value.getUrl());
        bindString(statement, 7, value.getDescription());
        statement.bindLong(8, value.getReminder1Minutes());
        statement.bindLong(9, value.getReminder2Minutes());
        statement.bindLong(10, value.getReminder3Minutes());
        statement.bindLong(11, value.getReminder1Type());
        statement.bindLong(12, value.getReminder2Type());
        statement.bindLong(13, value.getReminder3Type());
        statement.bindLong(14, value.getRepeatInterval());
        statement.bindLong(15, value.getRepeatRule());
        statement.bindLong(16, value.getRepeatLimit());
        bindString(statement, 17, __converters.serializeStringList(value.getRepetitionExceptions()));
        bindString(statement, 18, value.getAttendees());
        bindString(statement, 19, value.getImportId());
        bindString(statement, 20, value.getTimeZone());
        statement.bindLong(21, value.getFlags());
        statement.bindLong(22, value.getEventType());
        statement.bindLong(23, value.getParentId());
        statement.bindLong(24, value.getLastUpdated());
        bindString(statement, 25, value.getSource());
        statement.bindLong(26, value.getAvailability());
        statement.bindLong(27, value.getColor());
        statement.bindLong(28, value.getType());
        statement.bindLong(29, value.getInterestingId());
        statement.bindLong(30, value.getEnableNotifyInteresting());
        bindString(statement, 31, value.getSubTask());
        statement.bindLong(32, value.getCompleteStatus());
        statement.bindLong(33, value.getAlarm());
        bindString(statement, 34, value.getMeetingLink());
        statement.bindLong(35, value.getMeetingEvent());
      }
    };
    this.__preparedStmtOfUpdateEventFlags = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE events SET flags = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Binds null as SQL NULL and any other value as text.
   */
  private static void bindString(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Package-level accessor to the private database handle.
   */
  static RoomDatabase getDb(final EventsDao_Impl dao) {
    return dao.__db;
  }

  /**
   * Package-level accessor to the shared Converters instance.
   */
  static Converters getConverters(final EventsDao_Impl dao) {
    return dao.__converters;
  }

  @Override
  public long insertOrUpdate(final Event event) {
    // Runs the insert in a transaction that commits only if insertAndReturnId returns; the row id
    // it gives is passed back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfEvent.insertAndReturnId(event);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Picks the row mapper by the repeating flag and gives it the statement and this DAO. Any
   * exception from the mapper comes out wrapped in a RuntimeException, so callers face no checked
   * exceptions.
   */
  private List<Event> queryEvents(final RoomSQLiteQuery _statement, final boolean repeating) {
    __db.assertNotSuspendingTransaction();
    try {
      if (repeating) {
        final EventsDao_Impl$11 _callable = new EventsDao_Impl$11();
        _callable._statement = _statement;
        _callable.dao = this;
        return _callable.call();
      }
      final EventsDao_Impl$10 _callable = new EventsDao_Impl$10();
      _callable._statement = _statement;
      _callable.dao = this;
      return _callable.call();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * First row or null, for the id lookups that expect at most one match.
   */
  private Event firstOrNull(final List<Event> events) {
    return events.isEmpty() ? null : events.get(0);
  }

  /**
   * Binds toTS first and fromTS second, because both range queries put their start_ts <= ? test
   * before the test that takes fromTS. With fromTS 1000 and toTS 2000, a one-time event from 1500
   * to 2500 passes, since 1500 <= 2000 and 2500 >= 1000.
   */
  private RoomSQLiteQuery rangeQuery(final String _sql, final long fromTS, final long toTS) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, toTS);
    _statement.bindLong(2, fromTS);
    return _statement;
  }

  private RoomSQLiteQuery idQuery(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE id = ?", 1);
    _statement.bindLong(1, id);
    return _statement;
  }

  @Override
  public List<Event> getAllEvents() {
    return queryEvents(RoomSQLiteQuery.acquire("SELECT * FROM events", 0), false);
  }

  @Override
  public List<Event> getOneTimeEventsFromTo(final long fromTS, final long toTS) {
    return queryEvents(rangeQuery("SELECT * FROM events WHERE repeat_interval = 0 AND start_ts <= ? AND end_ts >= ?", fromTS, toTS), false);
  }

  @Override
  public List<Event> getRepeatableEventsFromTo(final long fromTS, final long toTS) {
    // A repeat_limit of 0 or below passes whatever fromTS is; any other limit must not be earlier
    // than fromTS.
    return queryEvents(rangeQuery("SELECT * FROM events WHERE repeat_interval != 0 AND start_ts <= ? AND (repeat_limit <= 0 OR repeat_limit >= ?)", fromTS, toTS), true);
  }

  @Override
  public List<Event> getEventsForSearch(final String searchQuery) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE title LIKE ? OR location LIKE ? OR description LIKE ?", 3);
    // The same search string fills all three LIKE placeholders.
    for (int _argIndex = 1; _argIndex <= 3; _argIndex++) {
      _statement.bindString(_argIndex, searchQuery);
    }
    return queryEvents(_statement, false);
  }

  @Override
  public List<Event> getEventsByIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM events WHERE id IN (");
    // One placeholder per id: ids 4, 7 and 9 build IN (?,?,?) and bind 4, 7 and 9 to positions 1
    // to 3.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.size());
    int _argIndex = 1;
    for (Long _item : ids) {
      _statement.bindLong(_argIndex++, _item);
    }
    return queryEvents(_statement, false);
  }

  @Override
  public Event getEventWithId(final long id) {
    // All three id lookups run the same query and keep the first row, or null.
    return firstOrNull(queryEvents(idQuery(id), false));
  }

  @Override
  public Event getEventOrTaskWithId(final long id) {
    return firstOrNull(queryEvents(idQuery(id), false));
  }

  @Override
  public Event getEventById(final long id) {
    return firstOrNull(queryEvents(idQuery(id), false));
  }

  @Override
  public Long getEventIdWithImportId(final String importId) {
    // LIKE lets % and _ in importId act as wildcards; the first matching id is returned, or null
    // when none match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM events WHERE import_id LIKE ?", 1);
    _statement.bindString(1, importId);
    final List<Long> _ids = queryIds(_statement);
    return _ids.isEmpty() ? null : _ids.get(0);
  }

  @Override
  public List<Long> getEventIdsByEventType(final List<Long> eventTypeIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id FROM events WHERE event_type IN (");
    StringUtil.appendPlaceholders(_stringBuilder, eventTypeIds.size());
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), eventTypeIds.size());
    int _argIndex = 1;
    for (Long _item : eventTypeIds) {
      _statement.bindLong(_argIndex++, _item);
    }
    return queryIds(_statement);
  }

  /**
   * Reads column 0 of each row as a long and keeps NULL as a null entry; the cursor and the pooled
   * query are freed in finally even if reading fails.
   */
  private List<Long> queryIds(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getLong(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EventType getEventTypeWithCalDAVCalendarId(final int calendarId) {
    // Builds a fresh EventTypesDao_Impl on the same database for each call and delegates to it.
    return new EventTypesDao_Impl(__db).getEventTypeWithCalDAVCalendarId(calendarId);
  }

  @Override
  public void updateCompletedStatus(final long id, final int flags) {
    // Runs the same UPDATE as updateEventFlags, so it simply delegates.
    updateEventFlags(id, flags);
  }

  @Override
  public void updateEventFlags(final long id, final int flags) {
    __db.assertNotSuspendingTransaction();
    // flags takes placeholder 1 and id takes placeholder 2, matching SET flags = ? WHERE id = ?.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEventFlags.acquire();
    _stmt.bindLong(1, flags);
    _stmt.bindLong(2, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally, so the shared statement is handed back even if the update
      // or the transaction throws.
      __preparedStmtOfUpdateEventFlags.release(_stmt);
    }
  }

  @Override
  public void deleteEvents(final List<Long> ids) {
    executeWithList("DELETE FROM events WHERE id IN (", ids);
  }

  @Override
  public void deleteEventsWithCalendarIds(final List<Integer> calendarIds) {
    executeWithList("DELETE FROM events WHERE event_type IN (SELECT id FROM event_types WHERE caldav_calendar_id IN (", calendarIds);
  }

  /**
   * Shared by both deletes. It builds the SQL from the given start, one placeholder per value and
   * the closing brackets. It binds each value as a long, so Integer calendar ids work as well as
   * Long ids, and runs the statement in a transaction.
   */
  private void executeWithList(final String _sqlStart, final List<? extends Number> values) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_sqlStart);
    StringUtil.appendPlaceholders(_stringBuilder, values.size());
    // A start that opens a subquery leaves two brackets open and needs two closers: calendar ids 1
    // and 2 end the SQL with IN (?,?)).
    _stringBuilder.append(_sqlStart.contains("(SELECT") ? "))" : ")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (Number _item : values) {
      _stmt.bindLong(_argIndex++, _item.longValue());
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Lists Converters because the repetition exceptions column is converted through it.
    return Arrays.<Class<?>>asList(Converters.class);
  }
}
