/*
 * Pairs the heating and cooling degree-day values, each read by Gson into WeatherDataType.
 */
package com.daldania.businesscalendars.calendar.api.weather

import com.google.gson.annotations.SerializedName

data class WeatherDegreeDaySummary(
    @SerializedName("Heating") val heating: WeatherDataType,
    @SerializedName("Cooling") val cooling: WeatherDataType
)
