/*
 * Holds one hourly entry: time and location strings, Long coordinates and an Int degree.
 */
package com.daldania.businesscalendars.calendar.api.weather

data class WeatherHourItem(
    val time:String,
    val location:String,
    val lat:Long,
    val long:Long,
    val degree:Int
)
