/*
 * Binds a list of ItemMoodAtChart entries to chart rows, each showing a count, an icon resource
 * and a name. onCreateViewHolder inflates ItemMoodAtChartBinding rows, and onBindViewHolder fills
 * them by position from items. The adapter reads the list but never changes it.
 */
package com.daldania.businesscalendars.calendar.adapters.mood

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.b
import com.simplemobiletools.commons.extensions.e
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ItemMoodAtChartBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.models.ItemMoodAtChart

class MoodChartAdapter(private val context: Context, allItem: List<ItemMoodAtChart>) : RecyclerView.Adapter<MoodChartAdapter.ViewHolder>() {
    private val items = allItem
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMoodAtChartBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The count is written as plain text even when it is zero. The frame decision below
        // depends on both isAlwaysShowCount and count.
        holder.binding.tvMoodEventCount.text = items[position].count.toString()
        holder.binding.icon.setImageResource(items[position].icon)
        // items with a zero count are hidden unless they must always be shown
        if(!items[position].isAlwaysShowCount) {
            // For example, with isAlwaysShowCount false, a count of 0 calls a() and a count of 3
            // calls e(). With isAlwaysShowCount true, e() is called whatever the count.
            if (items[position].count == 0) {
                holder.binding.frameLayout.a()
            } else {
                holder.binding.frameLayout.e()
            }
        }else holder.binding.frameLayout.e()
        holder.binding.tvMoodText.text = items[position].name
        // b receives true only for an empty name, and isSelected on the next line is its inverse,
        // so both follow the same emptiness test.
        holder.binding.tvMoodText.b(items[position].name.isEmpty())
        holder.binding.tvMoodText.isSelected = items[position].name.isNotEmpty()
        // The text colour is read from config.isDarkTheme on each bind, like the other rows in
        // this package.
        holder.binding.tvMoodText.setTextColor(ContextCompat.getColor(context,if (context.config.isDarkTheme) R.color.dark_theme_text else R.color.light_theme_text))
    }

    class ViewHolder(val binding: ItemMoodAtChartBinding) : RecyclerView.ViewHolder(binding.root)
}
