/*
 * Answers the retry location dialog by calling requestLastLocation on the activity; isAgree is
 * never read.
 */
package com.daldania.businesscalendars.calendar.activities

import com.daldania.businesscalendars.calendar.dialogs.RequestLocationDialog

class CalendarLocationRetryListener(private val activity: MainActivity): RequestLocationDialog.RequestLocationListener {
    override fun onLocationDecision(isAgree: Boolean) {
        activity.requestLastLocation()
    }
}
