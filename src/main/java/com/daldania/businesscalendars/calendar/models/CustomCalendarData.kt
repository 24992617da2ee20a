/*
 * Plain data holder for one calendar entry with twelve non-null var properties; mutating any of
 * them after storing the object in a hashed collection changes its hash.
 */
package com.daldania.businesscalendars.calendar.models

data class CustomCalendarData(
    var id: Long,
    var supperSunday: Boolean,
    var teamMatch: String,
    var score_title: String,
    var date_time: String,
    var timestamp: Long,
    var nameStadium: String,
    var mapStadium: String,
    var hightlights: String,
    var score_all: String,
    var lineups: String,
    var des: String
)
