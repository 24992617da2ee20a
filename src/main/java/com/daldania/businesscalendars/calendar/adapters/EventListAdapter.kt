package com.daldania.businesscalendars.calendar.adapters

import android.view.Menu
import android.view.View
import android.view.ViewGroup
import com.simplemobiletools.commons.adapters.MyRecyclerViewAdapter
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener
import com.simplemobiletools.commons.views.MyRecyclerView
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.databinding.EventListItemBinding
import com.daldania.businesscalendars.calendar.databinding.EventListSectionDayBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.setStrikeThrough
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.models.ListEvent
import com.daldania.businesscalendars.calendar.models.ListItem
import com.daldania.businesscalendars.calendar.models.ListSectionDay

/**
 * Event list rows (ListEvent) under day headers (ListSectionDay). Long-click selects events; the
 * delete action removes them and asks the listener to reload.
 */
class EventListAdapter(
    activity: SimpleActivity, private val listItems: ArrayList<ListItem>, private val allowLongClick: Boolean,
    private val listener: RefreshRecyclerViewListener?, private val refreshRecyclerViewListener: RefreshRecyclerViewListener,
    recyclerView: MyRecyclerView, itemClick: (Any) -> Unit
) : MyRecyclerViewAdapter(activity, recyclerView, itemClick) {
    private val ITEM_EVENT = 0
    private val ITEM_SECTION_DAY = 1

    override fun getActionMenuId() = R.menu.cab_event_types

    override fun prepareActionMode(menu: Menu) {}

    override fun onActionModeCreated() {}

    override fun onActionModeDestroyed() {}

    override fun actionItemPressed(id: Int) {
        if (id == R.id.cab_delete) {
            val ids = listItems.filter { it is ListEvent && selectedKeys.contains(it.id.toInt()) }.map { (it as ListEvent).id }
            ids.forEach { activity.eventsHelper.deleteEvent(it, true) }
            val positions = getSelectedItemPositions()
            listItems.removeAll { it is ListEvent && ids.contains(it.id) }
            removeSelectedItems(positions)
            (listener ?: refreshRecyclerViewListener).refreshItems()
        }
    }

    override fun getSelectableItemCount() = listItems.count { it is ListEvent }

    override fun getIsItemSelectable(position: Int) = listItems.getOrNull(position) is ListEvent

    override fun getItemSelectionKey(position: Int) = (listItems.getOrNull(position) as? ListEvent)?.id?.toInt()

    override fun getItemKeyPosition(key: Int) = listItems.indexOfFirst { it is ListEvent && it.id.toInt() == key }

    override fun getItemViewType(position: Int) = if (listItems[position] is ListSectionDay) ITEM_SECTION_DAY else ITEM_EVENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createViewHolder(if (viewType == ITEM_SECTION_DAY) R.layout.x0 else R.layout.u0, parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listItems[position]
        holder.bindView(item, item is ListEvent, allowLongClick && item is ListEvent) { itemView, _ ->
            if (item is ListSectionDay) {
                EventListSectionDayBinding.bind(itemView).titleView.apply {
                    text = item.title
                    setTextColor(activity.config.textColor)
                }
            } else {
                setupEventView(itemView, item as ListEvent)
            }
        }
        bindViewHolder(holder)
    }

    override fun getItemCount() = listItems.size

    private fun setupEventView(view: View, event: ListEvent) {
        val binding = EventListItemBinding.bind(view)
        view.isSelected = selectedKeys.contains(event.id.toInt())
        val textColor = activity.config.textColor
        binding.titleView.apply {
            text = event.title
            setStrikeThrough(event.isTask && event.isTaskCompleted)
            setTextColor(textColor)
        }
        binding.timeView.apply {
            text = if (event.isAllDay) activity.getString(R.string.all_day) else
                Formatter.formatTimeFromSeconds(activity, event.startTS) + " - " + Formatter.formatTimeFromSeconds(activity, event.endTS)
            setTextColor(textColor)
        }
        binding.locationView.apply {
            text = event.location
            beVisibleIf(event.location.isNotEmpty())
            setTextColor(textColor)
        }
        binding.descriptionView.apply {
            text = event.description
            beVisibleIf(event.description.isNotEmpty())
            setTextColor(textColor)
        }
        binding.iconView.setColorFilter(if (event.color != 0) event.color else activity.config.primaryColor)
    }
}
