package com.daldania.businesscalendars.calendar.fragments

import androidx.fragment.app.Fragment
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather

/**
 * Base of the calendar view holders that MainActivity swaps in (day, week, month, year, list,
 * month with day).
 */
abstract class MyFragmentHolder : Fragment() {
    abstract fun goToToday()

    /** Reloads the events of the visible pages. */
    abstract fun refreshEvents()

    abstract fun updateWeather(weather: ArrayList<DataDailyWeather>?)

    abstract fun showDatePicker()
}
