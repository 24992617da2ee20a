package com.daldania.businesscalendars.calendar.api.weather

/**
 * Each entry carries its category twice, as text and as an Int.
 */
data class WeatherAirAndPollenData(
    val Name: String,
    val Value: Int,
    val Category: String,
    val CategoryValue: Int,
    val Type: String
)
