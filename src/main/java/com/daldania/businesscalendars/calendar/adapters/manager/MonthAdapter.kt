/*
 * Renders a list of months as selectable RecyclerView rows showing the short month name and the
 * year of each DateTime. Each bind sizes and styles a row from selectedPosition and the theme
 * flag, so the selected row is taller and drawn with the selected background. Tapping a row's day
 * layout calls selectItem, which reports the month to MonthItemClickListener and rebinds the
 * previous and new selection so only one row looks selected.
 */
package com.daldania.businesscalendars.calendar.adapters.manager

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ItemTaskMonthBinding
import com.daldania.businesscalendars.calendar.extensions.capitalizeFirst
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.dpToPx
import org.joda.time.DateTime
import java.text.SimpleDateFormat

class MonthAdapter(private val context: Context, allMonth: ArrayList<DateTime>, private val listener: MonthItemClickListener) :
    RecyclerView.Adapter<MonthAdapter.ViewHolder>() {
    /**
     * The caller's list is kept by reference rather than copied.
     */
    private val months = allMonth

    // -1 while no month is selected
    private var selectedPosition = -1

    override fun getItemCount() = months.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthAdapter.ViewHolder {
        val binding = ItemTaskMonthBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val textColorId = if (context.config.isDarkTheme) R.color.c_white else R.color.c_black

        // The selected row is 88 dp tall and every other row is 72 dp. Reassigning layoutParams,
        // not only mutating them, makes the view request a new layout, so a row shrinks back when
        // the selection leaves it.
        val ll = holder.binding.dayLayout.layoutParams
        val size =(if(position!=selectedPosition)72 else 88)
        ll.height = size.dpToPx()
        holder.binding.dayLayout.layoutParams = ll
        // Selection wins over the today style. The today test compares midnight of the item's date
        // with midnight of the current date, so it only matches an item whose own day is today,
        // not just any date in the current month.
        val drawableRes = when {
            selectedPosition == position -> R.drawable.circle_background_item_selected
            months[position].withTime(0, 0, 0, 0).millis == DateTime().withTime(0, 0, 0, 0).millis -> {
                if (context.config.isDarkTheme) R.drawable.circle_background_white else R.drawable.circle_background_black
            }
            else -> {
                if (context.config.isDarkTheme) R.drawable.circle_background_dark else R.drawable.circle_background_with
            }
        }
        holder.binding.dayLayout.setBackgroundResource(drawableRes)
        // Selected rows use white text; otherwise the month name follows the theme and the year
        // uses c_888888.
        holder.binding.dayText.setTextColor(ContextCompat.getColor(context, if (selectedPosition == position) R.color.c_white else textColorId))
        holder.binding.countText.setTextColor(ContextCompat.getColor(context, if (selectedPosition == position) R.color.c_white else R.color.c_888888))
        holder.binding.countText.text = months[position].getYear().toString()
        // "MMM" gives the short month name in the default locale.
        holder.binding.dayText.text = SimpleDateFormat("MMM").format(months[position].toDate()).capitalizeFirst()

        holder.binding.dayLayout.setOnClickListener { selectItem(position) }
    }

    class ViewHolder(val binding: ItemTaskMonthBinding) : RecyclerView.ViewHolder(binding.root)

    interface MonthItemClickListener {
        fun onMonthSelected(dateTime: DateTime)
    }

    /**
     * The listener is told first, then both the old row (-1 on the first call) and the new row
     * rebind, so their height and colors update together.
     */
    fun selectItem(newPos: Int) {
        listener.onMonthSelected(months[newPos])
        val oldPos = selectedPosition
        selectedPosition = newPos
        notifyItemChanged(oldPos)
        notifyItemChanged(newPos)
    }
}
