/*
 * Holds wind speed and direction, both WeatherDataType, which Gson reads from the Speed and
 * Direction JSON keys.
 */
package com.daldania.businesscalendars.calendar.api.weather

import com.google.gson.annotations.SerializedName

data class WeatherWindData(
    @SerializedName("Speed") val speed: WeatherDataType,
    @SerializedName("Direction") val direction: WeatherDataType
)
