/*
 * Holds a Joda DateTime paired with a count that can change after construction.
 */
package com.daldania.businesscalendars.calendar.models

import org.joda.time.DateTime

data class TaskChartDataItem(
    val dateTime:DateTime,
    var count:Int,
)
