/*
 * Binds each ItemDataWeather label and value pair into one row, coloring both texts with the dark
 * or light theme text color, which is read from config on every bind. Apart from the text, rows
 * differ only in the flag passed to b on the icon, which is true only for the last row.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.simplemobiletools.commons.extensions.b
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ItemWeatherDetailBinding
import com.daldania.businesscalendars.calendar.extensions.config

class WeatherDetailAdapter(private val context: Context, private val itemList: ArrayList<ItemDataWeather>): RecyclerView.Adapter<WeatherDetailAdapter.ViewHolder>() {
    /**
     * content fills labelText and value fills valueText, both shown exactly as given.
     */
    data class ItemDataWeather(val content: String, val value: String)
    class ViewHolder(val binding: ItemWeatherDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.labelText.text = itemList[position].content
        holder.binding.labelText.setTextColor(ContextCompat.getColor(context, if (context.config.isDarkTheme()) R.color.dark_theme_text else R.color.light_theme_text))
        holder.binding.valueText.text = itemList[position].value
        holder.binding.valueText.setTextColor(ContextCompat.getColor(context, if (context.config.isDarkTheme()) R.color.dark_theme_text else R.color.light_theme_text))
        /**
         * With three items only position 2 gets true, and a one-item list gets true at position 0.
         */
        holder.binding.icon.b(position == itemCount - 1)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWeatherDetailBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }
}
