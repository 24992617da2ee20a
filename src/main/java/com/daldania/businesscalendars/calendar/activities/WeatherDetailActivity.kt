/*
 * Shows one day's forecast on a detail screen. onCreate inflates the layout, applies theme colors,
 * parses a JSON extra with Gson into dailyWeather, sets up ads, and then calls populateViews.
 * populateViews reads that one object and fills the header views (date, sun and moon times,
 * temperatures, phrases, icons) directly. It also builds two lists of label/value rows, todayItems
 * for the day half and nightItems for the night half, and hands each to a WeatherDetailAdapter on
 * its own RecyclerView. Units come from config: useCelsius for temperature, windSpeedUnit for wind
 * and useImperial for precipitation amounts.
 */
package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.core.adslib.sdk.AdManager
import com.google.gson.Gson
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.f
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.adapters.WeatherDetailAdapter
import com.daldania.businesscalendars.calendar.adapters.WeatherDetailAdapter.ItemDataWeather
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.databinding.ActivityWeatherDetailBinding
import com.daldania.businesscalendars.calendar.extensions.isPremium
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.initBanner
import com.daldania.businesscalendars.calendar.helpers.Formatter
import java.text.SimpleDateFormat

class WeatherDetailActivity : SimpleActivity() {
    private lateinit var binding: ActivityWeatherDetailBinding
    /**
     * Stays null when the extra is absent or fails to parse, and populateViews then leaves every
     * data view as inflated.
     */
    private var dailyWeather: DataDailyWeather? = null
    /**
     * Rows for the day half, rebuilt by populateViews and passed to the adapter on recyclerOne.
     */
    private var todayItems = ArrayList<ItemDataWeather>()
    /**
     * Rows for the night half, rebuilt by populateViews and passed to the adapter on recyclerTwo.
     */
    private var nightItems = ArrayList<ItemDataWeather>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come first, because every later call in onCreate reaches its views
        // through binding.
        binding = ActivityWeatherDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        setupTopBar(binding.layoutOne)
        setThemedBackground(binding.frameOne)
        // The background color resource follows config.isDarkTheme: E when dark, C otherwise.
        binding.relativeLayout.setBackgroundColor(
            ContextCompat.getColor(
                this, if (config.isDarkTheme) R.color.E else R.color.C
            )
        )
        try {
            // The day arrives as a JSON string under the key CODE_DAY_WEATHER_DETAIL. Gson returns
            // null for a null string, and any exception from malformed JSON is caught and printed
            // before the assignment happens, so in both cases dailyWeather stays null.
            dailyWeather = Gson().fromJson(intent.getStringExtra("CODE_DAY_WEATHER_DETAIL"), DataDailyWeather::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // populateViews must run after the parse above, because it reads dailyWeather.
        setupAds()
        // Set textColor in Views
        populateViews()
    }

    private fun setupAds() {
        // The loader is bound to this activity's lifecycle and tagged WeatherDetail.
        val adLoader = AdManager(this, lifecycle, "WeatherDetail")
        // Only non-premium users get a banner loaded into bannerAd inside frameOne. Both branches
        // call a() on nativeAd, and only the premium branch also calls it on frameOne.
        if (!this.isPremium()) {
            this.initBanner(adLoader, binding.bannerAd, binding.frameOne, false)
            binding.nativeAd.a()
        } else {
            binding.nativeAd.a()
            binding.frameOne.a()
        }

    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun populateViews() {
        // Every listed text view gets the same theme color, C in dark theme and Q otherwise.
        val array = arrayOf(
            binding.textOne,
            binding.textTen,
            binding.textSixteen,
            binding.textThirteen,
            binding.textTwelve,
            binding.textEighteen,
            binding.textEleven,
            binding.textSeventeen,
            binding.textEight,
            binding.textFifteen,
            binding.textSeven,
            binding.textFourteen,
            binding.textTwo,
            binding.textNine,
            binding.textThree,
            binding.textFour,
            binding.textFive,
            binding.textSix
        )

        for (i in array.indices) {
            array[i].setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.Q))
        }
        binding.imageOne.setOnClickListener {
            // imageOne acts as the back control and behaves like the system back press.
            onBackPressed()
        }
        // All data binding sits inside this block, so a null dailyWeather skips it entirely.
        // Inside the block, each !! turns a missing field into a NullPointerException.
        dailyWeather?.let { dailyWeather ->
            binding.textOne.text =
                SimpleDateFormat("dd-MMMM-yyyy").format(dailyWeather.epochDate!! * 1000)
            // Epoch fields are in seconds, but SimpleDateFormat.format reads a Number as
            // milliseconds, hence the * 1000 (for example, 1000 seconds becomes 1000000 ms). Times
            // are rendered as 24-hour HH:mm in the device's default time zone.
            val timeSunrise = SimpleDateFormat("HH:mm").format(dailyWeather.sun?.epochRise!! * 1000)
            val timeSunset = SimpleDateFormat("HH:mm").format(dailyWeather.sun?.epochSet!! * 1000)
            // The unit letter follows the user's setting and is reused for both the maximum and
            // the minimum temperature.
            val unit = if (config.useCelsius) "C" else "F"
            // Conversion happens only when the source unit is F and the user wants Celsius. equals
            // on a null unit returns false, so every other combination shows the received value
            // unchanged next to the chosen letter.
            val maxTemp = if (dailyWeather.temperature?.maximum?.unit.equals("F") && config.useCelsius) {
                Formatter.fahrenheitToCelsius(dailyWeather.temperature?.maximum!!.value)
            } else {
                dailyWeather.temperature?.maximum?.value
            }

            binding.imageTwo.setImageResource(
                Formatter.getWeatherIcon(dailyWeather.day?.icon!!)
            )
            // Day length is sunset minus sunrise in seconds; a rise at 21600 and a set at 64800
            // give 43200. The difference is narrowed to Int and passed to f, and any commas in f's
            // result become line breaks so the parts stack in textSixteen.
            binding.textSixteen.text =
                (dailyWeather.sun?.epochSet!! - dailyWeather.sun!!.epochRise!!).let {
                    f(
                        it.toInt()
                    )
                }.replace(",", "\n")
            binding.textEighteen.text = timeSunrise
            binding.textSeventeen.text = timeSunset
            // Renders as value, degree sign and unit letter, for example 23°C.
            binding.textThree.text = "$maxTemp°$unit"
            var indError = ""
            // Scans every air/pollen entry for the one named UVIndex. If several match, the last
            // one wins; if none matches, indError stays empty and the UV row shows a blank value.
            // A value of 5 with category Moderate gives "5 Moderate".
            for (i in dailyWeather.airAndPollen!!.indices) {
                if (dailyWeather.airAndPollen!!.get(i).name!! == "UVIndex") {
                    indError = dailyWeather.airAndPollen!!.get(i).value.toString() + " " + dailyWeather.airAndPollen!!.get(i).category
                }
            }
            binding.textFive.text = dailyWeather.day?.shortPhrase

            //Day
            todayItems.clear()
            todayItems.add(
                ItemDataWeather(
                    getString(R.string.N1),
                    when (config.windSpeedUnit) {
                        2 -> {
                            Formatter.milesPerHourToKilometersPerHour(
                                dailyWeather.day?.wind?.speed?.value!!.toDouble()
                            ).toString() + " km/h"
                        }

                        1 -> {
                            dailyWeather.day?.wind?.speed?.value + " " + dailyWeather.day?.wind?.speed?.unit
                        }

                        else -> {
                            Formatter.milesPerHourToMetersPerSecond(
                                dailyWeather.day?.wind?.speed?.value!!.toDouble()
                            ).toString() + " m/s"
                        }
                    }
                )
            )
            // Gust speed uses the same three-way unit choice as wind speed above.
            todayItems.add(
                ItemDataWeather(
                    getString(R.string.O1),
                    when (config.windSpeedUnit) {
                        2 -> {
                            Formatter.milesPerHourToKilometersPerHour(
                                dailyWeather.day?.windGust?.speed?.value!!.toDouble()
                            ).toString() + " km/h"
                        }

                        1 -> {
                            dailyWeather.day?.windGust?.speed?.value + " " + dailyWeather.day?.windGust?.speed?.unit
                        }

                        else -> {
                            Formatter.milesPerHourToMetersPerSecond(
                                dailyWeather.day?.windGust?.speed?.value!!.toDouble()
                            ).toString() + " m/s"
                        }
                    }
                )
            )
            // Probabilities are printed as received with a percent sign, so a null value prints as
            // null%.
            todayItems.add(
                ItemDataWeather(
                    getString(R.string.T0),
                    dailyWeather.day?.precipitationProbability.toString() + "%"
                )
            )
            todayItems.add(
                ItemDataWeather(
                    getString(R.string.l1),
                    dailyWeather.day?.thunderstormProbability.toString() + "%"
                )
            )
            // Snow and ice probability rows are added only when non-zero. The snow check asserts
            // that day is non-null, while the ice check uses a safe call, so a null iceProbability
            // is not equal to 0 and still adds a row.
            if (dailyWeather.day!!.snowProbability != 0) {
                todayItems.add(
                    ItemDataWeather(
                        getString(R.string.l1),
                        dailyWeather.day?.snowProbability.toString() + "%"
                    )
                )
            }
            if (dailyWeather.day?.iceProbability != 0) {
                todayItems.add(
                    ItemDataWeather(
                        getString(R.string.l1),
                        dailyWeather.day?.iceProbability.toString() + "%"
                    )
                )
            }
            // The rain amount row is always added. With useImperial the value is shown in inches
            // to four decimals, so 0.1 becomes 0.1000 in; otherwise it is converted from inches to
            // millimeters first. String.format uses the default locale, so the decimal separator
            // can vary.
            todayItems.add(
                ItemDataWeather(
                    getString(R.string.U0), if (config.useImperial) {
                        String.format("%.4f", dailyWeather.day?.rain?.value!!.toDouble()) + " in"
                    } else {
                        String.format("%.4f", Formatter.inchesToMillimeters(dailyWeather.day?.rain?.value!!.toDouble())) + " mm"
                    }
                )
            )
            // hoursOfRain is a string, so only the exact text 0 hides the row; 0.0 would still
            // show.
            if (dailyWeather.day?.hoursOfRain != "0") {
                todayItems.add(
                    ItemDataWeather(getString(R.string.l0), dailyWeather.day!!.hoursOfRain)
                )
            }
            // Non-zero snow adds two rows: the amount, in the same inch or millimeter format as
            // rain, and the hours of snow.
            if (dailyWeather.day?.snow?.value != "0") {
                todayItems.add(
                    ItemDataWeather(getString(R.string.a1), if (config.useImperial) {
                        String.format("%.4f", dailyWeather.day?.snow?.value!!.toDouble()) + " in"
                    } else {
                        String.format("%.4f", Formatter.inchesToMillimeters(dailyWeather.day?.snow?.value!!.toDouble())) + " mm"
                    })
                )
                todayItems.add(
                    ItemDataWeather(getString(R.string.m0), dailyWeather.day!!.hoursOfSnow)
                )
            }
            // Non-zero ice adds its amount and hours of ice in the same way as snow.
            if (dailyWeather.day?.ice?.value != "0") {
                todayItems.add(
                    ItemDataWeather(getString(R.string.o0), if (config.useImperial) {
                        String.format("%.4f", dailyWeather.day?.ice?.value!!.toDouble()) + " in"
                    } else {
                        String.format("%.4f", Formatter.inchesToMillimeters(dailyWeather.day?.ice?.value!!.toDouble())) + " mm"
                    })
                )
                todayItems.add(
                    ItemDataWeather(getString(R.string.k0), dailyWeather.day!!.hoursOfIce)
                )
            }
            todayItems.add(
                ItemDataWeather(
                    getString(R.string.r),
                    dailyWeather.day?.cloudCover.toString() + "%"
                )
            )
            // The UV text gathered above fills this row. It appears only in the day list; the
            // night list has no such row.
            todayItems.add(
                ItemDataWeather(
                    getString(R.string.B1),
                    indError
                )
            )
            todayItems.add(
                ItemDataWeather(
                    getString(R.string.b1),
                    dailyWeather.day?.solarIrradiance?.value + " " + dailyWeather.day?.solarIrradiance?.unit
                )
            )
            // The adapter is attached only after every day row is in place.
            binding.recyclerOne.adapter = WeatherDetailAdapter(this, todayItems)

            //Night
            val timeMoonrise =
                SimpleDateFormat("HH:mm").format(dailyWeather.moon?.epochRise!! * 1000)
            // Moonrise and moonset use the same seconds-to-milliseconds and HH:mm handling as the
            // sun times.
            val timeMoonset = SimpleDateFormat("HH:mm").format(dailyWeather.moon?.epochSet!! * 1000)

            // The minimum temperature follows the same one-way conversion rule as the maximum.
            val minTemp = if (dailyWeather.temperature?.minimum?.unit.equals("F") && config.useCelsius) {
                Formatter.fahrenheitToCelsius(dailyWeather.temperature?.minimum!!.value)
            } else {
                dailyWeather.temperature?.minimum?.value
            }
            binding.textFour.text = "$minTemp°$unit"
            binding.imageThree.setImageResource(
                Formatter.getWeatherIcon(dailyWeather.night?.icon!!)
            )
            // The moon span is moonset minus moonrise in seconds, formatted by f and line-broken
            // the same way as the day length.
            binding.textThirteen.text =
                (dailyWeather.moon?.epochSet!! - dailyWeather.moon!!.epochRise!!).let {
                    f(
                        it.toInt()
                    )
                }.replace(",", "\n")
            binding.textFifteen.text = timeMoonrise
            binding.textFourteen.text = timeMoonset
            binding.textSix.text = dailyWeather.night?.shortPhrase

            // The night list mirrors the day list row for row, except that it has no UV index row.
            nightItems.clear()
            nightItems.add(
                ItemDataWeather(
                    getString(R.string.N1),
                    when (config.windSpeedUnit) {
                        2 -> {
                            Formatter.milesPerHourToKilometersPerHour(
                                dailyWeather.night?.wind?.speed?.value!!.toDouble()
                            ).toString() + " km/h"
                        }

                        1 -> {
                            dailyWeather.night?.wind?.speed?.value + " " + dailyWeather.night?.wind?.speed?.unit
                        }

                        else -> {
                            Formatter.milesPerHourToMetersPerSecond(
                                dailyWeather.night?.wind?.speed?.value!!.toDouble()
                            ).toString() + " m/s"
                        }
                    }
                )
            )
            nightItems.add(
                ItemDataWeather(
                    getString(R.string.O1),
                    when (config.windSpeedUnit) {
                        2 -> {
                            Formatter.milesPerHourToKilometersPerHour(
                                dailyWeather.night?.windGust?.speed?.value!!.toDouble()
                            ).toString() + " km/h"
                        }

                        1 -> {
                            dailyWeather.night?.windGust?.speed?.value + " " + dailyWeather.night?.windGust?.speed?.unit
                        }

                        else -> {
                            Formatter.milesPerHourToMetersPerSecond(
                                dailyWeather.night?.windGust?.speed?.value!!.toDouble()
                            ).toString() + " m/s"
                        }
                    }
                )
            )
            nightItems.add(
                ItemDataWeather(
                    getString(R.string.T0),
                    dailyWeather.night?.precipitationProbability.toString() + "%"
                )
            )
            nightItems.add(
                ItemDataWeather(
                    getString(R.string.l1),
                    dailyWeather.night?.thunderstormProbability.toString() + "%"
                )
            )
            // As in the day list, the snow check asserts that night is non-null while the ice
            // check uses a safe call.
            if (dailyWeather.night!!.snowProbability != 0) {
                nightItems.add(
                    ItemDataWeather(
                        getString(R.string.l1),
                        dailyWeather.night?.snowProbability.toString() + "%"
                    )
                )
            }
            if (dailyWeather.night?.iceProbability != 0) {
                nightItems.add(
                    ItemDataWeather(
                        getString(R.string.l1),
                        dailyWeather.night?.iceProbability.toString() + "%"
                    )
                )
            }
            // The night rain amount is always added, using the same inch or millimeter format as
            // the day.
            nightItems.add(
                ItemDataWeather(
                    getString(R.string.U0), if (config.useImperial) {
                        String.format("%.4f", dailyWeather.night?.rain?.value!!.toDouble()) + " in"
                    } else {
                        String.format("%.4f", Formatter.inchesToMillimeters(dailyWeather.night?.rain?.value!!.toDouble())) + " mm"
                    }
                )
            )
            // As in the day list, only the exact string 0 hides the hours-of-rain row.
            if (dailyWeather.night?.hoursOfRain != "0") {
                nightItems.add(
                    ItemDataWeather(getString(R.string.l0), dailyWeather.night!!.hoursOfRain)
                )
            }
            // Non-zero night snow adds both an amount row and an hours row.
            if (dailyWeather.night?.snow?.value != "0") {
                nightItems.add(
                    ItemDataWeather(getString(R.string.a1), if (config.useImperial) {
                        String.format("%.4f", dailyWeather.night?.snow?.value!!.toDouble()) + " in"
                    } else {
                        String.format("%.4f", Formatter.inchesToMillimeters(dailyWeather.night?.snow?.value!!.toDouble())) + " mm"
                    })
                )
                nightItems.add(
                    ItemDataWeather(getString(R.string.m0), dailyWeather.night!!.hoursOfSnow)
                )
            }
            // Non-zero night ice adds both an amount row and an hours row.
            if (dailyWeather.night?.ice?.value != "0") {
                nightItems.add(
                    ItemDataWeather(getString(R.string.o0), if (config.useImperial) {
                        String.format("%.4f", dailyWeather.night?.ice?.value!!.toDouble()) + " in"
                    } else {
                        String.format("%.4f", Formatter.inchesToMillimeters(dailyWeather.night?.ice?.value!!.toDouble())) + " mm"
                    })
                )
                nightItems.add(
                    ItemDataWeather(getString(R.string.k0), dailyWeather.night!!.hoursOfIce)
                )
            }
            nightItems.add(
                ItemDataWeather(
                    getString(R.string.r),
                    dailyWeather.night?.cloudCover.toString() + "%"
                )
            )
            // Solar irradiance is the last night row, shown as the received value and unit.
            nightItems.add(
                ItemDataWeather(
                    getString(R.string.b1),
                    dailyWeather.night?.solarIrradiance?.value + " " + dailyWeather.night?.solarIrradiance?.unit
                )
            )
            // recyclerTwo receives the night rows once the list is complete.
            binding.recyclerTwo.adapter = WeatherDetailAdapter(this, nightItems)
        }
    }
}
