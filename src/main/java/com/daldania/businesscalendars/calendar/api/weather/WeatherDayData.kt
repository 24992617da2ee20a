package com.daldania.businesscalendars.calendar.api.weather

import java.util.ArrayList

/**
 * DailyForecasts may be empty, and copy() shares the same mutable list.
 */
data class WeatherDayData(
    val Headline: WeatherDayHeadline,
    val DailyForecasts: ArrayList<DataDailyWeather>
)
