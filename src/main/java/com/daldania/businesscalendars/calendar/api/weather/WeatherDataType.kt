package com.daldania.businesscalendars.calendar.api.weather

/**
 * Value is a String, so numeric use needs parsing, which can fail.
 */
data class WeatherDataType(
    val Value: String,
    val Unit: String,
    val UnitType: Int,
    val Phrase: String
)
