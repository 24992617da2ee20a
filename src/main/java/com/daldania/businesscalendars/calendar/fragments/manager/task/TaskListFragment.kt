/*
 * Hosts the task manager's four tabs (expired, day, week and month) in a ViewPager backed by a
 * TaskPagerAdapter on the child fragment manager. Colours follow the dark-mode setting, the pager
 * opens on the day tab, and each page selection logs a matching event name. The chart button opens
 * the task chart, and refreshPages asks every page to reload.
 */
package com.daldania.businesscalendars.calendar.fragments.manager.task

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.simplemobiletools.commons.extensions.a
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.activities.TaskTaskChartActivity
import com.daldania.businesscalendars.calendar.adapters.manager.task.TaskPagerAdapter
import com.daldania.businesscalendars.calendar.databinding.FragmentTaskListBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.logEvent

class TaskListFragment : Fragment() {

    private lateinit var binding: FragmentTaskListBinding
    /**
     * Stays null until onViewCreated, so calling refreshPages earlier does nothing.
     */
    private var adapter: TaskPagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTaskListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.constraintLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config.isDarkMode) R.color.divider_dark
                else R.color.divider_light
            )
        )
        binding.imageView1.background?.a(
            ContextCompat.getColor(
                requireContext(),
                if (requireContext().config.isDarkMode) R.color.chart_button_dark
                else R.color.chart_button_light
            )
        )
        adapter = TaskPagerAdapter(childFragmentManager)
        // In dark mode this resolves to the same colour as the selected text, so the two tab
        // states differ in colour only in light mode.
        val unselectedTabTextColor = ContextCompat.getColor(
            requireContext(),
            if (requireContext().config.isDarkMode) R.color.tab_selected
            else com.simplemobiletools.commons.R.color.y
        )
        val color = ContextCompat.getColor(
            requireContext(),
            if (requireContext().config.isDarkMode) R.color.tab_selected else R.color.tab_selected
        )
        binding.tabLayout.setTabTextColors(unselectedTabTextColor, color)
        // The listener is added after currentItem is set, so selecting the first page fires no
        // callback; this call logs the opening day tab instead.
        try {
            requireContext().logEvent("TASK_MANAGER_DAY")
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        // With four pages, a limit of three or more keeps every page alive while the user swipes.
        binding.viewPager.offscreenPageLimit = 4
        // The order of these calls fixes tab positions 0 to 3, which onPageSelected maps to event
        // names; reorder both together.
        adapter?.addFragment(TaskExpiredManagerFragment(), getString(R.string.expired))
        adapter?.addFragment(TaskDayManagerFragment(), getString(R.string.day))
        adapter?.addFragment(TaskWeekManagerFragment(), getString(R.string.week))
        adapter?.addFragment(TaskMonthManagerFragment(), getString(R.string.month))

        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Index 1 is the day tab, the second fragment added above.
        binding.viewPager.currentItem = 1

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {
                // Any position of 3 or more is logged as the month tab.
                val nameEvent = when (position) {
                    0 -> "TASK_MANAGER_EXPIRED"
                    1 -> "TASK_MANAGER_DAY"
                    2 -> "TASK_MANAGER_WEEK"
                    else -> "TASK_MANAGER_MONTH"
                }
                try {
                    requireContext().logEvent(nameEvent)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.imageView2.setOnClickListener {
            openChart()
        }
    }

    private fun openChart() {
        try {
            requireContext().logEvent("TASK_MANAGER_CHART")
            // A MainActivity host opens the chart in place; any other host starts a separate
            // TaskTaskChartActivity.
            if (context is MainActivity) {
                (context as MainActivity).openTaskChart()
            } else {
                startActivity(Intent(requireContext(), TaskTaskChartActivity::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshPages() {
        // Each page runs its own reload; for the expired tab this re-queries with the current time
        // as cutoff.
        adapter?.fragments?.forEach { it.reload() }
    }
}
