/*
 * Pairs a time string with a mutable list of hourly entries.
 */
package com.daldania.businesscalendars.calendar.api.weather

import java.util.ArrayList

data class ItemWeatherHours(val time: String, val data: ArrayList<DataHoursWeather>)
