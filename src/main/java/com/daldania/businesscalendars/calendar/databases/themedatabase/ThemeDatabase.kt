/*
 * Builds one process-wide Room database in themes.db that holds ThemeData, and hands out its
 * ThemeDao. getInstance creates the database on first use and turns on write-ahead logging before
 * storing it in the volatile field.
 */
package com.daldania.businesscalendars.calendar.databases.themedatabase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.daldania.businesscalendars.calendar.helpers.Converters

@Database(entities = [ThemeData::class], version = 1)
@TypeConverters(value = [Converters::class])
abstract class ThemeDatabase : RoomDatabase() {

    abstract fun themeDao(): ThemeDao

    companion object {
        @Volatile
        private var db: ThemeDatabase? = null

        fun getInstance(context: Context): ThemeDatabase {
            if (db == null) {
                synchronized(ThemeDatabase::class) {
                    // The check runs again inside the lock, so that when two threads both pass the
                    // first check, only one builds the database.
                    if (db == null) {
                        // Using the application context stops the database from keeping an
                        // activity alive.
                        val appContext = context.applicationContext
                        val newDb = Room.databaseBuilder(appContext, ThemeDatabase::class.java, "themes.db")
                            .addCallback(object : RoomDatabase.Callback() {

                            })
                            .build()
                        newDb.openHelper.setWriteAheadLoggingEnabled(true)
                        db = newDb
                    }
                }
            }

            return db!!
        }
    }

}
