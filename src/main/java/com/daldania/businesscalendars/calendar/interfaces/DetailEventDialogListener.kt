package com.daldania.businesscalendars.calendar.interfaces

/** Told by DetailEventBottomDialog when the shown event was saved back or deleted. */
interface DetailEventDialogListener {
    fun onEventSaved()

    fun onEventDeleted()
}
