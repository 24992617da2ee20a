package com.daldania.businesscalendars.calendar.activities

import com.daldania.businesscalendars.calendar.dialogs.RequestLocationDialog

class SyncDismissListener(private val activity: MainActivity): RequestLocationDialog.RequestLocationListener {
    /**
     * The permission check runs for either answer; a refusal also refreshes the weather, from
     * held data or the network.
     */
    override fun onLocationDecision(isAgree: Boolean) {
        activity.requestLastLocation()
        if (!isAgree) activity.refreshWeatherPager()
    }
}
