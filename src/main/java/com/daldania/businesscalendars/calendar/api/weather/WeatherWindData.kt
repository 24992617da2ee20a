package com.daldania.businesscalendars.calendar.api.weather

/**
 * Speed and direction share the WeatherDataType wrapper, so both are read the same way.
 */
data class WeatherWindData(
    val Speed: WeatherDataType,
    val Direction: WeatherDataType
)
