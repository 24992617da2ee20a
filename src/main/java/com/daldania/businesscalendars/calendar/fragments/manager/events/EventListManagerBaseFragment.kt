/*
 * Common type for event manager pages: each handles EventManagerAdapter item clicks and reloads
 * its events on refreshEvents.
 */
package com.daldania.businesscalendars.calendar.fragments.manager.events

import androidx.fragment.app.Fragment
import com.daldania.businesscalendars.calendar.adapters.manager.event.EventManagerAdapter

abstract class EventListManagerBaseFragment : Fragment(), EventManagerAdapter.EventManagerItemClickListener {
    abstract fun refreshEvents()
}
