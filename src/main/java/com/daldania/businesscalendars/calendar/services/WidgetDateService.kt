/*
 * Supplies the date widget's remote-views factory, an EventDateWidgetAdapter built from the
 * application context and the bound intent.
 */
package com.daldania.businesscalendars.calendar.services

import android.content.Intent
import android.widget.RemoteViewsService
import com.daldania.businesscalendars.calendar.adapters.EventDateWidgetAdapter

class WidgetDateService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent) = EventDateWidgetAdapter(applicationContext, intent)
}
