/*
 * Holds the minimum and maximum temperature as WeatherDataType values, which Gson binds to the
 * Minimum and Maximum keys.
 */
package com.daldania.businesscalendars.calendar.api.weather

import com.google.gson.annotations.SerializedName

data class WeatherTemperature(
    @SerializedName("Minimum") val minimum: WeatherDataType,
    @SerializedName("Maximum") val maximum: WeatherDataType
)
