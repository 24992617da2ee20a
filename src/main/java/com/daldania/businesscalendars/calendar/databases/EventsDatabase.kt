package com.daldania.businesscalendars.calendar.databases

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.databases.`object`.Widget
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.helpers.Converters
import com.daldania.businesscalendars.calendar.interfaces.EventTypesDao
import com.daldania.businesscalendars.calendar.interfaces.EventsDao
import com.daldania.businesscalendars.calendar.interfaces.WidgetsDao

@Database(entities = [Event::class, EventType::class, Widget::class], version = 1)
@TypeConverters(Converters::class)
abstract class EventsDatabase : RoomDatabase() {

    abstract fun eventsDao(): EventsDao

    abstract fun eventTypesDao(): EventTypesDao

    abstract fun widgetsDao(): WidgetsDao

    companion object {
        @Volatile
        private var db: EventsDatabase? = null

        fun getInstance(context: Context): EventsDatabase {
            if (db == null) {
                synchronized(EventsDatabase::class) {
                    if (db == null) {
                        // EventsHelper hands its results to callbacks on the calling thread's
                        // terms, so the screens may query from the main thread.
                        db = Room.databaseBuilder(context.applicationContext, EventsDatabase::class.java, "events.db")
                            .allowMainThreadQueries()
                            .addCallback(object : Callback() {
                                // Type 1 is the local event type that new and orphaned events fall back to.
                                override fun onCreate(db: SupportSQLiteDatabase) {
                                    db.execSQL("INSERT INTO event_types (id, title, color, caldav_calendar_id, caldav_display_name, caldav_email) VALUES (1, ?, ?, 0, '', '')",
                                        arrayOf(context.getString(R.string.event), context.config.primaryColor))
                                }
                            })
                            .build()
                    }
                }
            }
            return db ?: getInstance(context)
        }

        fun destroyInstance() {
            synchronized(EventsDatabase::class) {
                db?.close()
                db = null
            }
        }
    }
}
