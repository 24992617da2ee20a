/*
 * Shows alarm sounds as a list with one row marked as selected, and reports each tap to a
 * SelectSoundListener. Before any tap, a row is marked when its c() value equals selectedSoundUri
 * from config. After a tap, the tapped position is kept in selectedPosition and the whole list is
 * rebound so that only that row is marked.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.models.AlarmSound
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.databinding.ItemAlarmSoundBinding
import com.daldania.businesscalendars.calendar.extensions.config

class SoundAdapter(
    private val activity: SimpleActivity,
    private val allSound: ArrayList<AlarmSound>,
    private val listener: SelectSoundListener,
) : RecyclerView.Adapter<SoundAdapter.ViewHolder>() {

    /**
     * -1 means nothing has been tapped in this adapter yet, so binding falls back to comparing
     * each row with the saved selectedSoundUri.
     */
    private var selectedPosition = -1


    override fun getItemCount(): Int {
        return allSound.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Once a tap has set selectedPosition, the saved setting is ignored. For example, with
        // selectedPosition 2, only row 2 is marked, even if another row matches the saved URI.
        val isSelected =
            if (selectedPosition != -1) selectedPosition == position else activity.config.selectedSoundUri == allSound[position].c()
        // Rows whose a() returns 1 show the fixed string resource v1, and all other rows show b().
        holder.binding.title.text =
            if (allSound[position].a() == 1) activity.getString(R.string.v1) else allSound[position].b()
        holder.binding.title.setTextColor(activity.config.textColor)
        holder.binding.container.background?.a(
            ContextCompat.getColor(
                activity,
                if (activity.config.isDarkTheme) R.color.G else R.color.C
            )
        )
        holder.binding.icon.setImageResource(if (isSelected) R.drawable.T0 else R.drawable.S0)

        // The listener is told first, then the full rebind clears the old mark. The position used
        // is the one captured when this row was bound.
        holder.binding.container.setOnClickListener { view ->
            listener.onSoundSelected(allSound[position], position)
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    class ViewHolder(val binding: ItemAlarmSoundBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemAlarmSoundBinding.inflate(LayoutInflater.from(activity), parent, false)
        return ViewHolder(itemBinding)
    }

    interface SelectSoundListener {
        fun onSoundSelected(sound: AlarmSound, pos: Int)
    }

}
