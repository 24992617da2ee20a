/*
 * Shows a list of holidays, one title per row, and hands the HolidayItem of a tapped row to the
 * listener the caller supplies. The adapter holds the caller's list itself rather than a copy, so
 * later changes to it appear only after a notify call.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldania.businesscalendars.calendar.databinding.ItemHolidayBinding
import com.daldania.businesscalendars.calendar.models.HolidayItem

class AllHolidayAdapter(
    private val context: Context,
    private val items: ArrayList<HolidayItem>,
    private val listener: ItemHolidayClickListener
) : RecyclerView.Adapter<AllHolidayAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.text.text = item.title

        // The click listener is set again on every bind, so a recycled row always reports the item
        // it now shows.
        holder.binding.text.setOnClickListener {
            onItemClicked(item, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHolidayBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    private fun onItemClicked(item: HolidayItem, view: View) {
        listener.onItemClick(item)
    }

    interface ItemHolidayClickListener {
        fun onItemClick(holidayItem: HolidayItem)
    }

    class ViewHolder(val binding: ItemHolidayBinding) : RecyclerView.ViewHolder(binding.root) {
    }
}
