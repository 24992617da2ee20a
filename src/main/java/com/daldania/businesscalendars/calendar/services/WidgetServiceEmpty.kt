/*
 * Supplies an EventListWidgetAdapterEmpty as the remote-views factory. Unlike the other widget
 * services, it does not pass on the bound intent.
 */
package com.daldania.businesscalendars.calendar.services

import android.content.Intent
import android.widget.RemoteViewsService
import com.daldania.businesscalendars.calendar.adapters.EventListWidgetAdapterEmpty

class WidgetServiceEmpty : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent) = EventListWidgetAdapterEmpty(applicationContext)

}
