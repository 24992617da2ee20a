/*
 * Opens the mood store through Room: one moods table at schema version 2, an invalidation tracker
 * on it, and a MoodDao built on first use that shares this database. The delegate in
 * createOpenHelper creates or drops the table. On open it records the connection, starts the
 * tracker and then runs the registered callbacks.
 */
package com.daldania.businesscalendars.calendar.databases.mooddatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MoodDatabase_Impl extends MoodDatabase {
  private volatile MoodDao _dao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 2 is passed with a single identity string, and RoomOpenHelper checks both against
    // the stored values when the file opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // mood_time and mood_scores are INTEGER columns read back as long. The text columns are
        // NOT NULL, which is why MoodDao binds them with bindString and has no null branch for
        // them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `moods` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mood_icon` TEXT NOT NULL, `mood_name` TEXT NOT NULL, `mood_time` INTEGER NOT NULL, `mood_description` TEXT NOT NULL, `mood_list_image` TEXT NOT NULL, `mood_scores` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_moods_id` ON `moods` (`id`)");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `moods`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Set first, because the tracker setup and the callbacks may query through this object.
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
        // Accepts every opened schema as valid without checking its columns.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5e1a9c3b7d2f4e6a8c0b1d3f5a7c9e2b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Only moods is tracked; its observers are notified after writes made through this database.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "moods");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete blocks on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Runs inside a transaction, so a failed delete rolls back.
      _db.execSQL("DELETE FROM `moods`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public MoodDao moodDao() {
    // Double-checked locking on the volatile field builds at most one MoodDao per database.
    if (_dao != null) {
      return _dao;
    }
    synchronized (this) {
      if (_dao == null) {
        _dao = new MoodDao_Impl(this);
      }
      return _dao;
    }
  }
}
