/*
 * Shows a calendar one day at a time: a pager built from 365 day codes centred on a chosen day,
 * beside an hours column whose vertical scroll it keeps in step. onCreate reads the starting day
 * code and today's code. initLayout rebuilds the header, the adapter and its page listener, then
 * the title, and it runs again on every jump (today, date picker, setDate). Selecting a page
 * updates currentDayCode and copies it to MainActivity. Scroll positions pass through scrollY into
 * MainActivity's refresh flag and the adapter's neighbouring pages.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.c0
import com.simplemobiletools.commons.extensions.i
import com.simplemobiletools.commons.views.MyViewPager
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.adapters.MyDayPagerAdapterNew
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.databinding.FragmentDaysHolderBinding
import com.daldania.businesscalendars.calendar.extensions.getRowHeight
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.interfaces.NavigationListener
import com.daldania.businesscalendars.calendar.interfaces.WeekFragmentListener
import com.daldania.businesscalendars.calendar.views.MyScrollView
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Locale

class DayFragmentHolder : MyFragmentHolder(), WeekFragmentListener, NavigationListener {
    /**
     * The number of day codes in the pager. Integer halving gives offsets -182..182, which is
     * exactly 365 entries.
     */
    private val DAY_COUNT = 365

    private lateinit var binding: FragmentDaysHolderBinding

    private var viewPager: MyViewPager? = null

    /**
     * Both codes are filled in onCreate. currentDayCode then follows the selected page, or a jump.
     */
    private var todayCode = ""
    private var currentDayCode = ""
    private var centerPage = 0
    /**
     * The last vertical offset of the hours column. A value of 0 means it is at the top.
     */
    private var scrollY = 0

    private var pagerAdapter: MyDayPagerAdapterNew? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDaysHolderBinding.inflate(inflater, container, false)
        val rv = binding.root
        binding.headerLayout.setPadding(0, 0, 0, getRowHeight(requireContext()).toInt())

        viewPager = binding.viewPager
        // The id comes from the clock, so it is always between 0 and 99999 and varies with the
        // creation time.
        val viewPagerId = (System.currentTimeMillis() % 100000).toInt()
        viewPager!!.id = viewPagerId


        // Runs after the binding and viewPager are set, because initLayout dereferences both.
        initLayout()



        return rv
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MainActivity refreshes its state once the view exists. Any exception is printed and not
        // rethrown.
        try {
            if (activity is MainActivity) {
                (activity as MainActivity).updateRefreshState()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun resetHeader() {

        val rowHeight = getRowHeight(requireContext())

        // Clears the header's children so repeated initLayout calls start from an empty header.
        binding.headerLayout.removeAllViews()


        val checkDate = DateTime().withDate(2000, 1, 1).withTime(0, 0, 0, 0)



    }


    override fun updateHourHeight(rowHeight: Int) {

        // Sets every TextView child to the new row height and skips other views through the safe
        // cast. The bottom padding is then matched to one row, as in onCreateView.
        for (i in 0..binding.headerLayout.childCount) {
            (binding.headerLayout.getChildAt(i) as? TextView)?.layoutParams?.height =
                rowHeight
        }

        binding.headerLayout.setPadding(0, 0, 0, rowHeight)
        (viewPager!!.adapter as? MyDayPagerAdapterNew)?.pauseNeighbors(viewPager!!.currentItem)
    }

    /**
     * Reports the content layout's current measured height, which is 0 before layout.
     */
    override fun getTopHolderSize() = binding.contentLayout.height

    override fun goToToday() {
        // Rebuilds the whole pager around today, not just by moving the current item.
        currentDayCode = todayCode
        initLayout()
    }

    override fun refreshEvents() {
        (viewPager?.adapter as? MyDayPagerAdapterNew)?.resumeNearby(viewPager?.currentItem ?: 0)
    }

    override fun updateWeather(weather: ArrayList<DataDailyWeather>?) {
        try {
            (viewPager?.adapter as? MyDayPagerAdapterNew)?.refreshNeighbors(viewPager!!.currentItem)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @SuppressLint("InflateParams")
    override fun showDatePicker() {
        try {
        
            // The theme is set on the activity before inflating, so the dialog view picks it up.
            requireActivity().setTheme(requireContext().c())
            val view = layoutInflater.inflate(R.layout.dialog_date_picker, null)
            val datePicker = view.findViewById<DatePicker>(R.id.date_picker)!!

            // This throws when currentDayCode is empty. The catch below then prints it and no
            // dialog is shown.
            val dateTime = getSelectedDateTime()!!
            // DatePicker months are 0-based and Joda months 1-based: Joda month 3 is passed as 2,
            // and the +1 below turns the choice back.
            datePicker.init(dateTime.year, dateTime.monthOfYear - 1, dateTime.dayOfMonth, null)

            AlertDialog.Builder(requireContext())
                .setNegativeButton(
                    com.simplemobiletools.commons.R.string.e,
                    null
                )
                .setPositiveButton(com.simplemobiletools.commons.R.string.Q) { _, _ ->
                    val month = datePicker.month + 1
                    // withDate changes only the date, so the time of day from dateTime is kept.
                    val currDate =
                        dateTime.withDate(datePicker.year, month, datePicker.dayOfMonth)
                    setDate(currDate)
                }
                .create()
                .apply {
                    requireActivity().c0(
                        view,
                        this,
                        true
                    )
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null while no day code is set. Otherwise it parses the current page's code.
     */
    fun getSelectedDateTime() =
        if (currentDayCode != "") Formatter.parseDayCode(currentDayCode) else null

    fun getScrollY() = scrollY

    /**
     * Only stores the value. The hours view is not moved here.
     */
    fun setScrollY(scrollY: Int) {
        this.scrollY = scrollY
    }

    fun setDate(dateTime: DateTime) {
        currentDayCode = Formatter.getDayCode(dateTime)
        initLayout()
    }

    private fun getDayCodes(code: String): List<String> {
        val codes = ArrayList<String>(DAY_COUNT)
        val today = Formatter.parseDayCode(code)
        // Offsets run from -182 to +182 around the parsed day, so the given code lands at index
        // 182.
        for (i in -DAY_COUNT / 2..DAY_COUNT / 2) {
            val day = today.plusDays(i)
            codes.add(Formatter.getDayCode(day))
        }
        return codes
    }

    @SuppressLint("SimpleDateFormat")
    private fun updateActionBarTitle() {
        // The parsed day is turned into a string, reparsed, and converted to java.util.Date for
        // SimpleDateFormat. Both patterns use the default locale.
        val day = DateTime(Formatter.parseDayCode(currentDayCode).toString()).toDate()
        val text = SimpleDateFormat("dd MMM, yyyy").format(day)

        val weekdayName = SimpleDateFormat("EEEE").format(day)

        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).setToolbarTitle(
                text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
                weekdayName
            )
        }

    }

    fun scrollToTime(diffDate: Int, time: String) {
        val prev = viewPager!!.currentItem
        // The target page is the current one shifted by diffDate. It must stay inside the
        // adapter's fragment list, or the lookup below throws.
        val index = prev + diffDate

        val listT = time.split(":")
        val hr = listT[0].a() + 1

        // The target offset is hr rows down, less half the offset dimension and half the root
        // height. For example, hr 10 with row 60 gives 600; an offset of 40 and a root of 800 then
        // give 600 - 20 - 400 = 180.
        val totalHeight = hr * getRowHeight(requireContext())
        val finalValue = totalHeight - requireContext().resources.getDimension(R.dimen.scroll_time_offset)
            .toInt() / 2 - (binding.root.height / 2)

        viewPager!!.currentItem = index
        // Read after the page change, so currentDayCode already reflects the new page if
        // onPageSelected fired.
        val isToday = todayCode == currentDayCode

        (pagerAdapter!!.getFragments()[index] as DayFragment).run {
            // For a day other than today, the offset goes through the listener as a scroll change.
            // For today, the fragment scrolls itself.
            setAutoScroll(false)
            if (!isToday) {
                getListener()?.scrollChanged(finalValue.toInt())
            } else {
                scrollToOffset(finalValue.toInt())
            }
        }
    }

    private fun setupViewPager() {
        val days = getDayCodes(currentDayCode)
        // The adapter is rebuilt from scratch on every initLayout call, using the activity's
        // fragment manager.
        pagerAdapter = MyDayPagerAdapterNew(requireActivity().supportFragmentManager, days, this)
        // The index of the code passed to getDayCodes, which is 182 for 365 codes.
        centerPage = days.size / 2
        viewPager!!.run {
            adapter = pagerAdapter
            // Removes earlier listeners so rebuilding the pager does not stack duplicate page
            // callbacks.
            clearOnPageChangeListeners()
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // days is captured from this setup, so positions map to the codes this adapter
                    // was built with.
                    currentDayCode = days[position]



                    if (requireActivity() is MainActivity) {
                        (requireActivity() as MainActivity).currentDayCode = currentDayCode


                        (requireActivity() as MainActivity).currentDayCode = currentDayCode
                    }

                    updateActionBarTitle()

                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // Moving to the centre selects the requested day.
            currentItem = centerPage


        }

        binding.dayViewHoursScrollview.setOnScrollviewListener(object : MyScrollView.ScrollViewListener {
            override fun onScrollChanged(
                scrollView: MyScrollView,
                x: Int,
                y: Int,
                oldx: Int,
                oldy: Int
            ) {

                // Kept so getTopHolderHeight and setTopHolderHeight can report and restore the position.
                // A value of 0 is passed on as the at-top flag.
                scrollY = y
                // A scroll at y 0 enables refresh in MainActivity. The adapter's neighbouring
                // pages then get the same y.
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).setShouldRefresh(scrollY == 0)
                    (requireActivity() as MainActivity).updateRefreshState()



                    pagerAdapter!!.updateNeighbors(viewPager!!.currentItem, y)
                }


                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).setShouldRefresh(scrollY == 0)
                    (requireActivity() as MainActivity).updateRefreshState()
                    pagerAdapter!!.updateNeighbors(viewPager!!.currentItem, y)
                }



            }
        })
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initLayout() {
        try {
            // The order matters. The pager must exist, and currentDayCode must be settled by page
            // selection, before the title is built from it.
            resetHeader()
            setupViewPager()

            // Returning true consumes every touch, so the hours column never scrolls by hand. It
            // moves only through scrollChanged.
            binding.dayViewHoursScrollview.setOnTouchListener { _, _ ->
                true
            }
            refreshActionBarTitle()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    /**
     * Paired with setTopHolderHeight, which reapplies this same stored value.
     */
    override fun getTopHolderHeight() = scrollY

    fun refreshActionBarTitle() {
        updateActionBarTitle()

    }

    override fun onResume() {
        super.onResume()


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves an empty code. getSelectedDateTime then returns null, and
        // failures in initLayout are caught there.
        currentDayCode = arguments?.getString("day_code") ?: ""
        todayCode = Formatter.getCurrentDayCode()
    }

    override fun scrollChanged(y: Int) {

        // Because the hours column ignores touches, it moves only through this method.
        binding.dayViewHoursScrollview.scrollY = y
        this.scrollY = y
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).setShouldRefresh(scrollY == 0)
            (requireActivity() as MainActivity).updateRefreshState()
        }

        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).setShouldRefresh(scrollY == 0)
            (requireActivity() as MainActivity).updateRefreshState()
        }


    }

    /**
     * Resizes the image to margin and requests a new layout. Inside the block given to i, the
     * stored scrollY is put back on the hours column.
     */
    override fun setTopHolderHeight(margin: Int) {
        val imgLp = binding.image.layoutParams
        if (imgLp != null) {
            imgLp.height = margin
        }
        binding.dayViewHoursScrollview.requestLayout()

        binding.dayViewHoursScrollview.i {
            binding.dayViewHoursScrollview.scrollY = scrollY

        }

    }
}
