/*
 * Immutable mood entry with focused and gray images, focus color, name, score and note.
 */
package com.daldania.businesscalendars.calendar.models

data class MoodItem( //符合情绪
    val srcFocus: Int,
    val srcGray: Int,
    val colorFocus: Int,
    val name: String,
    val scores: Long,
    val note: String,
)
