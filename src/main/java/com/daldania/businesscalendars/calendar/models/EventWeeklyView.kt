package com.daldania.businesscalendars.calendar.models

import android.util.Range

/**
 * Place of one timed event in a day column: its minute range and its slot among the events it
 * overlaps (slot 0 = not placed yet).
 */
data class EventWeeklyView(val range: Range<Int>, var slot: Int = 0, var slot_max: Int = 0, var collisions: ArrayList<Long> = ArrayList())
