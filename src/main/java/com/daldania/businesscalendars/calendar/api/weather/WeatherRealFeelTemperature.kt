/*
 * Gson fills this minimum and maximum real-feel pair from the Minimum and Maximum JSON keys.
 */
package com.daldania.businesscalendars.calendar.api.weather

import com.google.gson.annotations.SerializedName

data class WeatherRealFeelTemperature(
    @SerializedName("Minimum") val minimum: WeatherDataType,
    @SerializedName("Maximum") val maximum: WeatherDataType
)
