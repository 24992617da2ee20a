package com.daldania.businesscalendars.calendar.api.weather

/**
 * Equality and hashing cover all six fields, so rise and set are compared in both their text and
 * epoch forms.
 */
data class WeatherMoon(
    val Rise: String,
    val EpochRise: Long,
    val Set: String,
    val EpochSet: Long,
    val Phase: String,
    val Age: Int
)
