/*
 * One themes row holds the path to a theme, the path to its background and a downloaded flag; a
 * null id lets Room generate the key.
 */
package com.daldania.businesscalendars.calendar.databases.themedatabase

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "themes", indices = [Index(value = ["id"], unique = true)])
data class ThemeData(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    @ColumnInfo(name = "theme") var themePath: String,
    @ColumnInfo(name = "theme_background") var themeBackgroundPath: String,
    @ColumnInfo(name = "downloaded") var isDownloaded: Boolean
)
