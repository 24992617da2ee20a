package com.daldania.businesscalendars.calendar.api.weather

/**
 * HoursOfPrecipitation, HoursOfRain, HoursOfSnow, HoursOfIce and CloudCover are Strings, while the
 * probabilities are Ints, so callers must parse those values before comparing or adding them.
 */
data class WeatherDayNightData(
    val Icon: Int,
    val IconPhrase: String,
    val HasPrecipitation: Boolean,
    val PrecipitationType: String,
    val PrecipitationIntensity: String,
    val ShortPhrase: String,
    val LongPhrase: String,
    val PrecipitationProbability: Int,
    val ThunderstormProbability: Int,
    val RainProbability: Int,
    val SnowProbability: Int,
    val IceProbability: Int,
    val Wind: WeatherWindData,
    val WindGust: WeatherWindGustData,
    val TotalLiquid: WeatherDataType,
    val Rain: WeatherDataType,
    val Snow: WeatherDataType,
    val Ice: WeatherDataType,
    val HoursOfPrecipitation: String,
    val HoursOfRain: String,
    val HoursOfSnow: String,
    val HoursOfIce: String,
    val CloudCover: String,
    val Evapotranspiration: WeatherDataType,
    val SolarIrradiance: WeatherDataType
)
