/*
 * Daily forecast payload mapped by Gson: one headline plus a list of per-day forecasts.
 */
package com.daldania.businesscalendars.calendar.api.weather

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class WeatherDayData(
    @SerializedName("Headline") val headline: WeatherDayHeadline,
    @SerializedName("DailyForecasts") val dailyForecasts: ArrayList<DataDailyWeather>
)
