/*
 * Shows a list of dated counts as RecyclerView rows and passes row clicks back to a listener. The
 * caller supplies the context, the data list and a TaskChartDataListener. getItemCount reads the
 * list size, and onCreateViewHolder inflates one ItemTaskChartDataBinding per row.
 * onBindViewHolder fills the label with the formatted date and the value with the count. A click
 * on a row's chartContainer goes through notifyItemClicked, which hands the item and its position
 * to the listener.
 */
package com.daldania.businesscalendars.calendar.adapters.manager.task

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.e
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ItemTaskChartDataBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.models.TaskChartDataItem
import java.text.SimpleDateFormat

class TaskChartDataAdapter(private val context: Context,
                           private val data: ArrayList<TaskChartDataItem>,
                           private val listener: TaskChartDataListener
) : RecyclerView.Adapter<TaskChartDataAdapter.ViewHolder>()
{
    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTaskChartDataBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new SimpleDateFormat is built on every bind with the default locale, giving
        // zero-padded day and month and a four-digit year separated by slashes.
        holder.binding.labelText.text = SimpleDateFormat("dd/MM/yyyy").format(data[position].dateTime.toDate())
        // The colour is chosen from config.isDarkTheme at bind time, so only rows bound after a
        // theme change get the new colour.
        holder.binding.labelText.setTextColor(ContextCompat.getColor(context,if (context.config.isDarkTheme) R.color.dark_theme_text else R.color.light_theme_text))
        holder.binding.valueText.text = data[position].count.toString()
        // the connecting line is not drawn below the last item
        if(position == data.size-1) holder.binding.icon.c() else holder.binding.icon.e()
        // The closure keeps the position passed to this bind, and notifyItemClicked uses it to
        // index data.
        holder.binding.chartContainer.setOnClickListener { notifyItemClicked(position, it) }
    }

    private fun notifyItemClicked(position: Int, view: View) {
        listener.onDataItemClick(data[position], position)
    }

    class ViewHolder(val binding: ItemTaskChartDataBinding) : RecyclerView.ViewHolder(binding.root)

    interface TaskChartDataListener {
        fun onDataItemClick(dataItem: TaskChartDataItem, pos: Int)
    }
}
