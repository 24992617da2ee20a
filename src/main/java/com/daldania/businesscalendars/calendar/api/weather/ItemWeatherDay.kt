/*
 * Pairs a time string with one WeatherDayData holding headline and daily forecasts.
 */
package com.daldania.businesscalendars.calendar.api.weather

data class ItemWeatherDay(val time: String, val data: WeatherDayData)
