/*
 * Gson fills sun rise and set times from JSON, each given both as a String and as a Long epoch
 * value.
 */
package com.daldania.businesscalendars.calendar.api.weather

import com.google.gson.annotations.SerializedName

data class WeatherSun(
    @SerializedName("Rise") val rise: String,
    @SerializedName("EpochRise") val epochRise: Long,
    @SerializedName("Set") val set: String,
    @SerializedName("EpochSet") val epochSet: Long
)
