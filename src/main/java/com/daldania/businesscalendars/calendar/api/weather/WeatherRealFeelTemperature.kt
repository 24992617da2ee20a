package com.daldania.businesscalendars.calendar.api.weather

/**
 * Same fields as WeatherTemperature, but a separate type, so the two can't be passed in place of
 * each other.
 */
data class WeatherRealFeelTemperature(
    val Minimum: WeatherDataType,
    val Maximum: WeatherDataType
)
