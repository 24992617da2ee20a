/*
 * Lazily builds one shared Room database in moods.db for MoodData and exposes MoodDao. getInstance
 * applies the 1 to 2 migration and turns on write-ahead logging, and later calls return the same
 * object.
 */
package com.daldania.businesscalendars.calendar.databases.mooddatabase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.daldania.businesscalendars.calendar.helpers.Converters

@Database(entities = [MoodData::class], version = 2)
@TypeConverters(Converters::class)
abstract class MoodDatabase : RoomDatabase() {

    abstract fun moodDao(): MoodDao

    companion object {

        @Volatile
        private var instance: MoodDatabase? = null

        fun getInstance(context: Context): MoodDatabase {
            // The outer check skips locking once the database is built, and the inner check stops
            // two threads that both saw null from building two databases.
            if (instance == null) {
                synchronized(MoodDatabase::class) {
                    if (instance == null) {
                        // Using applicationContext stops the database from holding on to an
                        // Activity or another short-lived context.
                        val db = Room.databaseBuilder(context.applicationContext, MoodDatabase::class.java, "moods.db").addCallback(object : Callback() {})
                            .addMigrations(
                                MIGRATION_1_2
                            ).build()
                        db.openHelper.setWriteAheadLoggingEnabled(true)
                        instance = db
                    }
                }
            }
            return instance!!
        }

        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // NOT NULL DEFAULT 0 fills old rows so the upgraded table matches the entity's
                // non-null moodScores.
                database.execSQL("ALTER TABLE moods ADD COLUMN mood_scores INTEGER NOT NULL DEFAULT 0")
            }
        }

    }
}
