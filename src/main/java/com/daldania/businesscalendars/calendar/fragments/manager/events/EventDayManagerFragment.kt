/*
 * Shows the timed events of one day, picked from a scrolling list of dates centred on today. Every
 * load goes through getEvent: picking a day in the list, a refresh from the parent, and a save or
 * delete in the detail dialog. getEvent stores the day in dateTime and asks EventsHelper for that
 * midnight-to-midnight window. It drops tasks and all-day events, sorts the rest and hands them to
 * showEvents. showEvents posts the list to the UI thread, where updateEventsView switches between
 * the empty placeholder and the list and builds a fresh adapter.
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
import com.simplemobiletools.commons.extensions.f
import com.daldania.businesscalendars.calendar.activities.EventActivity
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.adapters.manager.DayAdapter
import com.daldania.businesscalendars.calendar.adapters.manager.event.EventManagerAdapter
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.FragmentEventManagerBinding
import com.daldania.businesscalendars.calendar.dialogs.DetailEventBottomDialog
import com.daldania.businesscalendars.calendar.extensions.getNewEventTimestampFromCode
import com.daldania.businesscalendars.calendar.extensions.isPremiumUser
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.seconds
import com.daldania.businesscalendars.calendar.helpers.EventsHelper
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.interfaces.DetailEventDialogListener
import com.daldania.businesscalendars.calendar.views.MiddleItemRecyclerview
import org.joda.time.DateTime

class EventDayManagerFragment : EventListManagerBaseFragment() {
    private lateinit var binding: FragmentEventManagerBinding
    /**
     * Days on each side of today; with 100 the date list holds 201 entries and today sits at index
     * 100.
     */
    private val daysRange = 100 // Số ngày trước và sau ngày hiện tại
    /**
     * Day whose events are shown; getEvent sets it, and refreshEvents, the dialog callbacks and
     * openNewEvent reuse it, so they act on the last loaded day.
     */
    var dateTime: DateTime = DateTime() // Ngày hiện tại hoặc ngày được chọn
        private set

    /**
     * Runs one second after onViewCreated to undo the scroll lock set while the list is first
     * positioned; any exception is printed, not thrown.
     */
    private fun enableScrolling() {
        try {
            binding.recyclerDay.setEnableScroll(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached, which is caught
     * here; hosts other than MainActivity do nothing.
     */
    private fun onAddEventClicked(view: View) {
        try {
            val activity = requireActivity()
            if (activity is MainActivity) {
                openNewEvent()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }


    private fun openNewEvent() {
        // Takes the current hour and minute so the new event starts on the shown day at the
        // present clock time.
        val time = DateTime()
        requireContext().logEvent("EVENT_MANAGER_NEW_EVENT")
        Intent(requireContext(), EventActivity::class.java).apply {
            // The day code comes from dateTime with its time replaced by now;
            // getNewEventTimestampFromCode turns that code into the start timestamp EventActivity
            // receives.
            putExtra("new_event_start_ts", requireContext().getNewEventTimestampFromCode(Formatter.getDayCode(dateTime.withTime(time.hourOfDay, time.minuteOfHour, 0, 0)), true))
            putExtra("new_event_set_hour_duration", true)
            startActivity(this)
        }
    }

    /**
     * A new adapter is built on every call, so row state from any earlier list is not carried
     * over; expandedList must match events in size.
     */
    private fun updateEventsView(events: ArrayList<Event>, expandedList: ArrayList<Boolean>) {
        try {
            binding.apply {
                linearParentEmptyEvent.f(events.isEmpty())
                scrollData.f(events.isNotEmpty())

                recyclerEvent.adapter = EventManagerAdapter(
                    activity = requireActivity() as MainActivity,
                    allEvents = events,
                    checkShowDate = expandedList,
                    itemClickListener = this@EventDayManagerFragment
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both dialog callbacks reload the day held in dateTime when they fire, so the list shows the
     * saved or deleted change.
     */
    override fun onItemClick(event: Event) {
        try {
            requireActivity().logEvent("EVENT_MANAGER_DETAIL_DAY")
            val mainActivity = requireActivity() as MainActivity
            val eventListener = object : DetailEventDialogListener {
                override fun onEventDeleted() {
                    getEvent(dateTime)
                }

                override fun onEventSaved() {
                    getEvent(dateTime)
                }
            }
            DetailEventBottomDialog(mainActivity, event, eventListener).show()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    // Hàm công khai để refresh, được gọi từ EventListManagerFragment
    override fun refreshEvents() {
        // Reloads whatever day dateTime holds, which is today's date until a day is picked.
        getEvent(dateTime)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEventManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateNativeAdsVisibility()
        // Khởi tạo danh sách ngày và RecyclerView
        val currentDate = DateTime() // Ngày hiện tại
        // Builds 2 × daysRange + 1 consecutive dates, from today minus daysRange to today plus
        // daysRange, keeping the clock time of now.
        val dates = ArrayList<DateTime>()
        for (i in -daysRange..daysRange) {
            dates.add(currentDate.plusDays(i))
        }
        // When the list settles on a middle item, that position is marked selected in the
        // DayAdapter.
        binding.recyclerDay.listener = object : MiddleItemRecyclerview.MiddleItemSelectedListener {
            override fun onItemSelected(midPos: Int) {
                val adapter = binding.recyclerDay.adapter as DayAdapter
                adapter.selectItem(midPos)

            }
        }
        val recyclerView = binding.recyclerDay
        val adapter = DayAdapter(requireContext(), dates, object : DayAdapter.DayItemListener {
            override fun onDaySelected(dateTime: DateTime) {
                getEvent(dateTime)
            }
        })
        // Marks today (index daysRange) as selected before the adapter is attached.
        adapter.selectItem(daysRange)
        binding.recyclerDay.apply {
            // Scrolling stays off while the list jumps to index 98 (two before today's 100), and
            // the delayed post turns it back on after 1000 ms.
            setEnableScroll(false)
            scrollToPosition(daysRange - 2)
            Handler(Looper.getMainLooper()).postDelayed({
                // Bật lại cuộn sau khi hoàn toàn xong
                enableScrolling()
            }, 1000)

        }

        recyclerView.adapter = adapter

        // Nút thêm sự kiện
        binding.btnAddEvent.setOnClickListener {
            onAddEventClicked(it)
        }
    }

    // Tải sự kiện theo ngày
    fun getEvent(dateTime: DateTime) {
        try {
            // Stored before loading, so refreshes and dialog callbacks target this day even if the
            // load below fails.
            this.dateTime = dateTime // Cập nhật dateTime khi tải sự kiện mới
            // Example: 12 Mar 15:20 gives a window from 12 Mar 00:00 to 13 Mar 00:00, passed in
            // seconds.
            val startTimeFrom = dateTime.withTime(0, 0, 0, 0)
            val startTimeTo = dateTime.withTime(0, 0, 0, 0).plusDays(1)
            // Skips loading when the fragment is not attached, since requireContext would throw.
            if (context != null) {
                EventsHelper(requireContext()).getEvents(
                    startTimeFrom.seconds(),
                    startTimeTo.seconds()
                ) { events ->
                    val matchingEvents = events.filter { event ->
                        !event.isTask() && !event.isAllDay()
                    }
                    // Orders by start, then by end; two events at 09:00 ending 09:30 and 10:00
                    // come in that order.
                    val sortedEvents = matchingEvents.sortedWith(compareBy({ it.startTS }, { it.endTS }))
                    showEvents(ArrayList(sortedEvents)) // Chuyển lại thành ArrayList
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateNativeAdsVisibility() {
        try {
            if (!requireContext().isPremiumUser()) {
                binding.flNativeAds.a()
            } else {
                binding.flNativeAds.a()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun showEvents(events: ArrayList<Event>) {
        // One false per event, so every row starts collapsed and the list has the same size as
        // events.
        val expandList: ArrayList<Boolean> = ArrayList()
        for (event in events) {
            expandList.add(false)
        }
        // Results are dropped when the fragment is detached or the host is not MainActivity;
        // runOnUiThread keeps view updates on the UI thread whatever thread ran the getEvents
        // callback.
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            mainActivity.runOnUiThread {
                updateEventsView(events, expandList)
            }
        }
    }
}
