/*
 * Builds and opens the SQLite store for events, event types and widgets through Room, and hands
 * out one DAO of each kind per database instance. createOpenHelper wires a RoomOpenHelper delegate
 * that creates or drops the three tables and passes create and open events on to registered
 * callbacks. On open it also records the live connection and starts the invalidation tracker,
 * which createInvalidationTracker sets up to watch the same three tables. Each DAO getter builds
 * its implementation on first use and gives it this database object, so all DAOs share one
 * connection and one transaction state.
 */
package com.daldania.businesscalendars.calendar.databases;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.daldania.businesscalendars.calendar.interfaces.EventTypesDao;
import com.daldania.businesscalendars.calendar.interfaces.EventTypesDao_Impl;
import com.daldania.businesscalendars.calendar.interfaces.EventsDao;
import com.daldania.businesscalendars.calendar.interfaces.EventsDao_Impl;
import com.daldania.businesscalendars.calendar.interfaces.WidgetsDao;
import com.daldania.businesscalendars.calendar.interfaces.WidgetsDao_Impl;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventsDatabase_Impl extends EventsDatabase {
  // The three DAO fields are volatile so the unlocked first read in each getter sees a fully built
  // object that another thread published.
  private volatile EventsDao _eventsDao;

  private volatile EventTypesDao _eventTypesDao;

  private volatile WidgetsDao _widgetsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) is the schema version; RoomOpenHelper checks it and the two identity strings
    // passed below against the opened file to decide whether to create, migrate or just open it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column except id is NOT NULL, so each insert must bind a value for all of them.
        // Because id is INTEGER PRIMARY KEY AUTOINCREMENT, a null id gets a fresh rowid that is
        // never reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `start_ts` INTEGER NOT NULL, `end_ts` INTEGER NOT NULL, `title` TEXT NOT NULL, `location` TEXT NOT NULL, `url` TEXT NOT NULL, `description` TEXT NOT NULL, `reminder_1_minutes` INTEGER NOT NULL, `reminder_2_minutes` INTEGER NOT NULL, `reminder_3_minutes` INTEGER NOT NULL, `reminder_1_type` INTEGER NOT NULL, `reminder_2_type` INTEGER NOT NULL, `reminder_3_type` INTEGER NOT NULL, `repeat_interval` INTEGER NOT NULL, `repeat_rule` INTEGER NOT NULL, `repeat_limit` INTEGER NOT NULL, `repetition_exceptions` TEXT NOT NULL, `attendees` TEXT NOT NULL, `import_id` TEXT NOT NULL, `time_zone` TEXT NOT NULL, `flags` INTEGER NOT NULL, `event_type` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `source` TEXT NOT NULL, `availability` INTEGER NOT NULL, `color` INTEGER NOT NULL, `type` INTEGER NOT NULL, `interesting_id` INTEGER NOT NULL, `enable_notify_interesting` INTEGER NOT NULL, `sub_task` TEXT NOT NULL, `complete_status` INTEGER NOT NULL, `alarm` INTEGER NOT NULL, `meeting_link` TEXT NOT NULL, `meeting_event` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_events_id` ON `events` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `event_types` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `color` INTEGER NOT NULL, `caldav_calendar_id` INTEGER NOT NULL, `caldav_display_name` TEXT NOT NULL, `caldav_email` TEXT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_event_types_id` ON `event_types` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `widgets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `widget_id` INTEGER NOT NULL, `period` INTEGER NOT NULL)");
        // The unique index on widget_id allows at most one row per widget id, so a second row with
        // the same widget_id is rejected by the constraint.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_widgets_widget_id` ON `widgets` (`widget_id`)");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only these three tables, so createAllTables can rebuild them from nothing on a
        // destructive reset.
        db.execSQL("DROP TABLE IF EXISTS `events`");
        db.execSQL("DROP TABLE IF EXISTS `event_types`");
        db.execSQL("DROP TABLE IF EXISTS `widgets`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // mCallbacks is null when no callbacks were added while building the database, hence the
        // check.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker and callbacks run, because both may query
        // through this database object.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Reports every opened schema as valid, so a file passes without any column-by-column
        // comparison.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f1c0a7e5b2d4c6e8a9b0c1d2e3f4a5b", "9a8b7c6d5e4f3a2b1c0d9e8f7a6b5c4d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // The two empty maps mean there are no shadow tables and no views. Observers can subscribe
    // only to the table names listed, so a table left off this list would never trigger refreshes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "events", "event_types", "widgets");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because deleting every row blocks on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction. If any of them fails, setTransactionSuccessful
      // is skipped and endTransaction rolls back, leaving every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `event_types`");
      _db.execSQL("DELETE FROM `widgets`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public EventsDao eventsDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second null
    // check inside the lock stops two threads that both saw null from building two instances.
    if (_eventsDao != null) {
      return _eventsDao;
    }
    synchronized (this) {
      if (_eventsDao == null) {
        _eventsDao = new EventsDao_Impl(this);
      }
      return _eventsDao;
    }
  }

  @Override
  public EventTypesDao eventTypesDao() {
    if (_eventTypesDao != null) {
      return _eventTypesDao;
    }
    synchronized (this) {
      if (_eventTypesDao == null) {
        _eventTypesDao = new EventTypesDao_Impl(this);
      }
      return _eventTypesDao;
    }
  }

  @Override
  public WidgetsDao widgetsDao() {
    if (_widgetsDao != null) {
      return _widgetsDao;
    }
    synchronized (this) {
      if (_widgetsDao == null) {
        _widgetsDao = new WidgetsDao_Impl(this);
      }
      return _widgetsDao;
    }
  }
}
