/*
 * Room row that ties each widget_id, kept unique by its index, to a period value; a null id lets
 * Room generate the key.
 */
package com.daldania.businesscalendars.calendar.databases.`object`

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "widgets", indices = [Index(value = ["widget_id"], unique = true)])
data class Widget(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    @ColumnInfo(name = "widget_id") var widgetId: Int,
    @ColumnInfo(name = "period") var period: Int
)
