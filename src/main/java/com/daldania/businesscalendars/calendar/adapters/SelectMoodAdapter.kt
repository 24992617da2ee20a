/*
 * Lists moods with a single-choice selection and passes each tapped MoodItem to a listener. The
 * selected position decides how every row is bound. The selected row uses its mood's focus color
 * and focus image. Every other row is drawn in the unselected style, either from a separate gray
 * resource or by fading and grayscaling the focus bitmap, depending on isNotVector. Changing the
 * selection rebinds only the previous and new rows.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ItemMoodBinding
import com.daldania.businesscalendars.calendar.extensions.fade
import com.daldania.businesscalendars.calendar.extensions.toGrayscale
import com.daldania.businesscalendars.calendar.models.MoodItem

class SelectMoodAdapter(
    private val mContext: Context,
    private val isNotVector: Boolean,
    private val listMood: ArrayList<MoodItem>,
    private val moodListener: MoodSelectListener
) : RecyclerView.Adapter<SelectMoodAdapter.ViewHolder>() {

    /**
     * -1 means nothing is selected, so every row starts in the unselected style.
     */
    private var selectedPosition: Int = -1

    private fun onMoodClicked(position: Int, view: View) {
        moodListener.onMoodSelected(listMood[position])
        setSelectedPosition(position)
    }

    class ViewHolder(view: ItemMoodBinding) : RecyclerView.ViewHolder(view.root) {
        val binding = view
    }


    override fun getItemCount() = listMood.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.tvMoodText.text = listMood[position].name
        holder.binding.tvMoodText.isSelected = true
        // The selected row uses the mood's own focus color, and all other rows share one fixed
        // color resource.
        holder.binding.tvMoodText.setTextColor(ContextCompat.getColor(mContext,   if (position == selectedPosition)  listMood[position].colorFocus else R.color.k))

        // When isNotVector is false, each mood has separate focus and gray resources that are set
        // directly. When it is true, the focus resource is decoded as a bitmap and the unselected
        // style is derived from it.
        if (!isNotVector)
        {
            if (position == selectedPosition) {
                holder.binding.icon.setImageResource(listMood[position].srcFocus)


            } else {
                holder.binding.icon.setImageResource(listMood[position].srcGray)

            }
        } else {
            // The bitmap is decoded again on every bind, and the focus resource serves both
            // states.
            val bitmap = BitmapFactory.decodeResource(mContext.resources, listMood[position].srcFocus)

            // Unselected moods are faded and shown in grayscale
            if (position != selectedPosition) {
                holder.binding.icon.fade(30f)
                holder.binding.icon.setImageBitmap(bitmap.toGrayscale())
            } else {
                holder.binding.icon.setImageBitmap(bitmap)
                // A default ColorMatrix is the identity, so this replaces any filter a recycled
                // view kept from an earlier bind.
                holder.binding.icon.colorFilter = ColorMatrixColorFilter(ColorMatrix()) // No filtering
            }

        }

        // The handler keeps the position from bind time, so a tap reports the mood that was bound
        // to this row.
        holder.binding.linearLayout.setOnClickListener { onMoodClicked(position, it) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) :
            ViewHolder  { val binding =
        ItemMoodBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding) }




    /**
     * This is public so that callers can preselect a mood; passing -1 clears the selection. Both
     * the old and the new rows are rebound, for example going from 2 to 5 redraws rows 2 and 5.
     */
    fun setSelectedPosition(pos: Int) {
        val prevSelectedPosition = selectedPosition
        selectedPosition = pos
        notifyItemChanged(prevSelectedPosition)
        notifyItemChanged(selectedPosition)
    }

    interface MoodSelectListener {
        fun onMoodSelected(moodItem: MoodItem)
    }
}
