/*
 * Shows color swatches with one selected position and reports taps through ThemeItemClickListener.
 * Binding sets each card's background to the item's color and calls b() on the image view with
 * whether the row is not the selected one. A tap notifies the listener, then selectPosition
 * rebinds only the old and the new rows.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.simplemobiletools.commons.extensions.b
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.databinding.ViewItemColorThemeBinding

class ThemeColorAdapter : RecyclerView.Adapter<ThemeColorAdapter.ViewHolder>() {
    /**
     * The lateinit fields activity and listener must be set before the first view is created and
     * before the first tap, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: SimpleActivity
    private var themes: ArrayList<ItemTheme> = ArrayList()
    private lateinit var listener: ThemeItemClickListener
    /**
     * This defaults to 0, so the first swatch is shown as selected before any tap.
     */
    private var selectedPosition: Int = 0


    override fun getItemCount(): Int {
        return themes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.imageView.b(selectedPosition != position)
        holder.binding.cardView.setCardBackgroundColor(themes[position].color)
        holder.binding.cardView.setOnClickListener {
            listener.onThemeColorClicked(themes[position], position)
            selectPosition(position)
        }

    }

    class ViewHolder(val binding: ViewItemColorThemeBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ViewItemColorThemeBinding.inflate(LayoutInflater.from(activity), parent, false)
        return ViewHolder(itemBinding)
    }

    class ItemTheme(
        val color: Int = 0,
    )

    interface ThemeItemClickListener {
        fun onThemeColorClicked(itemTheme: ItemTheme, pos: Int)
    }

    /**
     * Both rows are refreshed so the old mark is cleared. For example, moving from 0 to 3 rebinds
     * rows 0 and 3 only. If pos equals the current value, that one row is notified twice.
     */
    fun selectPosition(pos: Int) {
        val previousPos = selectedPosition
        selectedPosition = pos
        notifyItemChanged(previousPos)
        notifyItemChanged(selectedPosition)
    }

}
