package com.daldania.businesscalendars.calendar.api.weather

/**
 * Same shape as WeatherRealFeelTemperature; as a distinct type, shade readings can't be swapped in
 * for it unnoticed.
 */
data class WeatherRealFeelTemperatureShade(
    val Minimum: WeatherDataType,
    val Maximum: WeatherDataType
)
