/*
 * Stores one event type as a row of event_types, with a nullable id that Room fills on insert and
 * optional CalDAV fields defaulting to 0 or empty.
 */
package com.daldania.businesscalendars.calendar.databases.`object`

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "event_types", indices = [Index(value = ["id"], unique = true)])
data class EventType(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    @ColumnInfo(name = "title") var title: String,
    @ColumnInfo(name = "color") var color: Int,
    @ColumnInfo(name = "caldav_calendar_id") var caldavCalendarId: Int = 0,
    @ColumnInfo(name = "caldav_display_name") var caldavDisplayName: String = "",
    @ColumnInfo(name = "caldav_email") var caldavEmail: String = ""
) {
    fun displayTitle(): String {
        // A nonzero caldavCalendarId means the type is CalDAV-linked, so the label shows the
        // display name, then the email in parentheses.
        return if (caldavCalendarId != 0) {

            "${caldavDisplayName} (${caldavEmail})"
        } else {
            title
        }
    }

    fun hasCaldavCalendar(): Boolean = caldavCalendarId != 0
}
