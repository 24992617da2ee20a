/*
 * Plain holder for one mood entry; not a Room entity.
 */
package com.daldania.businesscalendars.calendar.databases.`object`

data class Mood (
    var moodIcon: String,
    var moodName: String,
    var moodTime: Long,
    var moodDescription: String,
    var moodListImage: String
)
