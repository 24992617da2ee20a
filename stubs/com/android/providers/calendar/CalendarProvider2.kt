// Stand-in for the device's calendar provider (authority com.android.calendar), a host program Robolectric doesn't
// carry: the CalendarContract tables Calendars, Events, Reminders and Attendees in an in-memory SQLite database.
// Tests and runs register it (Robolectric.setupContentProvider(CalendarProvider2::class.java, CalendarContract.AUTHORITY)).
package com.android.providers.calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.provider.CalendarContract.Attendees
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders

/**
 * Four tables live in an in-memory SQLite database, so rows last only while this provider object
 * does; target maps each uri to a table and turns a .../<id> uri into an _id match.
 */
class CalendarProvider2 : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE calendars (${Calendars._ID} INTEGER PRIMARY KEY AUTOINCREMENT, ${Calendars.CALENDAR_DISPLAY_NAME} TEXT, " +
                    "${Calendars.ACCOUNT_NAME} TEXT, ${Calendars.ACCOUNT_TYPE} TEXT, ${Calendars.OWNER_ACCOUNT} TEXT, " +
                    "${Calendars.CALENDAR_COLOR} INTEGER DEFAULT 0, ${Calendars.CALENDAR_ACCESS_LEVEL} INTEGER DEFAULT 700, " +
                    "${Calendars.VISIBLE} INTEGER DEFAULT 1, ${Calendars.SYNC_EVENTS} INTEGER DEFAULT 1)")
                db.execSQL("CREATE TABLE events (${Events._ID} INTEGER PRIMARY KEY AUTOINCREMENT, ${Events.CALENDAR_ID} INTEGER, " +
                    "${Events.TITLE} TEXT, ${Events.DESCRIPTION} TEXT, ${Events.EVENT_LOCATION} TEXT, ${Events.DTSTART} INTEGER, " +
                    "${Events.DTEND} INTEGER, ${Events.DURATION} TEXT, ${Events.ALL_DAY} INTEGER DEFAULT 0, ${Events.EVENT_TIMEZONE} TEXT, " +
                    "${Events.RRULE} TEXT, ${Events.EXDATE} TEXT, ${Events.DELETED} INTEGER DEFAULT 0)")
                db.execSQL("CREATE TABLE reminders (${Reminders._ID} INTEGER PRIMARY KEY AUTOINCREMENT, ${Reminders.EVENT_ID} INTEGER, " +
                    "${Reminders.MINUTES} INTEGER, ${Reminders.METHOD} INTEGER DEFAULT 0)")
                db.execSQL("CREATE TABLE attendees (${Attendees._ID} INTEGER PRIMARY KEY AUTOINCREMENT, ${Attendees.EVENT_ID} INTEGER, " +
                    "${Attendees.ATTENDEE_NAME} TEXT, ${Attendees.ATTENDEE_EMAIL} TEXT, ${Attendees.ATTENDEE_STATUS} INTEGER DEFAULT 0, " +
                    "${Attendees.ATTENDEE_RELATIONSHIP} INTEGER DEFAULT 0, ${Attendees.ATTENDEE_TYPE} INTEGER DEFAULT 0)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.writableDatabase
        return true
    }

    /** The table named by the uri's first path segment, and the row id of a .../table/<id> uri. */
    private fun target(uri: Uri, selection: String?, args: Array<String>?): Triple<String, String?, Array<String>?> {
        val table = uri.pathSegments.firstOrNull() ?: throw IllegalArgumentException("Unknown uri $uri")
        // Only these four tables are served, so other CalendarContract uris, such as Instances,
        // throw IllegalArgumentException here, while the platform provider serves them.
        require(table in listOf("calendars", "events", "reminders", "attendees")) { "Unknown uri $uri" }
        val id = uri.pathSegments.getOrNull(1) ?: return Triple(table, selection, args)
        val where = if (selection.isNullOrEmpty()) "_id = ?" else "($selection) AND _id = ?"
        return Triple(table, where, (args ?: arrayOf()) + id)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val (table, where, args) = target(uri, selection, selectionArgs)
        return db.query(table, projection, where, args, null, null, sortOrder).apply { setNotificationUri(context!!.contentResolver, uri) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val (table, _, _) = target(uri, null, null)
        val id = db.insertOrThrow(table, null, values)
        context!!.contentResolver.notifyChange(uri, null)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, where, args) = target(uri, selection, selectionArgs)
        return db.update(table, values, where, args).also { context!!.contentResolver.notifyChange(uri, null) }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, where, args) = target(uri, selection, selectionArgs)
        if (table == "events") {
            val ids = db.query(table, arrayOf(Events._ID), where, args, null, null, null).use { c -> List(c.count) { c.moveToNext(); c.getLong(0) } }
            ids.forEach { id ->
                db.delete("reminders", "${Reminders.EVENT_ID} = ?", arrayOf(id.toString()))
                db.delete("attendees", "${Attendees.EVENT_ID} = ?", arrayOf(id.toString()))
            }
        }
        return db.delete(table, where, args).also { context!!.contentResolver.notifyChange(uri, null) }
    }

    /**
     * The platform provider gives MIME types for events here, but this gives null for every uri.
     */
    override fun getType(uri: Uri): String? = null
}
