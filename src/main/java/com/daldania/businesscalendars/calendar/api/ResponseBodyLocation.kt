/*
 * Immutable latitude and longitude pair, held as strings rather than numbers.
 */
package com.daldania.businesscalendars.calendar.api

data class ResponseBodyLocation(
    val latitude: String,
    val longitude: String
)
