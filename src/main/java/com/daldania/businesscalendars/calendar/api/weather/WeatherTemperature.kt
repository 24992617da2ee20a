package com.daldania.businesscalendars.calendar.api.weather

/**
 * Every bound is required and non-null, so both minimum and maximum are always present.
 */
data class WeatherTemperature(
    val Minimum: WeatherDataType,
    val Maximum: WeatherDataType
)
