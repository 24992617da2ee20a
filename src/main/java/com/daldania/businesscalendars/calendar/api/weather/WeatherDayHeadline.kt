package com.daldania.businesscalendars.calendar.api.weather

/**
 * The forecast's "Headline" object. No screen reads it, so it keeps none of its fields.
 */
class WeatherDayHeadline
