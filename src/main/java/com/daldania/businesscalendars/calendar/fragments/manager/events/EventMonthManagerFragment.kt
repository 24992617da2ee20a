/*
 * Shows a scrollable strip of months around today and lists the events of the selected month, with
 * buttons to add an event or open one for detail. Choosing a month in the strip calls loadMonth,
 * which queries EventsHelper for that month's time range. The result is filtered and sorted, then
 * setEvents marks where each day begins and hands both lists to the UI thread for the list
 * adapter. currentMonth holds the month last loaded, so adding an event, refreshing, or saving or
 * deleting from the detail dialog all work on that month. Month selection, the list and the add
 * action are only wired up when the host activity is MainActivity.
 */
package com.daldania.businesscalendars.calendar.fragments.manager.events

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.simplemobiletools.commons.extensions.a
import com.daldania.businesscalendars.calendar.activities.EventActivity
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.adapters.manager.MonthAdapter
import com.daldania.businesscalendars.calendar.adapters.manager.event.EventManagerAdapter
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.FragmentEventManagerBinding
import com.daldania.businesscalendars.calendar.dialogs.DetailEventBottomDialog
import com.daldania.businesscalendars.calendar.extensions.dateTimeToSeconds
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.isPremiumUser
import com.daldania.businesscalendars.calendar.extensions.getNewEventTimestampFromCode
import com.daldania.businesscalendars.calendar.helpers.EventsHelper
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.interfaces.DetailEventDialogListener
import com.daldania.businesscalendars.calendar.views.MiddleItemRecyclerview
import org.joda.time.DateTime

class EventMonthManagerFragment : EventListManagerBaseFragment() {

    /**
     * Number of months shown on each side of today, so the strip holds 2 * 24 + 1 = 49 entries and
     * index 24 is the current month.
     */
    private val monthsRange = 24
    private lateinit var binding: FragmentEventManagerBinding
    /**
     * Month last passed to loadMonth; stays at the creation time until a month is loaded.
     */
    private var currentMonth = DateTime()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEventManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showNativeAds()
        val today = DateTime()
        val months = ArrayList<DateTime>()
        // Builds months in order from i = -24 to +24, so list index = i + 24.
        for(i in -monthsRange..monthsRange) {
            months.add(today.plusMonths(i))
        }

