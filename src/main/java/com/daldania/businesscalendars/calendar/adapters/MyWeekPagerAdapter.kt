/*
 * Supplies a ViewPager with one WeekFragment per week-start timestamp and records each created
 * fragment under its position. The hosting screen uses that record through the neighbour methods:
 * heights and calendar data are applied to the current page and both neighbours, while visibility
 * refresh and scroll offset go only to the two pages beside pos. This keeps adjacent weeks lined
 * up for the next swipe.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.daldania.businesscalendars.calendar.fragments.WeekFragment
import com.daldania.businesscalendars.calendar.interfaces.WeekFragmentListener

class MyWeekPagerAdapter(
    fm: FragmentManager,
    private val mWeekTimestamps: List<Long>,
    private val mListener: WeekFragmentListener
) : FragmentStatePagerAdapter(fm) {

    private val fragments = SparseArray<WeekFragment>()

    fun refreshNeighbors(pos: Int) {
        for (i in -1..1) {
            if (fragments[pos + i] != null) {
                fragments[pos + i].updateHeights()
            }
        }
    }


    override fun getCount() = mWeekTimestamps.size

    override fun getItem(position: Int): Fragment {
        val fragment = WeekFragment()
        // Unlike the other pagers, which pass string codes, each page gets a Long under the
        // week_start_timestamp key.
        val bundle = Bundle().apply { putLong("week_start_timestamp", mWeekTimestamps[position]) }
        fragment.arguments = bundle
        fragment.setListener(mListener)
        fragments.put(position, fragment)
        return fragment
    }

    fun getFragments(): SparseArray<WeekFragment> {
        return fragments
    }

    fun resumeNearby(pos: Int) {
        for (i in -1..1) fragments[pos + i]?.fetchDailyCalendar()
    }

    fun pauseNeighbors(pos: Int) {
        fragments[pos - 1]?.refreshIfVisible()
        fragments[pos + 1]?.refreshIfVisible()
    }

    fun updateNeighbors(pos: Int, offset: Int) {
        // The current page is left out because the offset comes from it; only the pages beside it
        // follow.
        fragments[pos - 1]?.scrollToOffset(offset)
        fragments[pos + 1]?.scrollToOffset(offset)
    }
}
