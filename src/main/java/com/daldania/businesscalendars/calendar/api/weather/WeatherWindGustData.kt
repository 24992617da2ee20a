package com.daldania.businesscalendars.calendar.api.weather

/**
 * Identical fields to WeatherWindData, but kept as a distinct type so gusts and steady wind never
 * interchange.
 */
data class WeatherWindGustData(
    val Speed: WeatherDataType,
    val Direction: WeatherDataType
)
