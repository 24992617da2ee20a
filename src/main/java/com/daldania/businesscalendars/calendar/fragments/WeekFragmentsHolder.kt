/*
 * Hosts a paged week view in which each page begins a fixed number of days after the one before
 * it, beside a column of hour labels and a seek bar that sets how many days a page shows.
 * weekStartTimestamp, in seconds, anchors the pager: setupPager builds a page list centred on it,
 * and page selection, the date picker and goToToday all rewrite it before the title is refreshed.
 * scrollY records the vertical scroll shared by the hour column and the pages, and MainActivity
 * allows refreshing only while it is zero. onCreate must set the timestamps before onCreateView
 * calls setupViews, because setupViews reads them.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.c
import com.simplemobiletools.commons.extensions.c0
import com.simplemobiletools.commons.extensions.i
import com.simplemobiletools.commons.extensions.r0
import com.simplemobiletools.commons.extensions.t0
import com.simplemobiletools.commons.views.MyViewPager
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.adapters.MyWeekPagerAdapter
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.databinding.FragmentWeekHolderBinding
import com.daldania.businesscalendars.calendar.extensions.capitalizeFirst
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.currentDateString
import com.daldania.businesscalendars.calendar.extensions.rowHeight
import com.daldania.businesscalendars.calendar.extensions.toSeconds
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.interfaces.WeekFragmentListener
import com.daldania.businesscalendars.calendar.views.MyScrollView
import java.text.SimpleDateFormat
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

class WeekFragmentsHolder : MyFragmentHolder(), WeekFragmentListener {
    private var viewPager: MyViewPager? = null
    /**
     * Index of the anchor page in the current list, which is always the list size divided by two.
     */
    private var middlePosition = 0
    /**
     * Start of today in seconds, set in onCreate and used by goToToday; it stays 0 when no start
     * argument is passed.
     */
    private var todayTimestamp = 0L
    private var scrollY = 0
    private var pagerAdapter: MyWeekPagerAdapter? = null
    /**
     * Start of the shown page in seconds; 0 means unset, and getWeekStartDateTime then returns
     * null.
     */
    private var weekStartTimestamp = 0L
    private lateinit var binding: FragmentWeekHolderBinding

    /**
     * With 151 pages, the anchor at index 75 has 75 pages on each side.
     */
    private val pageCount = 151
    private val maxDaysCount = 14
    private val minDaysCount = 1

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun fillHourLabels(textColor: Int) {
        val rowHeight = requireContext().rowHeight.toInt()
        // Old labels are removed first, so repeated setupViews calls do not stack a second set of
        // labels.
        binding.linearLayout.removeAllViews()
        // Only the hour of this fixed midnight matters; it is passed to formatHour for each label.
        val initialTime = DateTime().withDate(2000, 1, 1).withTime(0, 0, 0, 0)
        // Hour 0 gets no label, so the first label is for 1:00 and the column holds 23 labels of
        // rowHeight each.
        for (hour in 1..23) {
            val hourText = Formatter.formatHour(requireContext(), initialTime.withHourOfDay(hour))
            (layoutInflater.inflate(R.layout.s2, null, false) as TextView).apply {
                text = hourText
                setTextColor(textColor)
                height = rowHeight
                binding.linearLayout.addView(this)
            }
        }
    }

    private fun applyPickedDate(firstDateTime: DateTime, datePicker: DatePicker) {
        val shiftWeekStart = if (requireContext().config.shiftWeekStart) 1 else 0
        // DatePicker months count from 0 and Joda months from 1, hence the +1. The time of day is
        // kept from firstDateTime.
        var wantedMonday = firstDateTime.withDate(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth)
        if (shiftWeekStart == 1) {
            wantedMonday = wantedMonday.plusDays(1)
        }
        // With the shift off, a picked Wednesday gives the Monday of that week at midnight. With
        // the shift on, a picked Sunday becomes Monday, takes that Monday, then steps back one
        // day, so the page starts on the picked Sunday.
        val dateTime = wantedMonday.withDayOfWeek(DateTimeConstants.MONDAY).withTimeAtStartOfDay()
            .minusDays(shiftWeekStart)

        // The week is moved forward by seven days only when the picked day minus a week still
        // falls after the computed start; otherwise the computed start is used.
        weekStartTimestamp = if (wantedMonday.minusDays(7).toSeconds() > dateTime.toSeconds()) {
            dateTime.plusDays(7).toSeconds()
        } else {
            dateTime.toSeconds()
        }
        setupViews()
    }

    private fun buildWeekTimestamps(targetSeconds: Long): List<Long> {
        val mtimestamps = mutableListOf<Long>()
        // Every entry steps by daysPerPage, so a value of 0 would make all 151 timestamps equal.
        var date = Formatter.getLocalDateTime(targetSeconds)
        val daysPerPageValue = requireContext().config.daysPerPage

        // Rewinds 75 pages. At 7 days per page it starts 525 days before the target, so index 75
        // lands back on the target.
        date = date.minusDays((pageCount / 2) * daysPerPageValue)
        for (i in 0 until pageCount) {
            mtimestamps.add(date.toSeconds())
            date = date.plusDays(daysPerPageValue)
        }

        return mtimestamps
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // Any exception during setup is only printed, so the views can be left partly built.
        try {
            fillHourLabels(requireContext().config.textColor)

            setupPager()

            // swallow touches, the hours column is only scrolled programmatically
            binding.scrollView.setOnTouchListener { v, event -> true }
            binding.seekBar.apply {
                // Falls back to 7 days when there is no context to read the config from.
                val daysCount = context?.config?.daysPerPage ?: 7
                progress = daysCount

                max = maxDaysCount
                a {
                    // When the callback's value is 0, progress is raised to 1 before onDaysChanged
                    // reads it, so daysPerPage is never stored as zero.
                    if (it == 0) {
                        progress = 1
                    }

                    onDaysChanged(progress)
                }
            }

            updateTitleFromWeekStart()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun updateDaysCount() {
        context?.config?.apply {
            if (showDaysCount) {
                // Inside this callback the seek bar is pinned to its measured width when it has
                // one, and its START_OF rule is dropped, so the count text does not resize it.
                binding.textView.i {
                    if (binding.seekBar.width != 0) {
                        binding.seekBar.layoutParams.width = binding.seekBar.width
                    }
                    (binding.seekBar.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.START_OF)
                }

                val daysCount = context?.config?.daysPerPage ?: 7
                updateDaysCountText(daysCount)
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun updateTitle(timestamp: Long) {
        val firstDateTime = Formatter.getLocalDateTime(timestamp)
        // Adds seven days in seconds, the start of the next page. A week starting on the 28th of a
        // 30-day month ends in the next month, so the title joins both month abbreviations.
        val endDateTime = Formatter.getLocalDateTime(timestamp + 60 * 60 * 24 * 7)
        var title = SimpleDateFormat("MMM").format(firstDateTime.toDate()).capitalizeFirst()

        if (firstDateTime.monthOfYear != endDateTime.monthOfYear) {
            val endTitle = SimpleDateFormat("MMM").format(endDateTime.toDate()).capitalizeFirst()
            title = "$title - $endTitle"
        } else if (firstDateTime.year != DateTime().year) {
            title = "$title - ${firstDateTime.year}"
        }

        (requireActivity() as AppCompatActivity).t0(title)
        (requireActivity() as AppCompatActivity).r0(getString(R.string.E1) + " " + firstDateTime.plusDays(3).weekOfWeekyear)

        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).setToolbarTitle(title, getString(R.string.E1) + " " + firstDateTime.plusDays(3).weekOfWeekyear)
        }
    }

    private fun setupPager() {
        val mtimestamps = buildWeekTimestamps(weekStartTimestamp)

        pagerAdapter = MyWeekPagerAdapter(requireActivity().supportFragmentManager, mtimestamps, this)
        // Equals 75, the index where buildWeekTimestamps placed weekStartTimestamp.
        middlePosition = mtimestamps.size / 2

        viewPager!!.apply {
            adapter = pagerAdapter
            // setupPager runs again on every days change and rebuild, so old listeners are cleared
            // to keep them from stacking.
            clearOnPageChangeListeners()
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }
                override fun onPageSelected(position: Int) {
                    // Looks the page up in the list this call built, so the index matches the
                    // adapter in use.
                    weekStartTimestamp = mtimestamps[position]
                    updateTitleFromWeekStart()
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
            currentItem = middlePosition
        }
        binding.scrollView.setOnScrollviewListener(object : MyScrollView.ScrollViewListener {
            override fun onScrollChanged(scrollView: MyScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
                scrollY = y
                // The activity allows refreshing only when the column is scrolled to the top.
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).setShouldRefresh(scrollY == 0)
                    (requireActivity() as MainActivity).updateRefreshState()
                    // Passes the new offset to the pages beside the current one so their scrolling
                    // follows.
                    pagerAdapter!!.updateNeighbors(viewPager!!.currentItem, y)
                }
            }
        })
    }

    private fun onDaysChanged(progress: Int) {
        // Saves the new count before setupPager, because buildWeekTimestamps reads it from the
        // config. The list is rebuilt around the same weekStartTimestamp with the new spacing.
        requireContext().config.daysPerPage = progress
        updateDaysCountText(progress)
        setupPager()
    }

    private fun updateDaysCountText(progress: Int) {
        binding.textView.text = requireContext().resources.getQuantityString(R.plurals.c, progress, progress)
    }

    override fun updateHourHeight(rowHeight: Int) {
        val parent = binding.linearLayout
        // The loop goes up to childCount, and the safe cast skips the child index that does not
        // exist.
        for (i in 0..parent.childCount) {
            (parent.getChildAt(i) as? TextView)?.layoutParams?.height = rowHeight
        }
        // Keeps the bottom padding equal to one row, matching what onCreateView set.
        binding.linearLayout.setPadding(0, 0, 0, rowHeight)
        viewPager!!.adapter.let {
            if (it is MyWeekPagerAdapter) {
                it.pauseNeighbors(viewPager!!.currentItem)
            }
        }
    }

    /**
     * Height of the container left after the seek bar and image view are taken out.
     */
    override fun getTopHolderSize() = binding.container.height - binding.seekBar.height - binding.imageView.height

    override fun goToToday() {
        weekStartTimestamp = todayTimestamp
        // Rebuilds the whole pager rather than just paging, because todayTimestamp may lie outside
        // the current 151 pages.
        setupViews()
    }

    override fun refreshEvents() {
        viewPager?.let {  pager ->
            pager.adapter.let {
                if (it is MyWeekPagerAdapter) {
                    it.resumeNearby(pager.currentItem)
                }
            }
        }
    }

    override fun updateWeather(weather: ArrayList<DataDailyWeather>?) {
        try {
            viewPager?.let { pager ->
                pager.adapter.let {
                    if (it is MyWeekPagerAdapter) {
                        it.refreshNeighbors(pager.currentItem)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @SuppressLint("InflateParams")
    override fun showDatePicker() {
        try {
            // Applies a theme to the activity before the dialog layout is inflated.
            requireActivity().setTheme(requireContext().c())
            val dialogView = layoutInflater.inflate(R.layout.J, null)
            val datePicker = dialogView.findViewById<DatePicker>(R.id.Q)!!

            // The dialog opens on the current page start. If no start is set, the !! throws, the
            // catch below prints the error, and no dialog appears.
            val firstDateTime = getWeekStartDateTime()!!
            datePicker.init(firstDateTime.year, firstDateTime.monthOfYear - 1, firstDateTime.dayOfMonth, null)

            AlertDialog.Builder(requireContext())
                .setNegativeButton(com.simplemobiletools.commons.R.string.e, null)
                .setPositiveButton(com.simplemobiletools.commons.R.string.Q) { _, _ -> applyPickedDate(firstDateTime, datePicker) }
                .create().let { dialog ->
                    requireActivity().c0(dialogView, dialog, true)
                }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Converts with the UTC formatter, unlike the local-time conversions used elsewhere in this
     * class.
     */
    override fun getWeekStartDateTime() = if (weekStartTimestamp == 0L) null else Formatter.getDateTimeUtc(weekStartTimestamp)

    fun getScrollY() = scrollY

    fun getPagerAdapter() = pagerAdapter

    fun scrollToHour(diffDate: Int, time: String) {
        // Read before currentItem moves, so pos equals the page the pager is moved to.
        val pos = viewPager!!.currentItem + diffDate
        val currentTimeHour = time.split(":")[0].a()
        // Scrolls so the hour sits mid-screen. With hour 9, rowHeight 60, dimension 20 and root
        // height 1000, this gives 10*60 - 10 - 500 = 90.
        val currentTimeHeight =
            (((currentTimeHour + 1) * requireContext().rowHeight) - (requireContext().resources.getDimension(R.dimen.k0)
                .toInt() / 2)) - binding.root.height / 2
        viewPager!!.currentItem = viewPager!!.currentItem + diffDate

        val todayWeek = DateTime(todayTimestamp)
        val weekStart = DateTime(weekStartTimestamp)

        val currentFragment = pagerAdapter!!.getFragments()[pos]
        (currentFragment as WeekFragment).setAutoScrollEnabled(false)
        // Compares only week numbers. When they match, the fragment scrolls itself; otherwise the
        // offset goes through its listener.
        if (weekStart.weekOfWeekyear == todayWeek.weekOfWeekyear) {
            currentFragment.scrollToOffset(currentTimeHeight.toInt())
        } else {
            currentFragment.getListener()?.scrollChanged(currentTimeHeight.toInt())
        }
    }

    fun setScrollY(h: Int) {
        scrollY = h
    }

    override fun getTopHolderHeight() = scrollY

    override fun updateTitleFromWeekStart() {
        updateTitle(weekStartTimestamp)
    }

    override fun scrollChanged(y: Int) {
        // Copies a page's scroll into the hour column and into scrollY so the two stay aligned.
        binding.scrollView.scrollY = y
        scrollY = y
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).setShouldRefresh(scrollY == 0)
            (requireActivity() as MainActivity).updateRefreshState()
        }
    }

    override fun setTopHolderHeight(margin: Int) {
        binding.secondImageView.layoutParams?.height = margin
        binding.scrollView.requestLayout()

        // Puts the stored scrollY back on the column inside this callback, after the height change
        // has been requested.
        binding.scrollView.i {
            binding.scrollView.scrollY = scrollY
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("week_start_date_time")?.let {
            // Both timestamps are set only when the argument is present; otherwise they stay 0.
            weekStartTimestamp = (DateTime.parse(it) ?: DateTime()).toSeconds()
            todayTimestamp = DateTime.parse(requireContext().currentDateString(DateTime())).toSeconds()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWeekHolderBinding.inflate(inflater, container, false)
        binding.linearLayout.setPadding(0, 0, 0, requireContext().rowHeight.toInt())
        viewPager = binding.viewPager
        // Uses the clock modulo 100000, giving an id from 0 to 99999 that usually differs between
        // holders created at different moments.
        viewPager!!.id = (System.currentTimeMillis() % 100000).toInt()
        // Must run after viewPager is assigned, because setupPager dereferences it with !!.
        setupViews()
        try {
            if (activity is MainActivity) {
                (activity as MainActivity).updateRefreshState()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        context?.config?.showDaysCount
        // Runs on each resume, so the days-count text follows the current config setting.
        updateDaysCount()
    }
}
