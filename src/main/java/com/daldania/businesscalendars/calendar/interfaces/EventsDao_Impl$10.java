/*
 * Runs a prepared query against the owning DAO's database and turns every returned row into an
 * Event. The list is handed back as a Callable result, so the caller chooses the thread or
 * observer that runs it. The caller must set _statement and dao before call(). call() reaches the
 * database and converters through EventsDao_Impl's static accessors, resolves each column index
 * once, then walks the cursor and builds one Event per row in cursor order. The cursor is closed
 * at the end of each call, but the query object is released only in finalize, so call() can run
 * more than once on the same statement.
 */
package com.daldania.businesscalendars.calendar.interfaces;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.daldania.businesscalendars.calendar.databases.object.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class EventsDao_Impl$10 implements Callable<List<Event>> {
      /**
       * Query with its arguments already bound. call() reads it but never releases it, so the same
       * statement serves every call until this object is collected.
       */
      RoomSQLiteQuery _statement;
      // Owning DAO; supplies the database and the type converters.
      EventsDao_Impl dao;

      /**
       * Returns the query to Room's pool only when this object is garbage-collected, since call()
       * leaves the statement open for reuse. Until then the pooled query stays held by this
       * object.
       */
      @Override
      protected  void finalize() {
        _statement.release();
      }

      /**
       * Either returns a list, which is empty when nothing matches, or propagates the exception
       * thrown by the query, a missing column or the converter.
       */
      @Nullable
      @Override
      public List<Event> call() throws Exception {
        // The false flag tells DBUtil not to copy the cursor into memory, and the null passes no
        // cancellation signal, so nothing outside can stop the query once it starts.
        final Cursor _cursor = DBUtil.query(EventsDao_Impl.getDb(dao), _statement, false, null);
        try {
          // All indexes are resolved before the loop. A column absent from the result fails here
          // with an exception instead of partway through the list, because getColumnIndexOrThrow
          // throws rather than returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartTs = CursorUtil.getColumnIndexOrThrow(_cursor, "start_ts");
          final int _cursorIndexOfEndTs = CursorUtil.getColumnIndexOrThrow(_cursor, "end_ts");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfReminder1Minutes = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_1_minutes");
          final int _cursorIndexOfReminder2Minutes = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_2_minutes");
          final int _cursorIndexOfReminder3Minutes = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_3_minutes");
          final int _cursorIndexOfReminder1Type = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_1_type");
          final int _cursorIndexOfReminder2Type = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_2_type");
          final int _cursorIndexOfReminder3Type = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_3_type");
          final int _cursorIndexOfRepeatInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_interval");
          final int _cursorIndexOfRepeatRule = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_rule");
          final int _cursorIndexOfRepeatLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_limit");
          final int _cursorIndexOfRepetitionExceptions = CursorUtil.getColumnIndexOrThrow(_cursor, "repetition_exceptions");
          final int _cursorIndexOfAttendees = CursorUtil.getColumnIndexOrThrow(_cursor, "attendees");
          final int _cursorIndexOfImportId = CursorUtil.getColumnIndexOrThrow(_cursor, "import_id");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInterestingId = CursorUtil.getColumnIndexOrThrow(_cursor, "interesting_id");
          final int _cursorIndexOfEnableNotifyInteresting = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_notify_interesting");
          final int _cursorIndexOfSubTask = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_task");
          final int _cursorIndexOfCompleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_status");
          final int _cursorIndexOfAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm");
          final int _cursorIndexOfMeetingLink = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_link");
          final int _cursorIndexOfMeetingEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "meeting_event");
          // Sized to the row count so that adding every row never has to grow the backing array.
          final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
          // The cursor starts before the first row, so an empty result skips the loop entirely and
          // an empty list is returned.
          while(_cursor.moveToNext()) {
            final Event _item;
            final Long _tmpId;
            // id is kept as a boxed Long so that a NULL id stays null instead of being read as a
            // number by getLong.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            // Primitive columns such as the start and end times are read with no null check; a
            // NULL here comes back as 0 from an SQLite cursor rather than failing.
            final long _tmpStartTs;
            _tmpStartTs = _cursor.getLong(_cursorIndexOfStartTs);
            final long _tmpEndTs;
            _tmpEndTs = _cursor.getLong(_cursorIndexOfEndTs);
            final String _tmpTitle;
            // Each text column checks isNull first, so a NULL stays null instead of depending on
            // what getString returns for it.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // The three reminder minute and type pairs are read as plain ints, with NULL read as 0
            // like the other primitive columns.
            final int _tmpReminder1Minutes;
            _tmpReminder1Minutes = _cursor.getInt(_cursorIndexOfReminder1Minutes);
            final int _tmpReminder2Minutes;
            _tmpReminder2Minutes = _cursor.getInt(_cursorIndexOfReminder2Minutes);
            final int _tmpReminder3Minutes;
            _tmpReminder3Minutes = _cursor.getInt(_cursorIndexOfReminder3Minutes);
            final int _tmpReminder1Type;
            _tmpReminder1Type = _cursor.getInt(_cursorIndexOfReminder1Type);
            final int _tmpReminder2Type;
            _tmpReminder2Type = _cursor.getInt(_cursorIndexOfReminder2Type);
            final int _tmpReminder3Type;
            _tmpReminder3Type = _cursor.getInt(_cursorIndexOfReminder3Type);
            final int _tmpRepeatInterval;
            _tmpRepeatInterval = _cursor.getInt(_cursorIndexOfRepeatInterval);
            final int _tmpRepeatRule;
            _tmpRepeatRule = _cursor.getInt(_cursorIndexOfRepeatRule);
            // repeat_limit is read with getLong, unlike the int repeat columns around it, so large
            // values are not truncated.
            final long _tmpRepeatLimit;
            _tmpRepeatLimit = _cursor.getLong(_cursorIndexOfRepeatLimit);
            final ArrayList<String> _tmpRepetitionExceptions;
            final String _tmp;
            // The stored text for the exceptions column is read as is, including NULL, before it
            // is converted.
            if (_cursor.isNull(_cursorIndexOfRepetitionExceptions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRepetitionExceptions);
            }
            // The DAO's shared converters turn the text, which may be null, into an ArrayList of
            // strings. How null or empty text is decoded is decided by stringToList, not here.
            _tmpRepetitionExceptions = EventsDao_Impl.getConverters(dao).stringToList(_tmp);
            final String _tmpAttendees;
            if (_cursor.isNull(_cursorIndexOfAttendees)) {
              _tmpAttendees = null;
            } else {
              _tmpAttendees = _cursor.getString(_cursorIndexOfAttendees);
            }
            final String _tmpImportId;
            if (_cursor.isNull(_cursorIndexOfImportId)) {
              _tmpImportId = null;
            } else {
              _tmpImportId = _cursor.getString(_cursorIndexOfImportId);
            }
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final int _tmpFlags;
            _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
            // event_type, parent_id and last_updated are read as longs; a NULL in any of them
            // becomes 0.
            final long _tmpEventType;
            _tmpEventType = _cursor.getLong(_cursorIndexOfEventType);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final int _tmpAvailability;
            _tmpAvailability = _cursor.getInt(_cursorIndexOfAvailability);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            // interesting_id is a long, while the notify setting and the availability, colour and
            // type columns are ints.
            final long _tmpInterestingId;
            _tmpInterestingId = _cursor.getLong(_cursorIndexOfInterestingId);
            final int _tmpEnableNotifyInteresting;
            _tmpEnableNotifyInteresting = _cursor.getInt(_cursorIndexOfEnableNotifyInteresting);
            final String _tmpSubTask;
            if (_cursor.isNull(_cursorIndexOfSubTask)) {
              _tmpSubTask = null;
            } else {
              _tmpSubTask = _cursor.getString(_cursorIndexOfSubTask);
            }
            final int _tmpCompleteStatus;
            _tmpCompleteStatus = _cursor.getInt(_cursorIndexOfCompleteStatus);
            final int _tmpAlarm;
            _tmpAlarm = _cursor.getInt(_cursorIndexOfAlarm);
            final String _tmpMeetingLink;
            if (_cursor.isNull(_cursorIndexOfMeetingLink)) {
              _tmpMeetingLink = null;
            } else {
              _tmpMeetingLink = _cursor.getString(_cursorIndexOfMeetingLink);
            }
            final int _tmpMeetingEvent;
            _tmpMeetingEvent = _cursor.getInt(_cursorIndexOfMeetingEvent);
            // The values are passed in the constructor's positional order. Adding, removing or
            // reordering a column means changing the index lookups, the reads and this argument
            // list together.
            _item = new Event(_tmpId,_tmpStartTs,_tmpEndTs,_tmpTitle,_tmpLocation,_tmpUrl,_tmpDescription,_tmpReminder1Minutes,_tmpReminder2Minutes,_tmpReminder3Minutes,_tmpReminder1Type,_tmpReminder2Type,_tmpReminder3Type,_tmpRepeatInterval,_tmpRepeatRule,_tmpRepeatLimit,_tmpRepetitionExceptions,_tmpAttendees,_tmpImportId,_tmpTimeZone,_tmpFlags,_tmpEventType,_tmpParentId,_tmpLastUpdated,_tmpSource,_tmpAvailability,_tmpColor,_tmpType,_tmpInterestingId,_tmpEnableNotifyInteresting,_tmpSubTask,_tmpCompleteStatus,_tmpAlarm,_tmpMeetingLink,_tmpMeetingEvent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even if a read or the converter throws, but leaves _statement open
          // so a later call can reuse it.
          _cursor.close();
        }
      }
    }
