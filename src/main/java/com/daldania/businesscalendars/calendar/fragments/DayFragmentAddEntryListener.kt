package com.daldania.businesscalendars.calendar.fragments

import com.daldania.businesscalendars.calendar.dialogs.SelectAddNewDialog

/**
 * Holds one time, so whichever entry type is chosen is added at that time.
 */
class DayFragmentAddEntryListener(
    private val fragment: DayFragment,
    private val time: Long
) : SelectAddNewDialog.SelectAddNewListener {
    override fun onTypeSelected(isTask: Boolean) {
        fragment.addEntryAt(time, isTask)
    }
}
