/*
 * Holds one forecast period's conditions as Gson reads them from JSON whose keys are PascalCase.
 * Each @SerializedName ties one JSON key to a camelCase property, and the nested objects for wind,
 * gusts and the liquid, rain, snow, ice, evapotranspiration and solar amounts are each read into
 * their own class.
 */
package com.daldania.businesscalendars.calendar.api.weather

import com.google.gson.annotations.SerializedName

data class WeatherDayNightData(
    @SerializedName("Icon") val icon: Int,
    @SerializedName("IconPhrase") val iconPhrase: String,
    @SerializedName("HasPrecipitation") val hasPrecipitation: Boolean,
    @SerializedName("PrecipitationType") val precipitationType: String,
    @SerializedName("PrecipitationIntensity") val precipitationIntensity: String,
    @SerializedName("ShortPhrase") val shortPhrase: String,
    @SerializedName("LongPhrase") val longPhrase: String,
    @SerializedName("PrecipitationProbability") val precipitationProbability: Int,
    @SerializedName("ThunderstormProbability") val thunderstormProbability: Int,
    @SerializedName("RainProbability") val rainProbability: Int,
    @SerializedName("SnowProbability") val snowProbability: Int,
    @SerializedName("IceProbability") val iceProbability: Int,
    @SerializedName("Wind") val wind: WeatherWindData,
    @SerializedName("WindGust") val windGust: WeatherWindGustData,
    @SerializedName("TotalLiquid") val totalLiquid: WeatherDataType,
    @SerializedName("Rain") val rain: WeatherDataType,
    @SerializedName("Snow") val snow: WeatherDataType,
    @SerializedName("Ice") val ice: WeatherDataType,
    @SerializedName("HoursOfPrecipitation") val hoursOfPrecipitation: String,
    @SerializedName("HoursOfRain") val hoursOfRain: String,
    @SerializedName("HoursOfSnow") val hoursOfSnow: String,
    @SerializedName("HoursOfIce") val hoursOfIce: String,
    @SerializedName("CloudCover") val cloudCover: String,
    @SerializedName("Evapotranspiration") val evapotranspiration: WeatherDataType,
    @SerializedName("SolarIrradiance") val solarIrradiance: WeatherDataType
)
