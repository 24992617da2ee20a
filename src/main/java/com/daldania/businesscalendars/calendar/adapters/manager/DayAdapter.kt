/*
 * Renders a list of days as selectable RecyclerView rows, each showing the month abbreviation, the
 * day of month and the weekday abbreviation of its DateTime. onBindViewHolder styles every row
 * from the single selectedPosition field and the theme flag from config. A tap on a row's time
 * layout goes to selectItem, which reports the day to DayItemListener and then rebinds the old and
 * new selected rows, so at most one row carries the selected style.
 */
package com.daldania.businesscalendars.calendar.adapters.manager

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.f
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ItemTaskDayBinding
import com.daldania.businesscalendars.calendar.extensions.capitalizeFirst
import com.daldania.businesscalendars.calendar.extensions.config
import org.joda.time.DateTime
import java.text.SimpleDateFormat

class DayAdapter(private val context: Context, allDay: ArrayList<DateTime>, private val listener: DayItemListener) :
    RecyclerView.Adapter<DayAdapter.ViewHolder>() {

    /**
     * The caller's list is kept by reference, so rows reflect its contents at bind time; changes
     * to it are not announced to the RecyclerView by this adapter.
     */
    private val days = allDay

    // -1 while no day is selected
    private var selectedPosition = -1

    override fun getItemCount() = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayAdapter.ViewHolder {
        val binding = ItemTaskDayBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val textColorId = if (context.config.isDarkTheme) R.color.c_white else R.color.c_black
        // Background precedence is selection first, then today, then the theme default. The today
        // test sets both dates to midnight and compares millis, so an item at 15:30 on the current
        // day matches today's midnight, while any other day does not.
        val drawableRes = when {
            selectedPosition == position -> R.drawable.circle_background_item_selected
            days[position].withTime(0, 0, 0, 0).millis == DateTime().withTime(0, 0, 0, 0).millis -> {
                if (context.config.isDarkTheme) R.drawable.circle_background_white else R.drawable.circle_background_black
            }
            else -> {
                if (context.config.isDarkTheme) R.drawable.circle_background_dark else R.drawable.circle_background_with
            }
        }
        holder.binding.timeLayout.setBackgroundResource(drawableRes)
        // A selected row turns all its text and the icon white to stand out on the selected
        // background; otherwise secondary text and the icon use c_888888.
        holder.binding.titleText.setTextColor(ContextCompat.getColor(context, if (selectedPosition == position) R.color.c_white else textColorId))
        holder.binding.endText.setTextColor(ContextCompat.getColor(context, if (selectedPosition == position) R.color.c_white else R.color.c_888888))
        holder.binding.startText.setTextColor(ContextCompat.getColor(context, if (selectedPosition == position) R.color.c_white else R.color.c_888888))
        val iconBackgroundColor: Int = ContextCompat.getColor(context, if (selectedPosition == position) R.color.c_white else R.color.c_888888)
        holder.binding.icon.applyColorFilter(iconBackgroundColor)

        // A new SimpleDateFormat is built on each bind using the default locale; "MMM" gives the
        // short month name and "EEE" the short weekday name.
        holder.binding.endText.text = SimpleDateFormat("MMM").format(days[position].toDate()).capitalizeFirst()
        holder.binding.titleText.text = days[position].dayOfMonth.toString()
        holder.binding.startText.text = SimpleDateFormat("EEE").format(days[position].toDate()).capitalizeFirst()
        holder.binding.startText.f(selectedPosition == position)
        // The click lambda captures the position given at bind time.
        holder.binding.timeLayout.setOnClickListener { selectItem(position) }
    }

    class ViewHolder(val binding: ItemTaskDayBinding) : RecyclerView.ViewHolder(binding.root)

    interface DayItemListener {
        fun onDaySelected(dateTime: DateTime)
    }

    /**
     * The listener is told first, then the selection moves and both rows rebind. On the first
     * selection oldPos is -1. It can also be called directly to preselect a row.
     */
    fun selectItem(newPos: Int) {
        listener.onDaySelected(days[newPos])
        val oldPos = selectedPosition
        selectedPosition = newPos
        notifyItemChanged(oldPos)
        notifyItemChanged(newPos)
    }
}
