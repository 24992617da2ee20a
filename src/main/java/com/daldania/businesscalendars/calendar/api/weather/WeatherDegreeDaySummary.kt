package com.daldania.businesscalendars.calendar.api.weather

/**
 * Heating and Cooling share the WeatherDataType shape.
 */
data class WeatherDegreeDaySummary(
    val Heating: WeatherDataType,
    val Cooling: WeatherDataType
)
