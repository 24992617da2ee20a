package com.daldania.businesscalendars.calendar.api.weather

/**
 * Time is held twice, as text and as a Long; nothing here keeps them in agreement.
 */
data class DataHoursWeather(
    val DateTime: String,
    val EpochDateTime: Long,
    val WeatherIcon: Int,
    val IconPhrase: String,
    val IsDaylight: Boolean,
    val Temperature: WeatherDataType,
    val RealFeelTemperature: WeatherDataType
)
