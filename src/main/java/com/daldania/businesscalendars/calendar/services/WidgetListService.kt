/*
 * Supplies the list widget's remote-views factory, an EventListWidgetAdapter built from the
 * application context and the bound intent.
 */
package com.daldania.businesscalendars.calendar.services

import android.content.Intent
import android.widget.RemoteViewsService
import com.daldania.businesscalendars.calendar.adapters.EventListWidgetAdapter

class WidgetListService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent) = EventListWidgetAdapter(applicationContext, intent)
}
