/*
 * Mirrors the Minimum and Maximum WeatherDataType pair of WeatherRealFeelTemperature for the shade
 * reading, and Gson reads it the same way.
 */
package com.daldania.businesscalendars.calendar.api.weather

import com.google.gson.annotations.SerializedName

data class WeatherRealFeelTemperatureShade(
    @SerializedName("Minimum") val minimum: WeatherDataType,
    @SerializedName("Maximum") val maximum: WeatherDataType
)
