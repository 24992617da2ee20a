package com.daldania.businesscalendars.calendar.databases.`object`

/**
 * id is fixed once created, while name and done state change in place.
 */
data class Subtask(val id: Int, var name: String, var isDone: Boolean)