        if (requireActivity() is MainActivity) {
            binding.rvMonths.listener = object : MiddleItemRecyclerview.MiddleItemSelectedListener {
                override fun onItemSelected(midPos: Int) {
                    (binding.rvMonths.adapter as MonthAdapter).selectItem(midPos)
                }
            }

            val monthAdapter =  MonthAdapter(requireActivity() as MainActivity,months, object : MonthAdapter.MonthItemClickListener {
                override fun onMonthSelected(dateTime: DateTime) {
                    loadMonth(dateTime)
                }
            })
            // Index 24 is today's month, the centre of the list.
            monthAdapter.selectItem(monthsRange)


            binding.rvMonths.setEnableScroll(false)
            // Scrolls to index 22, two entries before the selected current month.
            binding.rvMonths.scrollToPosition(monthsRange -2)

            // scrolling stays locked until the initial position has settled
            val handler = Handler(Looper.getMainLooper())
            val runnable = Runnable {
                enableScrolling()
            }

            handler.postDelayed(runnable, 1000)
            binding.rvMonths.adapter = monthAdapter

        }
        binding.btnAddEvent.setOnClickListener {
            onAddButtonClick(it)
        }

    }

    /**
     * Loads events from midnight on day 1 of the given month up to midnight on day 1 of the next
     * month. Does nothing if the fragment has no context.
     */
    fun loadMonth(dateTime: DateTime) {
        try {
            this.currentMonth = dateTime
            val startDateTime = dateTime.withDayOfMonth(1).withTime(0,0,0,0)
            // plusMonths runs first; for the 31st of a month followed by a 30-day month, Joda
            // clamps to the 30th, and withDayOfMonth(1) then gives day 1 either way.
            val endDateTime = dateTime.plusMonths(1).withDayOfMonth(1).withTime(0,0,0,0)
            context?.apply {
                val eventsHelper = EventsHelper(this)
                val startTs = startDateTime.dateTimeToSeconds()
                val endTs = endDateTime.dateTimeToSeconds()
                val callback: (ArrayList<Event>) -> Unit = {
                    val listEvent = it.filter {
                        // Keeps only events that are neither tasks nor holidays, ordered by start,
                        // with ties broken by end, so setEvents sees each day's events together.
                        !it.isTask() && !it.isHoliday()
                    }.sortedWith(compareBy<Event> { it.startTS }.thenBy { it.endTS })
                    setEvents(ArrayList(listEvent))
                }
                eventsHelper.getEvents(startTs, endTs, callback = callback)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    fun showNativeAds() {
        try {
            if (requireContext().isPremiumUser()){
                binding.flNativeAds.a()
            }else{
                binding.flNativeAds.a()
            }
        } catch (e: IllegalStateException) {
            binding.flNativeAds.a()
            e.printStackTrace()
        }
    }

    private fun enableScrolling(){
        try {
            binding.rvMonths.setEnableScroll(true)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
    private fun onAddButtonClick(view: View) {
        try {
            if (requireActivity() is MainActivity){
                createNewEvent()
            }
        }catch (e: IllegalStateException){
            e.printStackTrace()
        }
    }
    private fun createNewEvent() {
        val currentTime = DateTime()
        requireContext().logEvent("EVENT_MANAGER_NEW_EVENT")
        val intent = Intent(requireContext(), EventActivity::class.java)
        // The day code comes from currentMonth's date with today's hour and minute, so the new
        // event defaults to the month being viewed rather than today.
        val timestamp = requireContext().getNewEventTimestampFromCode(Formatter.getDayCode(currentMonth.withTime(currentTime.hourOfDay, currentTime.minuteOfHour, 0 ,0 )), true)
        intent.putExtra("new_event_start_ts", timestamp)
        intent.putExtra("new_event_set_hour_duration", true)
        startActivity(intent)
    }


    /**
     * Builds listCheck parallel to listEvent, so both have the same size. Only the day of month is
     * compared, so it relies on the list covering one month in start order. For events on days 5,
     * 5 and 7 the flags are true, false, true. An empty list yields an empty listCheck.
     */
    fun setEvents(listEvent: ArrayList<Event>) {
        var lastDate = -1
        // true marks the first event of each day
        val listCheck = ArrayList<Boolean>()
        listEvent.forEach {
            // startTS is in seconds, and DateTime needs milliseconds in the default time zone.
            val dateTime = DateTime(it.startTS * 1000)
            val dayOfMonth = dateTime.dayOfMonth

            if (lastDate != dayOfMonth){
                lastDate = dayOfMonth
                listCheck.add(true)
            }else{
                listCheck.add(false)
            }
        }
        val activity = activity as? MainActivity
        if (activity != null) {
            // Posts to the UI thread so the method can be called from the EventsHelper callback on
            // any thread. Nothing is shown if the host is not a MainActivity.
            activity.runOnUiThread {
                updateEventsUi(listEvent, listCheck)
            }
        }
    }

    private fun updateEventsUi(listEvent: ArrayList<Event>, listCheck:ArrayList<Boolean>) {
        try {
            // Shows the empty-state layout for an empty month and the event list otherwise.
            binding.linearParentEmptyEvent.visibility = if (listEvent.isEmpty()) View.VISIBLE else View.GONE
            binding.scrollData.visibility = if (listEvent.isEmpty()) View.GONE else View.VISIBLE
            // Passes this fragment to the adapter together with the parallel flag list.
            binding.rvEvents.adapter = EventManagerAdapter(requireActivity() as MainActivity,listEvent, listCheck, this)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onItemClick(event: Event) {
        try {
            requireActivity().logEvent("EVENT_MANAGER_DETAIL_MONTH")
            DetailEventBottomDialog(
                requireActivity() as MainActivity,
                event,
                object : DetailEventDialogListener {
                    override fun onEventDeleted() {
                        // Reloads the same month so the list reflects the deleted or edited event.
                        loadMonth(currentMonth)
                    }

                    override fun onEventSaved() {
                        loadMonth(currentMonth)
                    }
                }
            ).show()
        }catch (e:IllegalStateException){
            e.printStackTrace()
        }
    }

    override fun refreshEvents() {
        loadMonth(currentMonth)
    }


}
