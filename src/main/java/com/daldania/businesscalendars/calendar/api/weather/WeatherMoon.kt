/*
 * Carries moon rise, set, phase and age values that Gson fills from the JSON keys named in
 * @SerializedName.
 */
package com.daldania.businesscalendars.calendar.api.weather

import com.google.gson.annotations.SerializedName

data class WeatherMoon(
    @SerializedName("Rise") val rise: String,
    @SerializedName("EpochRise") val epochRise: Long,
    @SerializedName("Set") val set: String,
    @SerializedName("EpochSet") val epochSet: Long,
    @SerializedName("Phase") val phase: String,
    @SerializedName("Age") val age: Int
)
