/*
 * Shows the event types as a selectable list and deletes the ones the user picks. Choosing the
 * delete action collects the selected ids and asks the events helper whether any events belong to
 * them. The answer goes back onto the UI thread, where the user sees either a move-or-remove
 * choice or a plain confirmation. That choice reaches deleteEventTypes, which keeps id 1 out of
 * the set and passes the rest to the listener. The adapter removes rows from eventTypes and from
 * the view only when the listener returns true. Selection keys are the type ids converted to Int,
 * and selection, deletion and binding all share them.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.simplemobiletools.commons.adapters.MyRecyclerViewAdapter
import com.simplemobiletools.commons.dialogs.ConfirmationDialog
import com.simplemobiletools.commons.dialogs.RadioGroupDialog
import com.simplemobiletools.commons.extensions.setFillWithStroke
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.models.RadioItem
import com.simplemobiletools.commons.views.MyRecyclerView
import com.simplemobiletools.commons.views.MyTextView
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.interfaces.DeleteEventTypesListener

class ManageEventTypesAdapter(
    activity: SimpleActivity, private val eventTypes: ArrayList<EventType>, private val listener: DeleteEventTypesListener?,
    recyclerView: MyRecyclerView, itemClick: (Any) -> Unit
) : MyRecyclerViewAdapter(activity, recyclerView, itemClick) {

    init {
        // Drag selection is turned on once, when the adapter is built.
        setupDragListener(true)
    }

    override fun getActionMenuId() = R.menu.cab_event_types

    override fun prepareActionMode(menu: Menu) {}

    override fun onActionModeCreated() {}

    override fun onActionModeDestroyed() {}

    /**
     * Only the delete action does anything. Every other menu id is ignored.
     */
    override fun actionItemPressed(id: Int) {
        if (id == R.id.cab_delete) {
            askDeleteSelected()
        }
    }

    override fun getSelectableItemCount() = eventTypes.size

    override fun getIsItemSelectable(position: Int) = true

    /**
     * The key is the type's id as an Int, so id 7L gives key 7. It is null for a position past the
     * end or for a type whose id is null.
     */
    override fun getItemSelectionKey(position: Int) = eventTypes.getOrNull(position)?.id?.toInt()

    /**
     * Reverse of getItemSelectionKey. Returns -1 when no type with a non-null id matches the key.
     */
    override fun getItemKeyPosition(key: Int) = eventTypes.indexOfFirst { it.id != null && it.id!!.toInt() == key }

    private fun askDeleteSelected() {
        // Only the ids of selected types are sent to doEventTypesContainEvents. Its Boolean result
        // decides which dialog appears.
        val eventTypesToDelete = eventTypes.filter {
            selectedKeys.contains(it.id?.toInt())
        }.map { it.id } as ArrayList<Long?>

        activity.eventsHelper.doEventTypesContainEvents(eventTypesToDelete) {
            onDeleteCheck(it)
        }
    }

    private fun onDeleteCheck(hasEvents: Boolean) {
        // Dialogs must be built on the main thread, so the callback result is posted there before
        // any dialog is shown.
        activity.runOnUiThread {
            showDeleteOptions(hasEvents)
        }
    }

    private fun showDeleteOptions(hasEvents: Boolean) {
        // Any exception thrown while building a dialog is printed and swallowed, so in that case
        // nothing is deleted.
        try {
            if (hasEvents) {
                val res = activity.resources
                val items = arrayListOf(
                    RadioItem(0, res.getString(R.string.move_events_into_default)),
                    RadioItem(1, res.getString(R.string.remove_affected_events))
                )
                // only the second option removes the events of the deleted types too
                RadioGroupDialog(activity, items) {
                    // Radio id 0 passes false and id 1 passes true. That flag reaches the listener
                    // as the delete argument.
                    deleteEventTypes(it == 1)
                }
            } else {
                // With no events attached there is nothing to move, so confirming simply passes
                // true.
                ConfirmationDialog(activity) { deleteEventTypes(true) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun deleteEventTypes(delete: Boolean) {
        // The list is taken from the current selection before the default type is removed from it.
        val eventTypesToDelete = getSelectedEventTypes()
        // the event type with id 1 is the default one and cannot be deleted
        for (key in selectedKeys) {
            val eventType = findEventType(key) ?: continue
            if (eventType.id == 1L) {
                activity.toast(R.string.cannot_delete_default_type)
                eventTypesToDelete.remove(eventType)
                val id = eventType.id!!.toInt()
                // The default row is deselected before the positions are read below. At most one
                // type can match id 1, so the loop stops after it.
                toggleItemSelection(false, getItemKeyPosition(id))
                break
            }
        }

        // A null listener makes this comparison false, so the list stays unchanged. Positions are
        // read before removeAll because they refer to the list as it was before.
        if (listener?.deleteEventTypes(eventTypesToDelete, delete) == true) {
            val positions = getSelectedItemPositions()
            eventTypes.removeAll(eventTypesToDelete)
            removeSelectedItems(positions)
        }
    }

    /**
     * Linear scan that returns the first type whose non-null id, as an Int, equals the key, or
     * null if none does.
     */
    private fun findEventType(key: Int): EventType? {
        eventTypes.forEach {
            if (it.id != null && it.id!!.toInt() == key) {
                return it
            }
        }
        return null
    }

    /**
     * Filtering keeps the order of eventTypes. The cast to ArrayList lets the caller remove
     * entries from the result.
     */
    private fun getSelectedEventTypes() = eventTypes.filter {
        selectedKeys.contains(it.id?.toInt())
    } as ArrayList<EventType>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return createViewHolder(R.layout.item_event_type, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val eventType = eventTypes[position]
        // Each row's contents are filled by setupView. bindViewHolder then applies the base
        // adapter's per-row handling.
        holder.bindView(eventType, true, true) { itemView, _ ->
            setupView(itemView, eventType)
        }
        bindViewHolder(holder)
    }

    override fun getItemCount() = eventTypes.size

    private fun setupView(view: View, eventType: EventType) {
        view.apply {
            // The frame's selected state mirrors selectedKeys, so it updates whenever a row is
            // rebound.
            findViewById<FrameLayout>(R.id.event_type_frame)!!.isSelected = selectedKeys.contains(eventType.id?.toInt())
            findViewById<MyTextView>(R.id.event_type_title)!!.text = eventType.title
            // The swatch is filled with the type's own color, with a stroke taken from config.e().
            // The title color comes from E().
            findViewById<ImageView>(R.id.event_type_color)!!.setFillWithStroke(eventType.color, activity.config.e())
            findViewById<MyTextView>(R.id.event_type_title)!!.setTextColor(E())
        }
    }
}
