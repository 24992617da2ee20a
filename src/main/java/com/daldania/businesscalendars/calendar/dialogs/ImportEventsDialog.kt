/*
 * Lets the user choose the event type that imported events go into, and whether old events are
 * removed, then imports an ICS file from `path`. The constructor works out the starting event type
 * on a background thread and only then shows the dialog on the UI thread. Choosing a type in the
 * selection dialog updates `eventTypeId` and `eventTypeColor`, saves both last-used ids to config
 * and reloads the label through `refreshEventTypeView`. The positive button runs `IcsImporter` off
 * the UI thread with the current values, then shows a toast for the result and tells the caller
 * whether to refresh.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.simplemobiletools.commons.R
import com.simplemobiletools.commons.extensions.c0
import com.simplemobiletools.commons.extensions.setFillWithStroke
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.databinding.DialogImportEventsBinding
import com.daldania.businesscalendars.calendar.extensions.appConfig
import com.daldania.businesscalendars.calendar.extensions.eventTypesDb
import com.daldania.businesscalendars.calendar.extensions.eventsDb
import com.daldania.businesscalendars.calendar.helpers.IcsImporter
import com.daldania.businesscalendars.calendar.helpers.IcsImporter.ImportResult.IMPORT_FAIL
import com.daldania.businesscalendars.calendar.helpers.IcsImporter.ImportResult.IMPORT_NOTHING_NEW
import com.daldania.businesscalendars.calendar.helpers.IcsImporter.ImportResult.IMPORT_OK
import com.daldania.businesscalendars.calendar.helpers.IcsImporter.ImportResult.IMPORT_PARTIAL

class ImportEventsDialog(
    private val activity: SimpleActivity,
    private val path: String,
    private val callback: (refreshView: Boolean) -> Unit
) {
    private var config = activity.appConfig
    /**
     * Fallback event type id, used when no valid CalDAV calendar or stored local type applies.
     */
    private var eventTypeId = 1L
    /**
     * Receives the CalDAV calendar id of the chosen type, and that value is passed to the importer
     * as-is.
     */
    private var eventTypeColor = 0

    init {
        // Database lookups run here, so `showDialog` is only reached after `eventTypeId` has been
        // resolved.
        ensureBackgroundThread {
            // If the remembered local event type has been deleted, it is reset to 1 so the local
            // branch below never names a missing type.
            if (activity.eventTypesDb.getEventTypeWithId(config.lastUsedLocalEventTypeId) == null) {
                config.lastUsedLocalEventTypeId = 1L
            }

            // The CalDAV calendar is used only when sync is on and it is still in the synced list.
            // For example, with synced ids [3, 5] and last used 5, the event type for calendar 5
            // is looked up, and 1 is used if none exists.
            eventTypeId = if (config.caldavSync && config.getSyncedCalendarIdsAsList().contains(config.lastUsedCaldavCalendarId)) {
                val eventType = activity.eventsDb.getEventTypeWithCalDAVCalendarId(config.lastUsedCaldavCalendarId)
                if (eventType != null) {
                    eventTypeColor = config.lastUsedCaldavCalendarId
                    eventType.id!!
                } else {
                    1L
                }
            } else {
                config.lastUsedLocalEventTypeId
            }

            activity.runOnUiThread {
                showDialog()
            }
        }
    }

    private fun showImportResult(result: IcsImporter.ImportResult) {
        // Only the three listed results have their own message; `IMPORT_FAIL` and any other result
        // fall to the last branch.
        val messageId = when (result) {
            IMPORT_NOTHING_NEW -> R.string.L
            IMPORT_OK -> R.string.x
            IMPORT_PARTIAL -> R.string.w
            else -> R.string.K
        }

        activity.toast(messageId)
        // Called from the import's background thread; the callback gets true for OK, partial or
        // nothing-new, and false only for a failure.
        callback(result != IMPORT_FAIL)
    }

    private fun showDialog() {
        val view = DialogImportEventsBinding.inflate(activity.layoutInflater, null, false)
        refreshEventTypeView(view)

        view.contentLayout.setOnClickListener {
            // The selection is saved as both the last local type and the last CalDAV calendar, so
            // the next dialog opens on it.
            SelectEventTypeDialog(activity, eventTypeId, true, false, true) {
                eventTypeId = it.id!!
                eventTypeColor = it.caldavCalendarId
                config.lastUsedLocalEventTypeId = it.id!!
                config.lastUsedCaldavCalendarId = it.caldavCalendarId
                refreshEventTypeView(view)
            }
        }

        view.secondLayout.setOnClickListener {
            view.checkbox.toggle()
        }

        // The buttons get null listeners here; the positive button's real handler is attached in
        // the trailing lambda passed to `c0`.
        val builder = AlertDialog.Builder(activity)
            .setPositiveButton(R.string.Q, null)
            .setNegativeButton(R.string.e, null)

        val dialog = builder.create()

        activity.c0(view.root, dialog, false, com.daldania.businesscalendars.calendar.R.string.p0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                // Clearing the listener stops a second tap from starting another import while the
                // first is still running.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(null)
                activity.toast(R.string.v)
                ensureBackgroundThread {
                    // The checkbox is read when the import starts, not when the dialog opened.
                    val removeOldEvents = view.checkbox.isChecked
                    val result = IcsImporter(activity).importEvents(path, eventTypeId, eventTypeColor, removeOldEvents)
                    showImportResult(result)
                    dialog.dismiss()
                }
            }
        }
    }

    private fun refreshEventTypeView(view: DialogImportEventsBinding) {
        ensureBackgroundThread {
            // Uses the current `eventTypeId`, which must name an existing type because the result
            // is dereferenced with `!!`.
            val eventType = activity.eventTypesDb.getEventTypeWithId(eventTypeId)
            activity.runOnUiThread {
                view.titleText.text = eventType!!.title
                view.iconImage.setFillWithStroke(eventType.color, activity.appConfig.backgroundColor)
            }
        }
    }
}
