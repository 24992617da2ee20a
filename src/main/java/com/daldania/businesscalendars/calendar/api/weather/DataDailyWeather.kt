/*
 * Models one forecast day as Gson reads it, nesting sun, moon, temperature, degree-day, air and
 * pollen, and day and night data.
 */
package com.daldania.businesscalendars.calendar.api.weather

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class DataDailyWeather constructor(
        @SerializedName("Date") val date: String,
        @SerializedName("EpochDate") val epochDate: Long,
        @SerializedName("Sun") val sun: WeatherSun,
        @SerializedName("Moon") val moon: WeatherMoon,
        @SerializedName("Temperature") val temperature:WeatherTemperature,
        @SerializedName("RealFeelTemperature") val realFeelTemperature: WeatherRealFeelTemperature,
        @SerializedName("RealFeelTemperatureShade") val realFeelTemperatureShade: WeatherRealFeelTemperatureShade,
        @SerializedName("HoursOfSun") val hoursOfSun: String,
        @SerializedName("DegreeDaySummary") val degreeDaySummary: WeatherDegreeDaySummary,
        @SerializedName("AirAndPollen") val airAndPollen: ArrayList<WeatherAirAndPollenData>,
        @SerializedName("Day") val day:WeatherDayNightData,
        @SerializedName("Night") val night:WeatherDayNightData)
