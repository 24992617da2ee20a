package com.daldania.businesscalendars.calendar.api.weather

import java.util.ArrayList

/**
 * Every field is non-null. Date and EpochDate are stored separately, and nothing here checks that
 * they agree.
 */
data class DataDailyWeather constructor(
        val Date: String,
        val EpochDate: Long,
        val Sun: WeatherSun,
        val Moon: WeatherMoon,
        val Temperature:WeatherTemperature,
        val RealFeelTemperature: WeatherRealFeelTemperature,
        val RealFeelTemperatureShade: WeatherRealFeelTemperatureShade,
        val HoursOfSun: String,
        val DegreeDaySummary: WeatherDegreeDaySummary,
        val AirAndPollen: ArrayList<WeatherAirAndPollenData>,
        val Day:WeatherDayNightData,
        val Night:WeatherDayNightData)
