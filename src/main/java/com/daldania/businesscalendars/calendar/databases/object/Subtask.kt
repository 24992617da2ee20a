package com.daldania.businesscalendars.calendar.databases.`object`

/**
 * id is fixed once created, while title and done state change in place.
 */
data class Subtask(val id: Int, var title: String, var isDone: Boolean)
