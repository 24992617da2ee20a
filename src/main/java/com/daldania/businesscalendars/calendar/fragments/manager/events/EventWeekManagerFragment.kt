/*
 * Shows a horizontal strip of weeks and the list of calendar events for the chosen week.
 * onViewCreated fills the strip with Mondays around today, and choosing one calls
 * loadEventsForWeek. That method queries EventsHelper for the Monday-to-Monday window, drops tasks
 * and holidays, sorts the rest and hands them to displayEvents, which builds the list adapter on
 * the UI thread. selectedDate is the state shared by refreshEvents, the detail dialog callbacks
 * and new-event creation, and view access is only valid between onCreateView and onDestroyView.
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
import com.daldania.businesscalendars.calendar.adapters.manager.WeekAdapter
import com.daldania.businesscalendars.calendar.adapters.manager.event.EventManagerAdapter
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.FragmentEventManagerBinding
import com.daldania.businesscalendars.calendar.dialogs.DetailEventBottomDialog
import com.daldania.businesscalendars.calendar.extensions.getDayStartTimestamp
import com.daldania.businesscalendars.calendar.extensions.shouldShowNativeAds
import com.daldania.businesscalendars.calendar.extensions.toTimestamp
import com.daldania.businesscalendars.calendar.extensions.trackEvent
import com.daldania.businesscalendars.calendar.helpers.EventsHelper
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.interfaces.DetailEventDialogListener
import com.daldania.businesscalendars.calendar.views.MiddleItemRecyclerview
import org.joda.time.DateTime

class EventWeekManagerFragment : EventListManagerBaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that span
     * throws a NullPointerException.
     */
    private var _binding: FragmentEventManagerBinding? = null
    private val binding get() = _binding!!

    // Number of weeks offered before and after the current week
    private val weekSpan = 55
    /**
     * Last week requested through loadEventsForWeek, starting at the current moment; refresh,
     * dialog callbacks and new-event creation all read it.
     */
    private var selectedDate = DateTime()

    fun getSelectedDate(): DateTime {
        return selectedDate
    }

    /**
     * After the dialog saves or deletes, the week is reloaded from selectedDate so the list
     * matches the stored data; requireActivity throws IllegalStateException when detached, which
     * is caught.
     */
    override fun onItemClick(event: Event) {
        try {
            requireActivity().trackEvent("EVENT_MANAGER_DETAIL_WEEK")
            DetailEventBottomDialog(requireActivity() as MainActivity, event,
                object : DetailEventDialogListener {
                    override fun onEventSaved() {
                        loadEventsForWeek(getSelectedDate())
                    }

                    override fun onEventDeleted() {
                        loadEventsForWeek(getSelectedDate())
                    }
                }).show()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun refreshEvents() {
        loadEventsForWeek(selectedDate)
    }

    /**
     * selectedDate is updated before the query, so it changes even when context is null and
     * nothing is loaded.
     */
    fun loadEventsForWeek(dateTime: DateTime) {
        try {
            selectedDate = dateTime
            // Window runs from Monday 00:00 of the given week to the following Monday 00:00,
            // e.g. Wednesday gives Monday to next Monday.
            val startDate = dateTime.withDayOfWeek(1).withTime(0, 0, 0, 0)
            val endDate = startDate.plusWeeks(1)

            context?.let {
                EventsHelper(it).getEvents(
                    startDate.toTimestamp(),
                    endDate.toTimestamp()
                ) { events ->
                    val filteredList =
                        events.filter { !it.isTask() && !it.isHoliday() }
                            .sortedWith(compareBy<Event> { it.startTS }.thenBy { it.endTS })
                    // Sorting by start then end keeps each day's events adjacent, which the
                    // first-of-day flags in displayEvents depend on.
                    displayEvents(ArrayList(filteredList))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateNativeAds() {
        try {
            if (!requireContext().shouldShowNativeAds()) {
                binding.flNativeAds.a()
            } else {
                binding.flNativeAds.a()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one flag per event, parallel to listEvent; the -1 seed makes the first event always
     * true, e.g. events on the 3rd, 3rd and 4th give true, false, true.
     */
    fun displayEvents(listEvent: ArrayList<Event>) {
        // true marks the first event of each day
        val listCheck = ArrayList<Boolean>()
        var positionCurrent = -1
        for (event in listEvent) {
            val day = DateTime(
                event.startTS * 1000
            ).dayOfMonth
            listCheck.add(positionCurrent != day)
            positionCurrent = day
        }

        // With no MainActivity attached the list is left unchanged.
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            mainActivity.runOnUiThread {
                try {
                    // The empty placeholder and the scroll area receive opposite booleans, so an
                    // empty list gets an empty flag list and the placeholder branch.
                    binding.linearParentEmptyEvent.f(listEvent.isEmpty())
                    binding.scrollData.f(!listEvent.isEmpty())
                    binding.recyclerView.adapter =
                        EventManagerAdapter(
                            requireActivity() as MainActivity,
                            listEvent,
                            listCheck,
                            this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * Uses the selected date's day code as the new event's start and asks the editor to apply an
     * hour-long duration.
     */
    private fun openNewEventActivity() {
        val now = DateTime()

        requireContext().trackEvent("EVENT_MANAGER_NEW_EVENT")
        val intent = Intent(requireContext(), EventActivity::class.java)
        val selectedDayCode = Formatter.getDayCode(
            selectedDate.withTime(now.hourOfDay, now.minuteOfHour, 0, 0)
        )
        intent.putExtra(
            "new_event_start_ts",
            requireContext().getDayStartTimestamp(selectedDayCode, true)
        )
        intent.putExtra("new_event_set_hour_duration", true)
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEventManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dropping the binding lets the destroyed view hierarchy be released while the fragment itself
     * lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateNativeAds()

        // Yields 2 × 55 + 1 = 111 Mondays, so index weekSpan (55) is the current week.
        val startDate = DateTime()
        val daysList: ArrayList<DateTime> = ArrayList()
        for (i in -weekSpan..weekSpan) {
            daysList.add(startDate.withDayOfWeek(1).plusWeeks(i))
        }

        if (requireActivity() is MainActivity) {
            binding.middleRecyclerView.listener = object :
                MiddleItemRecyclerview.MiddleItemSelectedListener {
                // Fires when the strip settles on a middle item and marks that position in the
                // adapter.
                override fun onItemSelected(midPos: Int) {
                    (binding.middleRecyclerView.adapter as WeekAdapter).selectItem(midPos)
                }
            }

            val middleRecyclerView = binding.middleRecyclerView
            val weekAdapter = WeekAdapter(
                requireActivity() as MainActivity,
                daysList,
                object : WeekAdapter.WeekItemClickListener {
                    override fun onWeekSelected(dateTime: DateTime) {
                        loadEventsForWeek(dateTime)
                    }
                })

            // Highlights the current week before scrolling near it; user scrolling stays off for
            // 1000 ms and is then re-enabled, with the catch covering a view destroyed before the
            // delay ends.
            weekAdapter.selectItem(weekSpan)
            binding.middleRecyclerView.setEnableScroll(false)
            binding.middleRecyclerView.scrollToPosition(weekSpan - 2)
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    binding.middleRecyclerView.setEnableScroll(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 1000)
            middleRecyclerView.adapter = weekAdapter
        }

        // Tapping the empty-state text starts event creation for the selected week; detachment
        // errors from requireContext are caught.
        binding.emptyText.setOnClickListener {
            try {
                openNewEventActivity()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }
}
