/*
 * Supplies the task widget's remote-views factory, an EventTaskWidgetAdapter built from the
 * application context and the bound intent.
 */
package com.daldania.businesscalendars.calendar.services

import android.content.Intent
import android.widget.RemoteViewsService
import com.daldania.businesscalendars.calendar.adapters.EventTaskWidgetAdapter

class WidgetTaskService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = EventTaskWidgetAdapter(applicationContext, intent)
}
