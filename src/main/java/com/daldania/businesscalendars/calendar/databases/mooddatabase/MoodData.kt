/*
 * Room entity for one row of the moods table, with each property mapped to a snake_case column and
 * the class made Serializable.
 */
package com.daldania.businesscalendars.calendar.databases.mooddatabase

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "moods", indices = [Index(value = ["id"], unique = true)])
data class MoodData(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    @ColumnInfo(name = "mood_icon") var moodIcon: String = "",
    @ColumnInfo(name = "mood_name") var moodName: String = "",
    @ColumnInfo(name = "mood_time") var moodTime: Long = 0,
    @ColumnInfo(name = "mood_description") var moodDescription: String = "",
    @ColumnInfo(name = "mood_list_image") val moodListImage: String = "",
    @ColumnInfo(name = "mood_scores") var moodScores: Long = 0
) : Serializable
