package com.daldania.businesscalendars.calendar.models

/** One mood in a chart legend: its icon, how often it was chosen, and its name. */
data class ItemMoodAtChart(val icon: Int, var count: Int, val name: String = "", val isAlwaysShowCount: Boolean = false)
