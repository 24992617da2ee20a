/*
 * Holds one hourly forecast entry that Gson fills from JSON, keyed by each SerializedName.
 */
package com.daldania.businesscalendars.calendar.api.weather

import com.google.gson.annotations.SerializedName

/**
 * Both temperatures reuse WeatherDataType, holding the value as text alongside its unit.
 */
data class DataHoursWeather(
    @SerializedName("DateTime") val dateTime: String,
    @SerializedName("EpochDateTime") val epochDateTime: Long,
    @SerializedName("WeatherIcon") val weatherIcon: Int,
    @SerializedName("IconPhrase") val iconPhrase: String,
    @SerializedName("IsDaylight") val isDaylight: Boolean,
    @SerializedName("Temperature") val temperature: WeatherDataType,
    @SerializedName("RealFeelTemperature") val realFeelTemperature: WeatherDataType
)
