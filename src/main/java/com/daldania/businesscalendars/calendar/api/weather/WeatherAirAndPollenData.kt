/*
 * One named reading mapped by Gson from JSON, with integer value, category as text and number, and
 * type.
 */
package com.daldania.businesscalendars.calendar.api.weather

import com.google.gson.annotations.SerializedName

data class WeatherAirAndPollenData(
    @SerializedName("Name") val name: String,
    @SerializedName("Value") val value: Int,
    @SerializedName("Category") val category: String,
    @SerializedName("CategoryValue") val categoryValue: Int,
    @SerializedName("Type") val type: String
)
