/*
 * Binds one row per daily forecast in weatherList, showing a day or night icon, the maximum and
 * minimum temperature in the configured unit, and either a fixed label for today or a dd/MM date.
 * A tap on a row first reports that day and its position to the WeatherDayListener, then moves the
 * selection through updateSelection. updateSelection rebinds only the old and the new row, so the
 * selection flag passed to f follows the tap. selectedPosition starts at 0, so getSelectedWeather
 * returns the first day until a row is tapped or updateSelection is called.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.f
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.databinding.ItemWeatherByDayBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.helpers.Formatter
import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.DateTime

class WeatherDayAdapter(private val context: Context, private val weatherList: ArrayList<DataDailyWeather>,
    private val listener: WeatherDayListener) : RecyclerView.Adapter<WeatherDayAdapter.ViewHolder>() {

    /**
     * Index into weatherList of the selected row; it is not checked against the list, so
     * getSelectedWeather, like getFirstWeather, throws IndexOutOfBoundsException on an empty list.
     */
    private var selectedPosition = 0

    interface WeatherDayListener {
        fun onDayClick(dataDailyWeather: DataDailyWeather, pos: Int)
    }

    /**
     * The listener runs before the selection moves, so inside the callback getSelectedWeather
     * still returns the previously selected day.
     */
    private fun onDayClick(position: Int, v: View) {
        listener.onDayClick(weatherList[position], position)
        updateSelection(position)
    }

    override fun getItemCount(): Int {
        return weatherList.size
    }

    fun getSelectedWeather(): DataDailyWeather {
        return weatherList[selectedPosition]
    }

    fun getFirstWeather(): DataDailyWeather {
        return weatherList[0]
    }

    class ViewHolder(val binding: ItemWeatherByDayBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.icon.f(position == selectedPosition)
        holder.binding.icon.a(context.config.primaryColor)
        holder.binding.temperatureText.setTextColor(ContextCompat.getColor(context, if (context.config.isDarkTheme()) R.color.dark_theme_text else R.color.light_theme_text))
        holder.binding.dateText.setTextColor(ContextCompat.getColor(context, if (context.config.isDarkTheme()) R.color.dark_theme_text else R.color.light_theme_text))
        // Between 06:00 and 19:00 the day icon is shown, otherwise the night icon
        val now = System.currentTimeMillis()
        /**
         * Only hour and minute are replaced, so seconds and milliseconds carry over from now. The
         * choice depends on the current clock rather than on the forecast day, so at any one
         * moment every row takes the same half, day or night.
         */
        val dayStart = DateTime(now).withHourOfDay(6).withMinuteOfHour(0).millis
        val dayEnd = DateTime(now).withHourOfDay(19).withMinuteOfHour(0).millis
        /**
         * The range excludes both ends, so at exactly dayStart or dayEnd the night icon is used.
         */
        val weatherIcon = if (now in (dayStart + 1)..<dayEnd) {
            Formatter.getWeatherIcon(weatherList[position].day.icon)
        } else {
            Formatter.getWeatherIcon(weatherList[position].night.icon)
        }
        holder.binding.secondaryIcon.setImageResource(weatherIcon)
        val unit = "°" + if (context.config.useCelsius()) "C" else "F"
        val minTemp = weatherList[position].temperature.minimum
        val maxTemp = weatherList[position].temperature.maximum
        /**
         * Conversion happens only when the source unit is F and Celsius is configured; in every
         * other case the value is shown as delivered, followed by the configured unit label.
         */
        val minTemperature = if (minTemp.unit == "F" && context.config.useCelsius()) {
            Formatter.fahrenheitToCelsius(minTemp.value)
        } else {
            minTemp.value
        }
        val maxTemperature = if (maxTemp.unit == "F" && context.config.useCelsius()) {
            Formatter.fahrenheitToCelsius(maxTemp.value)
        } else {
            maxTemp.value
        }
        /**
         * The maximum goes into dateText and the minimum into conditionText, each followed by the
         * unit, so a value of 25 with Celsius reads 25°C.
         */
        holder.binding.dateText.text = maxTemperature + unit
        holder.binding.conditionText.text = minTemperature + unit
        /**
         * epochDate is in seconds and is multiplied by 1000 to get milliseconds. A row whose date
         * is the device's current day shows a fixed string resource, and any other row shows
         * day/month such as 07/03.
         */
        if (DateUtils.isToday(weatherList[position].epochDate * 1000L)) {
            holder.binding.temperatureText.text = context.getString(com.simplemobiletools.commons.R.string.b0)
        } else {
            holder.binding.temperatureText.text = SimpleDateFormat("dd/MM").format(Date(weatherList[position].epochDate * 1000L))
        }
        /**
         * The position is captured at bind time; the row is rebound through notifyItemChanged when
         * the selection changes.
         */
        holder.binding.container.setOnClickListener {
            onDayClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWeatherByDayBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * It can also be called from outside to preselect a row without notifying the listener. If
     * position equals the current selection, the same row is simply rebound twice.
     */
    fun updateSelection(position: Int) {
        val previousSelected = selectedPosition
        selectedPosition = position

        // Notify only the changed items
        notifyItemChanged(previousSelected)
        notifyItemChanged(selectedPosition)
    }
}
