package com.daldania.businesscalendars.calendar.activities

import com.daldania.businesscalendars.calendar.dialogs.TaskNotCompleteDialog

/**
 * refreshUi runs only when refresh is false; onConfirm does the bulk confirm first, then
 * refreshes.
 */
class CheckTaskNotCompleteListener(private val activity: MainActivity, private val refresh: Boolean) : TaskNotCompleteDialog.TaskNotCompleteListener {
    override fun onConfirm() {
        activity.confirmTaskNotCompleteAll(-1L)
        if (!refresh) {
            activity.refreshUi()
        }
    }

    override fun onClose() {
        if (!refresh) {
            activity.refreshUi()
        }
    }

}
