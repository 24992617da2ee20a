/*
 * Has the same Speed and Direction shape as WeatherWindData and holds gust values that Gson parses
 * into WeatherDataType fields.
 */
package com.daldania.businesscalendars.calendar.api.weather

import com.google.gson.annotations.SerializedName

data class WeatherWindGustData(
    @SerializedName("Speed") val speed: WeatherDataType,
    @SerializedName("Direction") val direction: WeatherDataType
)
