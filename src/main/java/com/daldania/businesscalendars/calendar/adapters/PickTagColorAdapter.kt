/*
 * Shows a list of color strings as selectable swatches and reports each choice to a listener. One
 * sentinel entry, "#######", acts as a clear button rather than a color. A click calls the
 * listener first and then moves the single selected position. Both the old row and the new row are
 * rebound so that only one row shows the selection state.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.simplemobiletools.commons.extensions.b
import com.simplemobiletools.commons.extensions.setFillWithStroke
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ItemPickTagColorBinding
import com.daldania.businesscalendars.calendar.extensions.config

class PickTagColorAdapter(
    private val activity: Activity,
    private val allColorTag: ArrayList<String>,
    private val pickTagColorListener: PickTagColorListener
) : RecyclerView.Adapter<PickTagColorAdapter.ViewHolder>() {

    /**
     * The first row starts marked when the configured primary color equals this fixed color, and
     * otherwise no row is marked (-1).
     */
    private var selectedPosition: Int = if (activity.config.primaryColor == Color.parseColor("#1B85F2")) 0 else -1

    private fun onItemClick(position: Int, view: View) {
        // The sentinel clears the color instead of picking one and leaves no row selected.
        if (allColorTag[position] != "#######") {
            pickTagColorListener.onColorPicked(allColorTag[position])
            setSelectedPosition(position)
        } else {
            pickTagColorListener.onColorCleared()
            setSelectedPosition(-1)
        }
    }

    /**
     * Rebinding both rows moves the mark: going from 0 to 3 redraws row 0 unmarked and row 3
     * marked.
     */
    private fun setSelectedPosition(pos: Int) {
        val prevSelectedPosition = selectedPosition
        selectedPosition = pos
        notifyItemChanged(prevSelectedPosition)
        notifyItemChanged(selectedPosition)
    }

    class ViewHolder(view: ItemPickTagColorBinding) : RecyclerView.ViewHolder(view.root) {
        val binding = view
    }

    override fun getItemCount() = allColorTag.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The sentinel is not a parseable color, so it gets a drawable resource in place of a
        // filled, stroked swatch.
        if (allColorTag[position] != "#######") {
            val drawable = holder.binding.img
            val highlightColor = activity.config.backgroundColor
            val colorTag = Color.parseColor(allColorTag[position])
            // The stroke takes the configured background color, so the swatch's outline matches
            // the screen behind it.
            drawable.setFillWithStroke(colorTag, highlightColor) // Using the drawable with stroke
        } else {
            holder.binding.img.setBackgroundResource(R.drawable.R)
        }


        holder.binding.imgSelect.b(selectedPosition != position)

        holder.binding.frameLayout.setOnClickListener {
            onItemClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) :
            ViewHolder  { val binding =
        ItemPickTagColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding) }

    interface PickTagColorListener {
        fun onColorPicked(color: String)
        fun onColorCleared()
    }
}
