/*
 * Pages through years centred on a selected year and rebuilds the pager whenever that year
 * changes. onCreate sets selectedYear from the optional "year_to_open" argument, or from the
 * current date, and records the current year. onCreateView then binds the pager and calls
 * setupPager, which builds a year list around selectedYear, attaches the adapter and a page
 * listener, and opens the middle page. Swiping updates selectedYear and the toolbar title, while
 * goToToday and the year picker reset selectedYear and call setupPager again.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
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
import com.simplemobiletools.commons.extensions.r0
import com.simplemobiletools.commons.extensions.t0
import com.simplemobiletools.commons.views.MyViewPager
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.adapters.MyYearPagerAdapter
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.databinding.FragmentYearsHolderBinding
import com.daldania.businesscalendars.calendar.helpers.Formatter
import org.joda.time.DateTime

class YearFragmentsHolder : MyFragmentHolder() {
    private var viewPager: MyViewPager? = null
    private var centerIndex = 0
    private var thisYear = 0
    private var selectedYear = 0
    /**
     * The count is odd, so the list has one middle entry and pageCount / 2 = 30 years on each
     * side.
     */
    private val pageCount = 61 //years IN MEMORY
    private val margin = 3
    private lateinit var binding: FragmentYearsHolderBinding


    private fun updateYearFromPicker(datePicker: DatePicker) {
        // The pager is rebuilt only when the picked year differs, so confirming the same year
        // keeps the current pages.
        if (selectedYear != datePicker.year) {
            selectedYear = datePicker.year
            setupPager()
        }
    }

    /**
     * For example, targetYear 2024 gives 1994 through 2054, which is 61 entries with 2024 at index
     * 30.
     */
    private fun createYearList(targetYear: Int): List<Int> {
        val minYear = targetYear - (pageCount / 2)
        val maxYear = targetYear + (pageCount / 2)

        val yearList = ArrayList<Int>(pageCount)
        yearList.addAll(minYear..maxYear)

        return yearList
    }

    private fun setupPager() {
        try {
            val yearList = createYearList(selectedYear)
            val adapter = MyYearPagerAdapter(requireActivity().supportFragmentManager, yearList)
            // 61 / 2 = 30, which is the index of selectedYear in yearList.
            centerIndex = yearList.size / 2

            viewPager?.apply {
                this.adapter = adapter
                // This drops the listener from an earlier call, whose captured list would
                // otherwise keep writing years from the old range into selectedYear.
                clearOnPageChangeListeners()
                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Keeping selectedYear in step with swipes lets the picker and any later
                        // rebuild start from the year on screen.
                        selectedYear = yearList[position]
                        if (requireActivity() is MainActivity) {
                            (requireActivity() as MainActivity).setToolbarTitle(yearList[position].toString(), "")
                        }

                    }

                    override fun onPageScrollStateChanged(state: Int) {}

                })

                currentItem = centerIndex
            }
            updateActivityTitle()
        } catch (e: Exception) {
            // A failure here is only printed, for example when requireActivity throws because the
            // fragment is not attached.
            e.printStackTrace()
        }
    }

    override fun goToToday() {
        // thisYear is read once in onCreate, so this returns to the year that was current when the
        // fragment was created.
        selectedYear = thisYear
        setupPager()
    }

    override fun refreshEvents() {
        (viewPager?.adapter as? MyYearPagerAdapter)
            ?.refreshNeighbors(viewPager?.currentItem ?: 0)
    }

    override fun updateWeather(weather: ArrayList<DataDailyWeather>?) {
        // do nothing
    }

    @SuppressLint("InflateParams")
    override fun showDatePicker() {
        try {
            (requireActivity() as MainActivity).setTheme(requireContext().c())
            val view = layoutInflater.inflate(R.layout.J, null)

            val datePicker = view.findViewById<DatePicker>(R.id.Q)!!

            // hide the day spinner, only the year is picked
            datePicker.findViewById<View>(Resources.getSystem().getIdentifier("day", "id", "android"))!!.a()

            // hide the month spinner too
            datePicker.findViewById<View>(Resources.getSystem().getIdentifier("month", "id", "android"))!!.a()

            // Only the year and month of this parsed date reach the picker, and the day is fixed
            // at 1.
            val initial = DateTime(Formatter.parseDayCode("${selectedYear}0523").toString())
            // DatePicker months are zero-based, hence the -1. No change listener is passed because
            // the value is read only when the positive button is pressed.
            datePicker.init(initial.year, initial.monthOfYear - 1, 1, null)

            AlertDialog.Builder(requireContext())
                .setNegativeButton(com.simplemobiletools.commons.R.string.e, null)
                .setPositiveButton(com.simplemobiletools.commons.R.string.Q) { dialog, which ->
                    updateYearFromPicker(datePicker)
                }
                .create().apply {
                    requireActivity().c0(view, this, true)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The title is passed only when the host is MainActivity, and other hosts are left untouched.
     */
    fun updateActivityTitle() {
        if (requireActivity() is MainActivity) {
            (requireActivity() as? MainActivity)?.t0(selectedYear.toString())
            (requireActivity() as MainActivity).r0("")
        }
        if (requireActivity() is MainActivity) {
            (requireActivity() as? MainActivity)?.t0(selectedYear.toString())
            (requireActivity() as MainActivity).r0("")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val yearToOpen = arguments?.getString("year_to_open")
        // DateTime.parse expects an ISO date string. Without the argument, the current date is
        // used, and "YYYY" keeps only its year for toInt.
        val openToCode = (if (yearToOpen != null) DateTime.parse(yearToOpen) else DateTime())
            .toString("YYYY")

        selectedYear = openToCode.toInt()

        thisYear = DateTime().toString("YYYY").toInt()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentYearsHolderBinding.inflate(inflater, container, false)
        viewPager = binding.pager
        // The id comes from the clock and always falls in 0 to 99999. For example, 1700000123456 %
        // 100000 = 23456.
        viewPager!!.id = (System.currentTimeMillis() % 100000).toInt()
        setupPager()

        // An alpha of 00 makes this background fully transparent.
        viewPager!!.setBackgroundColor(Color.parseColor("#00FFFFFF"))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is set only when MainActivity is the host.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).setShouldRefresh(true)
        }
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).setShouldRefresh(true)
        }
    }
}
