/*
 * Shows one month in a MonthView and keeps it in step with settings and with the day data produced
 * by MonthlyCalendarImpl. onViewCreated reads the day code argument, caches config flags and
 * creates the calendar helper, which reports back through updateMonthlyCalendar. onResume points
 * the helper at this month, loads its days, rebuilds the layout if the day count setting changed
 * and then requests a refresh. updateMonthlyCalendar drops results whose month-and-days hash
 * matches the last one it showed. It pushes new data to the view on the UI thread and, for the
 * current month, redraws the weather when the stored weather data parses. Tapping a day routes to
 * MainActivity, which opens either the day view or that day's event list.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.api.weather.ItemWeatherDay
import com.daldania.businesscalendars.calendar.databinding.FragmentMonthBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.helpers.Config
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.helpers.MonthlyCalendarImpl
import com.daldania.businesscalendars.calendar.interfaces.MonthlyCalendar
import com.daldania.businesscalendars.calendar.interfaces.NavigationListener
import com.daldania.businesscalendars.calendar.models.DayMonthly
import com.daldania.businesscalendars.calendar.views.MonthView
import org.joda.time.DateTime

class MonthFragment : Fragment(), MonthlyCalendar
{
    private lateinit var binding: FragmentMonthBinding
    private lateinit var mResources: Resources
    private lateinit var config: Config
    // Created in onViewCreated; until then refreshCalendar returns without doing anything.
    private var calendarImpl: MonthlyCalendarImpl? = null
    private var packageName = ""
    private var dayCode = ""
    // Snapshots of config flags taken by loadConfig; onResume compares the live compactMode
    // setting with isCompactMode to detect a change made while paused.
    private var isWeekStartSunday = false
    private var isCompactMode = false
    // Hash of the last month and days shown. At 0 the first result passes even without checked
    // events. After that, a result passes only when checkedEvents is set and its hash differs.
    private var lastDataHash = 0L
    // Day count setting read when the view is created, compared against in onResume.
    private var lastDayCount = 7
    private var navigationListener: NavigationListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = FragmentMonthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        lastDayCount = requireContext().config.dayCount

        mResources = resources
        packageName = requireActivity().packageName
        // The argument is required; the non-null assertion throws when it is missing.
        dayCode = requireArguments().getString("day_code")!!

        config = requireContext().config
        loadConfig()
        calendarImpl = MonthlyCalendarImpl(this, requireContext())

        updateWeatherView()
    }

    override fun onPause()
    {
        super.onPause()
        // Re-reading here stores the flags as they were at pause, so onResume can detect settings
        // changed in the meantime.
        loadConfig()
    }

    override fun onResume()
    {
        super.onResume()
        try
        {
            val currentCompactMode = config.compactMode
            if (currentCompactMode != isCompactMode)
            {
                // Setting -1 means the next checked result no longer matches the stored hash, so
                // the view repaints in the new mode even if the data is unchanged.
                lastDataHash = -1L
            }

            val mCalendar = calendarImpl!!
            mCalendar.setTargetDate(Formatter.parseDayCode(dayCode))
            mCalendar.loadDays(false)

            val dayCount = requireContext().config.dayCount
            // A day count different from the one read at view creation rebuilds the layout;
            // failures there are printed and onResume goes on.
            if (lastDayCount != dayCount) {
                try
                {
                    binding.monthView.refreshLayout()
                }
                catch (e: Exception)
                {
                    e.printStackTrace()
                }
            }
        }
        catch (e: IllegalStateException)
        {
            e.printStackTrace()
            // An IllegalStateException, such as requireContext on a detached fragment, ends
            // onResume here and skips the refresh below.
            return
        }

        try
        {
            loadConfig()
            refreshCalendar()
        }
        catch (e: IllegalStateException)
        {
            e.printStackTrace()
        }
    }

    fun setNavigationListener(listener: NavigationListener?) {
        navigationListener = listener
    }

    private fun loadConfig() {
        isWeekStartSunday = config.sundayFirst
        isCompactMode = config.compactMode
    }

    fun refreshCalendar() {
        val mCalendar = calendarImpl ?: return
        // This local shadows the dayCode field and holds the parsed date instead of the code.
        val dayCode = Formatter.parseDayCode(dayCode)
        mCalendar.updateMonthlyCalendar(dayCode)
    }

    private fun setDays(days: ArrayList<DayMonthly>) {
        // Both day callbacks store the tapped day's code on MainActivity; the first opens the day
        // view and the second opens the event list. The casts expect a MainActivity host.
        binding.monthView.updateDays(days, true, { monthly ->
            activity?.logEvent("MONTHLY_VIEW_OPEN_DAY")
            (activity as MainActivity).currentDayCode = monthly.code
            (activity as MainActivity).showTodayView()
        }, 
            { monthly -> run {
                activity?.logEvent("MONTHLY_VIEW_OPEN_DAY")
                (activity as MainActivity).currentDayCode = monthly.code
                (activity as MainActivity).openDayEventList()
                
            } }, object : MonthView.MonthClickEventListener {}
        )
    }

    fun updateWeatherView() {
        if (requireContext().config.showWeather) {
            // Compares month of year only, so the same month in another year also counts as the
            // current month.
            if (DateTime(Formatter.parseDayCode(this.dayCode).toString()).monthOfYear() == DateTime(
                    Formatter.parseDayCode(
                        Formatter.getCurrentDayCode()
                    ).toString()
                ).monthOfYear()
            ) {
                val gson = Gson()
                // The weather is refreshed only when the stored JSON parses to a non-null object.
                if (gson.fromJson(requireContext().config.weatherData, ItemWeatherDay::class.java) != null) {
                    try {
                        requireContext().logEvent("API_COUNT_FILL_DATA_TO_VIEW")
                        binding.monthView.refreshWeather()
                    } catch (ee: Exception) {
                        ee.printStackTrace()
                    }
                }
            }
        } else {
            // With weather turned off, refreshWeather is still called, unconditionally.
            binding.monthView.refreshWeather()
        }
    }

    override fun updateMonthlyCalendar(
        context: Context,
        month: String,
        days: ArrayList<DayMonthly>,
        checkedEvents: Boolean,
        currTargetDate: DateTime
    ) {
        // The month string's hash plus the list's hash, widened to Long; hashes 10 and 5 give 15.
        val newCal = month.hashCode() + days.hashCode().toLong()

        // Example: with lastDataHash 0, the first result is stored and shown even when
        // checkedEvents is false.
        if ((lastDataHash == 0L || checkedEvents) && lastDataHash != newCal) {
            lastDataHash = newCal
            // Skipped when the fragment has no activity; otherwise the view is updated on the UI
            // thread.
            activity?.runOnUiThread {
                populateDays(days)
            }

            val currentMonth = DateTime(Formatter.parseDayCode(Formatter.getCurrentDayCode()).toString()).monthOfYear
            if (currTargetDate.monthOfYear == currentMonth && context.config.showWeather && checkedEvents) {
                val gson = Gson()
                if (gson.fromJson(requireContext().config.weatherData, ItemWeatherDay::class.java) != null) {
                    context.logEvent("API_COUNT_FILL_DATA_TO_VIEW")
                    try {
                        binding.monthView.refreshWeather()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // If the helper reports the same month and days again, the equal hash makes that call
            // skip this block.
            refreshCalendar()
        }
    }

    private fun populateDays(days: ArrayList<DayMonthly>) {
        // Exceptions raised while filling the view are printed and do not propagate.
        try {
            setDays(days)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }
}
