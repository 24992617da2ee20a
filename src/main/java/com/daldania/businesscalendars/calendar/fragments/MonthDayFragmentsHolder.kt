/*
 * Shows a swipeable pager of month pages centred on one day and re-centres it when asked to jump.
 * onCreate reads the starting day code from the arguments and onCreateView builds the pager.
 * setupPager turns the current dayCode into a fixed list of first-of-month codes, hands that list
 * to the adapter and opens the middle page. Every jump (goToToday, goToDate, a confirmed month
 * picker) only rewrites dayCode and rebuilds the pager through setupPager. Swiping writes the
 * selected page's code back into dayCode and recomputes whether that month differs from today's
 * month.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.c0
import com.simplemobiletools.commons.extensions.t0
import com.simplemobiletools.commons.views.MyViewPager
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.adapters.MyMonthDayPagerAdapter
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.databinding.FragmentMonthsDaysHolderBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.getMonthCode
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.interfaces.NavigationListener
import org.joda.time.DateTime

class MonthDayFragmentsHolder : MyFragmentHolder(), NavigationListener
{
    // Count of month codes built around the centre; the loop runs from -125 to 125, giving 125
    // months on each side of the centre month.
    private val PREFILLED_MONTHS = 251

    private lateinit var binding: FragmentMonthsDaysHolderBinding
    // Code of the day whose month is shown; getDayDateTime returns null while it is empty.
    private var dayCode = ""
    private var todayCode = ""
    private var pager: MyViewPager? = null
    // Index the pager opens on; with 251 codes it is 125, the slot holding the month of dayCode.
    private var centerIndex = 0
    // Whether the selected page's month differs from today's; only onPageSelected updates it.
    private var isChangedFromToday = false
    // Kept so a rebuilt pager can drop the old listener instead of stacking one more on every
    // setupPager call.
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = FragmentMonthsDaysHolderBinding.inflate(inflater, container, false)

        pager = binding.monthsViewPager
        val bgColor = requireContext().config.backgroundColor
        binding.root.background = ColorDrawable(bgColor)

        // Give the pager a time-based ID
        pager!!.id = (System.currentTimeMillis() % 100000).toInt()

        setupPager()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to an empty code.
        dayCode = arguments?.getString("day_code") ?: ""
        todayCode = Formatter.getCurrentDayCode()
    }

    private fun setupPager() {
        // Relies on dayCode being set first; goToToday and goToDate assign it right before calling
        // here.
        val months = prefillPreviousAndNextMonthCodes(dayCode)
        val adapter = MyMonthDayPagerAdapter(requireActivity().supportFragmentManager, months, this)

        // For 251 codes, 251 / 2 = 125, the index where offset 0 was added.
        centerIndex = months.size / 2
        pager!!.adapter = adapter

        // Needed because setupPager runs again on every jump.
        pageChangeListener?.let { pager!!.removeOnPageChangeListener(it) }
        pager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // months is the list this listener captured, so position indexes the same codes
                // the adapter shows.
                dayCode = months[position]
                val hasChangedFromToday = hasDayChanged()
                if (isChangedFromToday != hasChangedFromToday) {
                    isChangedFromToday = hasChangedFromToday
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }.also { pageChangeListener = it })

        pager!!.currentItem = centerIndex
        showHint()

        try
        {
            // Only notify the activity if it is the correct type
            val currentActivity = activity
            // Only a MainActivity host is told to update its refresh state; any exception is
            // printed and not rethrown.
            if (currentActivity is MainActivity) {
                currentActivity.updateRefreshState()
            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }
    override fun goToToday() {
        dayCode = todayCode
        setupPager()
    }

    override fun refreshEvents() {
        // Returns without doing anything when no pager exists yet or its adapter is of another
        // type.
        val adapter = pager?.adapter as? MyMonthDayPagerAdapter ?: return
        val position = pager?.currentItem ?: 0
        adapter.refreshNeighbors(position)
    }

    override fun showDatePicker() {
        requireActivity().setTheme(requireContext().c())
        val view = layoutInflater.inflate(R.layout.dialog_month_picker, null)
        val datePicker = view.findViewById<DatePicker>(R.id.date_picker)!!
        // Hide the day spinner so only month and year can be picked
        val dayId = Resources.getSystem().getIdentifier("day", "id", "android")
        // dayId comes from the platform's resources by name, and the non-null assertion requires
        // the picker to contain a view with that id.
        datePicker.findViewById<View>(dayId)!!.a()
        // Asserts that a day code is set, since getDayDateTime returns null only for an empty
        // code.
        val dateTime = getDayDateTime()!!
        // Joda months run 1 to 12 and DatePicker months 0 to 11, hence -1; the day is pinned to 1
        // because only the month and year are picked.
        datePicker.init(dateTime.year, dateTime.monthOfYear - 1, 1, null)

        AlertDialog.Builder(requireContext())
            .setNegativeButton(com.simplemobiletools.commons.R.string.e, null)
            .setPositiveButton(com.simplemobiletools.commons.R.string.Q) { _, _ -> confirmNewDate(dateTime, datePicker) }
            .create().apply {
                val currentActivity = activity // Store in a local val

                // The dialog is shown only while the fragment is attached to an activity.
                if (currentActivity != null) {
                    currentActivity.c0(view, this, true)
                }
            }
    }

    override fun updateWeather(weather: ArrayList<DataDailyWeather>?) {

    }

    private fun confirmNewDate(currentDateTime: DateTime, datePicker: DatePicker) {
        // Converts back to a 1-based month: a picker month of 2 becomes 3, which is March.
        val month = datePicker.month + 1
        // Keeps currentDateTime's time of day and moves the date to the first of the picked month.
        val newDate = currentDateTime.withDate(datePicker.year, month, 1)
        goToDate(newDate)
    }

    private fun prefillPreviousAndNextMonthCodes(code: String): List<String> {
        val monthCodes = ArrayList<String>(PREFILLED_MONTHS)
        // Normalising to day 1 makes every generated code a first-of-month code, so a code for the
        // 17th yields a list of 1st-of-month codes.
        val currentDate = Formatter.parseDayCode(code).withDayOfMonth(1)

        // Integer division makes both bounds 125, so i runs -125..125 inclusive, 251 iterations,
        // matching the reserved capacity.
        for (i in -PREFILLED_MONTHS / 2..PREFILLED_MONTHS / 2) {
            val day = currentDate.plusMonths(i)
            val dayCode = Formatter.getDayCode(day)
            monthCodes.add(dayCode)
        }
        return monthCodes
    }

    // Parses dayCode and builds the DateTime from its string form; null while no code is set.
    fun getDayDateTime() = if (dayCode != "") DateTime(Formatter.parseDayCode(dayCode).toString()) else null

    fun goToDate(dateTime: DateTime) {
        dayCode = Formatter.getDayCode(dateTime)
        setupPager()
    }

    // Compares month codes only, so the 3rd and the 28th of today's month both return false.
    fun hasDayChanged(): Boolean {
        val newDayTime = dayCode.getMonthCode()
        val currentDayTime = todayCode.getMonthCode()
        return newDayTime != currentDayTime
    }

    fun showHint() {
        // Safe-cast the Activity to MainActivity
        val mainActivity = activity as? MainActivity

        if (mainActivity != null) {
            // Call the extension function on the safe-cast reference
            mainActivity.t0(getString(R.string.monthly_view_hint))
        }
    }
}
