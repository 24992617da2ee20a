/*
 * Renders a list of weeks as selectable RecyclerView rows, each showing the month and year of its
 * DateTime, the ISO week number and the day-of-month range from Monday to Sunday. Each bind
 * derives height, background and colors from selectedPosition, the current week and the theme
 * flag. A tap on the week layout calls selectItem, which passes the week's DateTime to
 * WeekItemClickListener and rebinds the previous and new rows so the selection moves.
 */
package com.daldania.businesscalendars.calendar.adapters.manager

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ItemTaskWeekBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.dpToPx
import org.joda.time.DateTime
import java.text.SimpleDateFormat

class WeekAdapter(private val context: Context, allWeek: ArrayList<DateTime>, private val listener: WeekItemClickListener) :
    RecyclerView.Adapter<WeekAdapter.ViewHolder>() {
    /**
     * The caller's list is kept by reference rather than copied.
     */
    private val weeks = allWeek

    // -1 while no week is selected
    private var selectedPosition = -1

    override fun getItemCount() = weeks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTaskWeekBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A selected row is 88 dp tall and every other row is 72 dp; layoutParams are set back so
        // the height change is laid out.
        val ll = holder.binding.weekLayout.layoutParams
        val size =(if(position!=selectedPosition)72 else 88)
        ll.height = size.dpToPx()
        holder.binding.weekLayout.layoutParams = ll
        val drawableRes = when {
            selectedPosition == position -> R.drawable.circle_background_item_selected
            // The current week means the same ISO week number and the same ISO week-based year as now.
            // Selection still takes precedence.
            weeks[position].weekOfWeekyear() == DateTime().weekOfWeekyear() && weeks[position].weekyear == DateTime().weekyear -> {
                if (context.config.isDarkTheme) R.drawable.circle_background_white else R.drawable.circle_background_black
            }
            else -> {
                if (context.config.isDarkTheme) R.drawable.circle_background_dark else R.drawable.circle_background_with
            }
        }
        holder.binding.weekLayout.setBackgroundResource(drawableRes)
        val textColorId = if (context.config.isDarkTheme) R.color.c_white else R.color.c_black
        // Despite its name, this holds the ISO week number, not a year.
        val weekyear = weeks[position].weekOfWeekyear
        // The month and year shown come from the item's own date, which may differ from the month
        // of its Monday.
        holder.binding.startText.text = SimpleDateFormat("MM/yyyy").format(weeks[position].toDate())
        holder.binding.endText.text = context.getString(R.string.week) + " " + weekyear
        // Selected rows turn all text white; otherwise the range text follows the theme and the
        // other labels use c_888888.
        holder.binding.startText.setTextColor(ContextCompat.getColor(context, if (selectedPosition == position) R.color.c_white else R.color.c_888888))
        holder.binding.summaryText.setTextColor(ContextCompat.getColor(context, if (selectedPosition == position) R.color.c_white else textColorId))
        holder.binding.endText.setTextColor(ContextCompat.getColor(context, if (selectedPosition == position) R.color.c_white else R.color.c_888888))
        // Setting the week number the date already has keeps the same week, and days 1 and 7 are
        // Monday and Sunday in Joda's ISO numbering. A week from Monday the 29th to Sunday the 4th
        // shows "29-4", because only the day of month is taken.
        val firstDay = weeks[position].withWeekOfWeekyear(weekyear).withDayOfWeek(1).dayOfMonth
        val lastDay = weeks[position].withWeekOfWeekyear(weekyear).withDayOfWeek(7).dayOfMonth
        holder.binding.summaryText.text = "$firstDay-$lastDay"
        holder.binding.weekLayout.setOnClickListener { selectItem(position) }
    }

    class ViewHolder(val binding: ItemTaskWeekBinding) : RecyclerView.ViewHolder(binding.root)

    interface WeekItemClickListener {
        fun onWeekSelected(dateTime: DateTime)
    }

    /**
     * The listener is told first, then both the old row (-1 on the first call) and the new row
     * rebind, updating their height and colors together.
     */
    fun selectItem(newPos: Int) {
        listener.onWeekSelected(weeks[newPos])
        val oldPos = selectedPosition
        selectedPosition = newPos
        notifyItemChanged(oldPos)
        notifyItemChanged(newPos)
    }
}
