/*
 * Shared measurement shape from JSON; value is kept as a string, so numeric use needs parsing.
 */
package com.daldania.businesscalendars.calendar.api.weather

import com.google.gson.annotations.SerializedName

data class WeatherDataType(
    @SerializedName("Value") val value: String,
    @SerializedName("Unit") val unit: String,
    @SerializedName("UnitType") val unitType: Int,
    @SerializedName("Phrase") val phrase: String
)
