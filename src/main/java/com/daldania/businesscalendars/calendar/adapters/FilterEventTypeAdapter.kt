/*
 * Shows event types as a checkable list used for filtering. Each row sets its checkbox from
 * selectedIds, the set handed in by the caller, and the adapter adds to and removes from that set
 * in place. The caller can therefore read the final choice from the same set. A click flips the
 * row's state through updateSelection, which then rebinds that row so its checkbox and listener
 * catch up.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.simplemobiletools.commons.extensions.b
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.views.MyAppCompatCheckbox
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.extensions.config

class FilterEventTypeAdapter(var activity: SimpleActivity, private var eventTypes: List<EventType>,
                             private var selectedIds: HashSet<Long>)
    : RecyclerView.Adapter<FilterEventTypeAdapter.ViewHolder>() {

    /**
     * Adding asserts a non-null id and throws otherwise. Removing a null id simply finds nothing
     * to remove.
     */
    private fun updateSelection(select: Boolean, eventType: EventType, position: Int) {
        if (select) {
            selectedIds.add(eventType.id!!)
        } else {
            selectedIds.remove(eventType.id)
        }
        // Rebinding this one row is what refreshes both the checkbox and the isSelected value its
        // click listener captured.
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val eventType = eventTypes[position]
        holder.bindEventType(eventType)
    }

    override fun getItemCount(): Int {
        return eventTypes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = activity.layoutInflater.inflate(R.layout.B0, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindEventType(eventType: EventType): View {
            itemView.apply {
                val isSelected = selectedIds.contains(eventType.id)
                findViewById<MyAppCompatCheckbox>(R.id.W1)!!.apply {
                    isChecked = isSelected
                    setColors(activity.config.textColor, activity.b(), activity.config.primaryColor)
                    text = eventType.title
                }

                findViewById<ImageView>(R.id.X1)!!.e(eventType.color, activity.config.primaryColor)

                // The listener keeps the isSelected value read at bind time. Each click toggles
                // away from that value, which stays correct only because every change rebinds the
                // row.
                findViewById<RelativeLayout>(R.id.Y1)!!.setOnClickListener {
                    onItemClicked(isSelected, eventType, it)
                }
                return itemView
            }
        }

        private fun onItemClicked(select: Boolean, eventType: EventType, view: View) {
            toggleItem(!select, eventType)
        }

        private fun toggleItem(select: Boolean, eventType: EventType) {
            // adapterPosition is read at click time rather than captured at bind, so it reflects
            // the row's current place in the adapter.
            updateSelection(select, eventType, adapterPosition)
        }
    }
}
