/*
 * Mutable mood record with id, time, score and texts; isShowDay is false unless set.
 */
package com.daldania.businesscalendars.calendar.models

data class MoodItemData(
    var id: Long,
    var moodIcon: String,
    var moodName: String,
    var moodTime: Long,
    var moodDescription: String,
    var moodListImage: String,
    var moodScores: Long,
    var isShowDay: Boolean = false
)
