/*
 * Binds one row per hourly forecast in hourList: the temperature in the configured unit, the hour
 * as HH:mm, and an icon from Formatter.getWeatherIcon. Text colors follow the dark or light theme
 * and are read from config on every bind. The adapter has no selection state and sets no click
 * handlers.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.api.weather.DataHoursWeather
import com.daldania.businesscalendars.calendar.databinding.ItemWeatherByHourBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.helpers.Formatter
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SetTextI18n")
class WeatherHoursAdapter (private val context: Context, private val hourList: ArrayList<DataHoursWeather>) : RecyclerView.Adapter<WeatherHoursAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemWeatherByHourBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.timeText.setTextColor(ContextCompat.getColor(context, if (context.config.isDarkTheme()) R.color.dark_theme_text else R.color.light_theme_text))
        holder.binding.temperatureText.setTextColor(ContextCompat.getColor(context, if (context.config.isDarkTheme()) R.color.dark_theme_text else R.color.light_theme_text))
        val unit = "°" + if (context.config.useCelsius()) "C" else "F"
        /**
         * Conversion happens only when the source unit is F and Celsius is configured; other
         * values are shown as delivered. The result plus the unit label goes into timeText, so 18
         * with Celsius reads 18°C.
         */
        val temperature = if (hourList[position].temperature.unit == "F" && context.config.useCelsius()) {
            Formatter.fahrenheitToCelsius(hourList[position].temperature.value)
        } else {
            hourList[position].temperature.value
        }
        holder.binding.timeText.text = temperature + unit
        /**
         * epochDateTime is in seconds and is multiplied by 1000 for Date. The hour is written into
         * temperatureText in 24-hour form in the device's default time zone, such as 14:00.
         */
        holder.binding.temperatureText.text = SimpleDateFormat("HH:mm").format(Date(hourList[position].epochDateTime * 1000))
        holder.binding.icon.setImageResource(Formatter.getWeatherIcon(hourList[position].weatherIcon))
    }

    override fun getItemCount(): Int {
        return hourList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWeatherByHourBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }
}
