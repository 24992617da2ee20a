/*
 * Lists the event types that have no CalDAV calendar id, minus ids blocked in the config, and lets
 * the user add, edit or delete them. fetchEventTypes reads the blocked ids and asks eventsHelper
 * for all types; its callback hands them to setupAdapter, which filters them and installs a new
 * adapter. Taps on a row or the add button open EditEventTypeDialog, and a save triggers
 * fetchEventTypes again to rebuild the list. The adapter reports deletions back through
 * deleteEventTypes.
 */
package com.daldania.businesscalendars.calendar.activities

import android.os.Bundle
import android.view.View
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.extensions.updateTextColors
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.adapters.ManageEventTypesAdapter
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.databinding.ActivityManageEventTypesBinding
import com.daldania.businesscalendars.calendar.dialogs.EditEventTypeDialog
import com.daldania.businesscalendars.calendar.extensions.baseConfig
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.interfaces.DeleteEventTypesListener
import androidx.core.content.ContextCompat

class ManageEventTypesActivity : SimpleActivity(), DeleteEventTypesListener {
    private lateinit var binding: ActivityManageEventTypesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageEventTypesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fetchEventTypes()
        supportActionBar?.hide()
        updateTextColors(binding.manageEventTypesList)

        // The back icon, title and background colours depend on whether the dark theme is on.
        binding.imBack.applyColorFilter(ContextCompat.getColor(this, if (baseConfig.isDarkTheme) R.color.C else R.color.Q))
        binding.tvTitle.setTextColor(ContextCompat.getColor(this, if (baseConfig.isDarkTheme) R.color.C else R.color.Q))
        binding.manageEventTypesHolder.setBackgroundColor(ContextCompat.getColor(this, if (baseConfig.isDarkTheme) R.color.E else R.color.M))

        binding.btnAdd.setOnClickListener {
            onAddClicked(this, it)
        }
    }

    private fun fetchEventTypes() {
        val activity = this
        // The setting is a comma-separated id list: "3, 5,," becomes "3,5,,", splits to four
        // parts, and the empty ones are dropped, leaving 3 and 5.
        val blockedNames = baseConfig.notAllowedEventTypes.replace(" ", "").split(",")
            .filter { it.trim().isNotEmpty() }

        val blockedTypes = blockedNames.map { it.toInt() }.toMutableList() as ArrayList<Int>

        // The list is built only in this callback, so it stays empty until the event types arrive.
        eventsHelper.getEventTypes(this, false) { eventTypes ->
            setupAdapter(activity, blockedTypes, eventTypes)
        }
    }

    private fun setupAdapter(activity: ManageEventTypesActivity, blockedTypes: ArrayList<Int>, eventTypes: ArrayList<EventType>) {
        val filtered = ArrayList<EventType>()
        // Keep event types without a calendar id that are not in the blocked list
        val publicTypes = eventTypes.filter { it.caldavCalendarId == 0 }
        for (type in publicTypes)
            if (!blockedTypes.contains(type.id!!.toInt())) {
                filtered.add(type)
            }
            // Runs once after the loop and replaces any previous adapter, which is how a reload
            // refreshes the list.
            ManageEventTypesAdapter(activity, filtered, this, binding.manageEventTypesList) {
                onItemClicked(activity, it)
            }.apply {
                binding.manageEventTypesList.adapter = this
            }

    }

    private fun onItemClicked(
        activity: ManageEventTypesActivity,
        it: Any
    ) {
        activity.openEditDialog(it as EventType)
    }

    private fun onAddClicked(activity: ManageEventTypesActivity, it: View) {
        activity.openEditDialog(null)
    }

    override fun deleteEventTypes(eventTypes: ArrayList<EventType>, deleteEvents: Boolean): Boolean {
        // With exactly one CalDAV-linked type the call shows the toast and deletes nothing. With
        // several types, the toast is still shown but the whole list is passed on.
        if (eventTypes.any { it.caldavCalendarId != 0 }) {
            toast(R.string.A1)
            if (eventTypes.size == 1) return false
        }

        ensureBackgroundThread {
            eventsHelper.deleteEventTypes(eventTypes, deleteEvents)
        }
        // Returns before the background deletion has finished.
        return true
    }

    private fun openEditDialog(eventType: EventType?) {
        val activity = this
        // A null type opens the dialog for a new entry. Passing a copy keeps dialog edits off the
        // instance the adapter holds.
        EditEventTypeDialog(this, eventType?.copy()) {
            onEventTypeSaved(activity, it)
        }
    }

    private fun onEventTypeSaved(activity: ManageEventTypesActivity, eventType: EventType) {
        // Reloads from eventsHelper rather than patching the list, so the filtering rules apply to
        // the saved type too.
        fetchEventTypes()
    }
}
