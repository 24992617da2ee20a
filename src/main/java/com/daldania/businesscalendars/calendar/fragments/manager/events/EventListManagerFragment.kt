/*
 * Hosts the event manager as three tabbed pages for day, week and month in a ViewPager, with
 * colours picked by the dark-mode setting. onViewCreated builds the pager adapter on the child
 * fragment manager, registers the three pages in order and then links the tab bar to the pager.
 * Selecting a page logs a code chosen by its position. refreshEvents forwards to every page the
 * adapter holds, and does nothing until onViewCreated has created the adapter.
 */
package com.daldania.businesscalendars.calendar.fragments.manager.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.simplemobiletools.commons.extensions.a
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.adapters.manager.event.EventManagerPagerAdapter
import com.daldania.businesscalendars.calendar.databinding.FragmentManagerEventListBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.logEvent

class EventListManagerFragment : Fragment() {
    private lateinit var binding: FragmentManagerEventListBinding
    /**
     * Null until onViewCreated, so refreshEvents uses safe calls and is a no-op before then.
     */
    private var pagerAdapter: EventManagerPagerAdapter? = null

    /**
     * Each page reloads its own range; the day page reloads its stored dateTime.
     */
    fun refreshEvents() {
        pagerAdapter?.getFragments()?.forEach { fragment ->
            fragment.refreshEvents()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentManagerEventListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Background colours depend on the dark-mode flag read from config.
            imgAddNote.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().config.isDarkMode()) R.color.E else R.color.M
                )
            )
            layoutParent.background?.a(
                ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().config.isDarkMode()) R.color.G else R.color.z
                )
            )
        }

        // Khởi tạo EventManagerPagerAdapter và ViewPager
        pagerAdapter = EventManagerPagerAdapter(childFragmentManager)

        // With three pages, a limit of 3 keeps every page's view alive when switching tabs, so
        // refreshEvents reaches pages that are off screen.
        binding.pager.offscreenPageLimit = 3

        // Insertion order sets tab positions 0, 1 and 2, which onPageSelected maps to its log
        // codes.
        pagerAdapter?.addFragment(EventDayManagerFragment(), getString(R.string.u1))
        pagerAdapter?.addFragment(EventWeekManagerFragment(), getString(R.string.E1))
        pagerAdapter?.addFragment(EventMonthManagerFragment(), getString(R.string.x1))
        binding.pager.adapter = pagerAdapter

        val selectedColor = ContextCompat.getColor(
            requireContext(), if (requireContext().config.isDarkMode()) R.color.C else com.simplemobiletools.commons.R.color.y
        )
        val unselectedColor = ContextCompat.getColor(
            requireContext(), if (requireContext().config.isDarkMode()) R.color.C else R.color.C
        )
        // setTabTextColors takes the normal colour first and the selected colour second.
        binding.tabLayout.setTabTextColors(unselectedColor, selectedColor)
        // Tab titles come from the names given to addFragment.
        binding.tabLayout.setupWithViewPager(binding.pager)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Any position other than 0 or 1 logs the month code.
                val code = when (position) {
                    0 -> "EVENT_MANAGER_DAY"
                    1 -> "EVENT_MANAGER_WEEK"
                    else -> "EVENT_MANAGER_MONTH"
                }
                // requireContext throws when the fragment is detached, so the log call is skipped
                // in that case.
                try {
                    requireContext().logEvent(code)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
