/*
 * Shows a swipeable month-by-month task chart and lets the user add a task or pick a chart entry.
 * setupViewPager builds one TaskChartFragment per month, 24 months either side of today, and opens
 * on the current month. Each page change recomputes selectedDate, which drives the month label,
 * the add-button state and the no-data state read from that page's fragment. openAddTask reads the
 * same selectedDate. Picking a data item returns its time to the caller and closes the screen.
 * onCreate must create adManager before setupViewPager, because every fragment receives it at
 * construction.
 */
package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.R
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.core.adslib.sdk.AdManager
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.d
import com.daldania.businesscalendars.calendar.adapters.manager.task.TaskChartPagerAdapter
import com.daldania.businesscalendars.calendar.databinding.ActivityTaskChartBinding
import com.daldania.businesscalendars.calendar.extensions.capitalize
import com.daldania.businesscalendars.calendar.extensions.dayCodeToTimestamp
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.isAdsRemoved
import com.daldania.businesscalendars.calendar.extensions.logScreenEvent
import com.daldania.businesscalendars.calendar.fragments.manager.task.TaskChartFragment
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.models.TaskChartDataItem
import org.joda.time.DateTime
import java.text.SimpleDateFormat

@SuppressLint("SimpleDateFormat")
class TaskTaskChartActivity : SimpleActivity(), TaskChartFragment.TaskChartDataListener {

    private var adManager: AdManager? = null

    /**
     * Pages run from -24 to +24 months, 49 in all, so index 24 is always the current month.
     */
    private val PAGE_CENTER = 24
    private lateinit var binding: ActivityTaskChartBinding

    /**
     * Shared by the page listener, which writes it, and openAddTask, which reads it.
     */
    var selectedDate: DateTime = DateTime()

    private fun setupViewPager() {
        val chartAdapter = TaskChartPagerAdapter(supportFragmentManager)
        selectedDate = DateTime()

        // One page per month, PAGE_CENTER months before and after the current one
        (-PAGE_CENTER..PAGE_CENTER).forEach {
            // For example, it = -24 gives the month two years before today, and it lands at pager
            // index 0.
            val dayCode = selectedDate.plusMonths(it)
            val fragment = TaskChartFragment(dayCode, adManager, this)
            chartAdapter.addFragment(fragment)
        }

        // Adapter and starting item are set together inside the posted runnable, so the pager
        // first shows index 24.
        binding.viewPager.post {
            binding.viewPager.adapter = chartAdapter
            binding.viewPager.currentItem = PAGE_CENTER
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                val todayPeriod = DateTime()
                // The month comes from the page index, not the fragment; position 22 gives two
                // months before today.
                selectedDate = DateTime().plusMonths(position - PAGE_CENTER)
                binding.labelText.text =
                    SimpleDateFormat("MMM").format(selectedDate.toDate()).capitalize()
                // True for the current month or any later one. A month earlier in the same year,
                // or any month in a past year, gives false.
                val currentLabel = selectedDate.year > todayPeriod.year ||
                        (selectedDate.year == todayPeriod.year &&
                                selectedDate.monthOfYear >= todayPeriod.monthOfYear)
                setAddButtonVisible(currentLabel)

                // The no-data state is read from the selected page's fragment.
                if (chartAdapter.getItem(position) is TaskChartFragment) {
                    setNoDataVisible((chartAdapter.getItem(position) as TaskChartFragment).getNoData())
                }
            }

        })

        // Labels the initial month before any page change happens.
        binding.labelText.text =
            SimpleDateFormat("MMM").format(selectedDate.toDate()).capitalize()
    }

    private fun openAddTask() {
        logScreenEvent(this, "TASK_CHART_ADD_NEW_TASK_ICON")

        Intent(this, TaskActivity::class.java).apply {
            // The new task starts on the day of selectedDate, which is turned into a day code and
            // then into a timestamp.
            putExtra(
                "new_event_start_ts",
                dayCodeToTimestamp(this@TaskTaskChartActivity, Formatter.getDayCode(selectedDate), true)
            )
            putExtra("new_event_set_hour_duration", true)
            startActivity(this)
        }
    }

    private fun setupClickListeners() {
        binding.iconFour.setOnClickListener {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }

        binding.iconThree.setOnClickListener {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }

        binding.iconTwo.setOnClickListener { onBackPressed() }

        binding.iconOne.setOnClickListener {
            openAddTask()
        }

    }

    /**
     * Sends the item's time back in milliseconds under result code 1124, then finishes this
     * screen.
     */
    override fun onDataItemSelected(dataItem: TaskChartDataItem) {
        logScreenEvent(this, "TASK_CHART_ITEM_DATA")

        val intent = Intent(this, com.daldania.businesscalendars.calendar.activities.MainActivity::class.java)
        intent.putExtra("CHART_TIME_DATA", dataItem.dateTime.millis)
        setResult(1124, intent)
        finish()
    }

    fun setAddButtonVisible(isShow: Boolean) {
        // Passes the negation of isShow, so callers state the intended visibility rather than the
        // flag.
        binding.iconOne.d(!isShow)
    }

    fun setNoDataVisible(isNoData: Boolean) {
        binding.nativeAdContainer.d(isNoData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTheme(R.style.g)

        logScreenEvent(this, "TASK_CHART_ACTIVITY")

        setupTopBar(binding.rowTwo)
        binding.rowOne.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) com.daldania.businesscalendars.calendar.R.color.E
                else com.daldania.businesscalendars.calendar.R.color.M
            )
        )

        supportActionBar?.hide()

        // Must exist before setupViewPager, since each fragment is built with it.
        adManager = AdManager(this, lifecycle, "TaskChartActivity")

        if (!this.isAdsRemoved()) {
            binding.contentFrame.a()
        } else {
            binding.contentFrame.a()
        }

        setupViewPager()
        setupClickListeners()
    }


}
