/*
 * Shows a year of events as a day-grouped list inside a calendar view holder. Every resume,
 * refresh, go-to-today or picked date reruns refreshEvents. That method asks the events helper for
 * events from the start of fromCode's day to the same day a year later and passes them back on the
 * UI thread. showEvents then rebuilds the rows and sets a new adapter.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.c0
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener
import com.simplemobiletools.commons.views.MyRecyclerView
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.adapters.EventListAdapter
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.getEventListItems
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.helpers.getActivityClass
import com.daldania.businesscalendars.calendar.models.ListEvent
import org.joda.time.DateTime

/**
 * The events of one year from a start day (today unless picked), listed by day.
 */
class EventListFragment : MyFragmentHolder(), RefreshRecyclerViewListener {
    private lateinit var recyclerView: MyRecyclerView
    private lateinit var placeholder: TextView
    /**
     * Day code of the list's first day. goToToday and the date picker change it, and each refresh
     * reads it.
     */
    private var fromCode = Formatter.getCurrentDayCode()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The views are built in code; no layout file backs this fragment.
        recyclerView = MyRecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        placeholder = TextView(context).apply {
            text = getString(R.string.no_items_found)
            gravity = Gravity.CENTER
            setTextColor(context.config.textColor)
        }
        // The placeholder is added last, so it sits above the list in the frame when shown.
        return FrameLayout(context).apply {
            addView(recyclerView)
            addView(placeholder)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so edits made in the editor show on return.
        refreshEvents()
    }

    override fun refreshEvents() {
        val fromTS = Formatter.getDayStartTs(fromCode)
        // Joda adds one calendar year, so a list starting on the 15th of a month ends at the start
        // of the 15th a year later. The millis are cut to seconds to match fromTS.
        val toTS = Formatter.parseDayCode(fromCode).plusYears(1).millis / 1000
        requireContext().eventsHelper.getEvents(fromTS, toTS) { events ->
            activity?.runOnUiThread { showEvents(events) }
        }
    }

    private fun showEvents(events: List<Event>) {
        // Only a SimpleActivity host gets rows; any other host leaves the list unchanged.
        val activity = activity as? SimpleActivity ?: return
        val listItems = activity.getEventListItems(events)
        // A new adapter is set on each refresh. Its click handler opens only event rows, not day
        // headers.
        recyclerView.adapter = EventListAdapter(activity, listItems, true, null, this, recyclerView) {
            if (it is ListEvent) {
                Intent(activity, getActivityClass(it.isTask)).apply {
                    putExtra("event_id", it.id)
                    startActivity(this)
                }
            }
        }
        // The placeholder shows only when there are no rows at all.
        placeholder.beVisibleIf(listItems.isEmpty())
    }

    override fun refreshItems() {
        refreshEvents()
    }

    /** The list was left for another view: a running fling stops. */
    fun onViewHidden() {
        recyclerView.stopScroll()
    }

    override fun goToToday() {
        fromCode = Formatter.getCurrentDayCode()
        refreshEvents()
    }

    /**
     * This list shows no weather, so weather updates are ignored.
     */
    override fun updateWeather(weather: ArrayList<DataDailyWeather>?) {}

    override fun showDatePicker() {
        requireActivity().setTheme(requireContext().c())
        val view = layoutInflater.inflate(R.layout.dialog_date_picker, null)
        val datePicker = view.findViewById<DatePicker>(R.id.date_picker)!!
        val dateTime = Formatter.parseDayCode(fromCode)
        // DatePicker months run 0..11 and Joda months run 1..12, hence the minus one here and the
        // plus one below.
        datePicker.init(dateTime.year, dateTime.monthOfYear - 1, dateTime.dayOfMonth, null)

        AlertDialog.Builder(requireContext())
            .setNegativeButton(com.simplemobiletools.commons.R.string.e, null)
            .setPositiveButton(com.simplemobiletools.commons.R.string.Q) { _, _ ->
                fromCode = Formatter.getDayCode(DateTime().withDate(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth))
                refreshEvents()
            }
            .create().apply {
                requireActivity().c0(view, this, true)
            }
    }
}
