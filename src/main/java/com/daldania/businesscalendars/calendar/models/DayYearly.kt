/*
 * Gathers distinct event colors; addColor returns false when the color is already present.
 */
package com.daldania.businesscalendars.calendar.models

data class DayYearly(
    var eventColors: HashSet<Int> = HashSet<Int>()
) {
    fun addColor(color: Int) = eventColors.add(color)
}
