/*
 * Shows a swipeable range of months around a chosen day and keeps the toolbar title on the month
 * on screen. onCreate takes the starting day code from the arguments. setupPager turns it into 251
 * first-of-month codes centred on that month and hands them to the pager adapter. Page selection
 * writes the selected code back into dayCode, the state every other method reads. goToToday and
 * the date picker only change dayCode and rebuild the pager, so setupPager needs the pager that
 * onCreateView creates.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.content.res.Resources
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
import com.simplemobiletools.commons.views.MyViewPager
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.adapters.MyMonthPagerAdapter
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.databinding.FragmentMonthsHolderBinding
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.interfaces.NavigationListener
import org.joda.time.DateTime

/**
 * Pages months: 251 month codes (the first of each month), the chosen month in the middle.
 */
class MonthFragmentsHolder : MyFragmentHolder(), NavigationListener {
    /**
     * Odd, so the chosen month sits in the middle: getMonthCodes spans -125..125, since integer
     * division of 251 by 2 gives 125 on each side, and codes.size / 2 is index 125.
     */
    private val PREFILLED_MONTHS = 251

    private lateinit var binding: FragmentMonthsHolderBinding
    private var viewPager: MyViewPager? = null
    /**
     * Day code of the month on screen. The pager listener, the title, getCurrentDateTime and the
     * date picker read it, and goToToday and the picker rewrite it before rebuilding the pager.
     */
    private var dayCode = ""
    private var todayCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts at the "day_code" argument when one is given, otherwise at today.
        dayCode = arguments?.getString("day_code") ?: Formatter.getCurrentDayCode()
        todayCode = Formatter.getCurrentDayCode()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMonthsHolderBinding.inflate(inflater, container, false)
        viewPager = binding.monthsViewPager
        // The time in milliseconds modulo 100000 gives an id in 0..99999 that usually differs
        // between views made at different moments.
        viewPager!!.id = (System.currentTimeMillis() % 100000).toInt()
        setupPager()
        return binding.root
    }

    private fun setupPager() {
        val codes = getMonthCodes(dayCode)
        val pagerAdapter = MyMonthPagerAdapter(requireActivity().supportFragmentManager, codes, this)
        viewPager!!.apply {
            adapter = pagerAdapter
            // setupPager runs again on goToToday and after a date pick; clearing first keeps a
            // single listener, which holds the codes list it was built with.
            clearOnPageChangeListeners()
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // codes is the list this adapter was built with, so a position maps straight
                    // to its first-of-month code.
                    dayCode = codes[position]
                    updateTitle()
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            currentItem = codes.size / 2
        }
        // Sets the title for the starting month directly rather than waiting for the listener.
        updateTitle()
    }

    private fun getMonthCodes(code: String): MutableList<String> {
        // Snapping to day 1 keeps plusMonths exact; a code for the 31st would otherwise be clamped
        // to the last day of shorter months.
        val firstOfMonth = Formatter.parseDayCode(code).withDayOfMonth(1)
        return (-PREFILLED_MONTHS / 2..PREFILLED_MONTHS / 2).map { Formatter.getDayCode(firstOfMonth.plusMonths(it)) }.toMutableList()
    }

    private fun updateTitle() {
        (activity as? MainActivity)?.setToolbarTitle(Formatter.formatMonthAndYear(requireContext(), dayCode), "")
    }

    /**
     * Null only while dayCode is still empty, which is before onCreate has run.
     */
    fun getCurrentDateTime(): DateTime? = if (dayCode != "") Formatter.parseDayCode(dayCode) else null

    override fun goToToday() {
        dayCode = todayCode
        setupPager()
    }

    /**
     * Asks the adapter to reload the pages around the current one, using position 0 when there is
     * no pager yet.
     */
    override fun refreshEvents() {
        (viewPager?.adapter as? MyMonthPagerAdapter)?.refreshNeighbors(viewPager?.currentItem ?: 0)
    }

    /**
     * Refreshes the pages around the current one through the adapter, in the same way as
     * refreshEvents.
     */
    override fun updateWeather(weather: ArrayList<DataDailyWeather>?) {
        (viewPager?.adapter as? MyMonthPagerAdapter)?.updateNeighbors(viewPager?.currentItem ?: 0)
    }

    override fun showDatePicker() {
        requireActivity().setTheme(requireContext().c())
        val view = layoutInflater.inflate(R.layout.dialog_month_picker, null)
        val datePicker = view.findViewById<DatePicker>(R.id.date_picker)!!
        datePicker.findViewById<View>(Resources.getSystem().getIdentifier("day", "id", "android"))!!.a()
        val dateTime = getCurrentDateTime()!!
        // DatePicker counts months from 0 and Joda from 1, hence the -1; the day is pinned to 1
        // because only a month is chosen.
        datePicker.init(dateTime.year, dateTime.monthOfYear - 1, 1, null)

        AlertDialog.Builder(requireContext())
            .setNegativeButton(com.simplemobiletools.commons.R.string.e, null)
            .setPositiveButton(com.simplemobiletools.commons.R.string.Q) { _, _ ->
                dayCode = Formatter.getDayCode(dateTime.withDate(datePicker.year, datePicker.month + 1, 1))
                // The picked year and month (+1 back to Joda's numbering) on day 1 become dayCode,
                // and the pager is rebuilt around it.
                setupPager()
            }
            .create().apply {
                requireActivity().c0(view, this, true)
            }
    }
}
