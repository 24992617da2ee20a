/*
 * Shows one month's grid with the selected day's events listed below it. onResume and refreshItems
 * run refreshDay, which has MonthlyCalendarImpl build the month. The result comes back through
 * updateMonthlyCalendar, which stores the days, redraws the grid and reapplies the selection.
 * selectDay looks the code up in the stored days, so it has no effect until a month has arrived.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.adapters.EventListAdapter
import com.daldania.businesscalendars.calendar.databinding.FragmentMonthDayBinding
import com.daldania.businesscalendars.calendar.extensions.getEventListItems
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.helpers.MonthlyCalendarImpl
import com.daldania.businesscalendars.calendar.helpers.getActivityClass
import com.daldania.businesscalendars.calendar.interfaces.MonthlyCalendar
import com.daldania.businesscalendars.calendar.interfaces.NavigationListener
import com.daldania.businesscalendars.calendar.models.DayMonthly
import com.daldania.businesscalendars.calendar.models.ListEvent
import com.daldania.businesscalendars.calendar.views.MonthView
import org.joda.time.DateTime

/**
 * One month page with a day list below it: the month grid on top, the events of the selected day
 * (today, else the 1st) underneath. Tapping a day selects it.
 */
class MonthDayFragment : Fragment(), MonthlyCalendar, RefreshRecyclerViewListener {
    private lateinit var binding: FragmentMonthDayBinding
    /**
     * The month's day code from the arguments, in yyyyMMdd form.
     */
    private var dayCode = ""
    /**
     * Kept across redraws, so a refresh keeps the same day selected.
     */
    private var selectedDayCode = ""
    private var days = ArrayList<DayMonthly>()
    private var listener: NavigationListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMonthDayBinding.inflate(inflater, container, false)
        // The day_code argument is required; without it this line throws.
        dayCode = requireArguments().getString("day_code")!!
        val today = Formatter.getCurrentDayCode()
        // The first six characters are year and month, so today is selected only on the current
        // month's page. Any other page selects the argument's own day.
        selectedDayCode = if (today.substring(0, 6) == dayCode.substring(0, 6)) today else dayCode
        binding.eventsHistoryList.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        refreshDay()
    }

    fun setListener(navigationListener: NavigationListener) {
        listener = navigationListener
    }

    fun refreshDay() {
        val context = context ?: return
        // A new calendar builder is made each time; it reports back to this fragment through
        // updateMonthlyCalendar.
        MonthlyCalendarImpl(this, context).updateMonthlyCalendar(Formatter.parseDayCode(dayCode))
    }

    override fun updateMonthlyCalendar(context: Context, month: String, days: ArrayList<DayMonthly>, checkedEvents: Boolean, currTargetDate: DateTime) {
        activity?.runOnUiThread {
            // The callback may arrive after the fragment has left its activity; the binding is not
            // touched then.
            if (!isAdded) return@runOnUiThread
            this.days = days
            // Tapping a grid day passes its code to selectDay; the empty listener object ignores
            // other month clicks.
            binding.topDaysHolder.updateDays(days, true, { selectDay(it.code) }, null, object : MonthView.MonthClickEventListener {})
            // Reapplies the kept selection to the new days.
            selectDay(selectedDayCode)
        }
    }

    private fun selectDay(code: String) {
        selectedDayCode = code
        // A code that is not among this month's days leaves the labels and the list as they were,
        // though selectedDayCode still changes.
        val day = days.firstOrNull { it.code == code } ?: return
        binding.eventTypeDate.text = Formatter.getDisplayDate(requireContext(), code)
        // The note shows only for a day with no events.
        binding.eventTypeDateDesc.text = if (day.dayEvents.isEmpty()) getString(R.string.no_items_found) else ""
        val activity = activity as? SimpleActivity ?: return
        binding.eventsHistoryList.adapter = EventListAdapter(activity, activity.getEventListItems(day.dayEvents), true, null, this,
            binding.eventsHistoryList) {
            if (it is ListEvent) {
                startActivity(Intent(activity, getActivityClass(it.isTask)).putExtra("event_id", it.id))
            }
        }
    }

    override fun refreshItems() {
        refreshDay()
    }
}
