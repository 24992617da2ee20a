package com.daldania.businesscalendars.calendar.api.weather

/**
 * Carries the same rise and set pairs as WeatherMoon, without phase or age.
 */
data class WeatherSun(
    val Rise: String,
    val EpochRise: Long,
    val Set: String,
    val EpochSet: Long
)
