/*
 * Feeds a ViewPager with one MonthFragment per code and records each fragment by page position as
 * it is created. The two neighbour methods walk positions pos-1 to pos+1 in that record. One
 * refreshes the calendar of each page found, and the other updates its weather view.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.daldania.businesscalendars.calendar.fragments.MonthFragment
import com.daldania.businesscalendars.calendar.interfaces.NavigationListener

class MyMonthPagerAdapter(
    fm: FragmentManager,
    private val mCodes: List<String>,
    private val mListener: NavigationListener
) : FragmentStatePagerAdapter(fm) {

    private val fragments = SparseArray<MonthFragment>()

    override fun getCount() = mCodes.size

    override fun getItem(position: Int): Fragment {
        val fragment = MonthFragment()
        val bundle = Bundle().apply { putString("day_code", mCodes[position]) }
        fragment.arguments = bundle
        fragment.setNavigationListener(mListener)
        fragments.put(position, fragment)
        return fragment
    }

    fun refreshNeighbors(pos: Int) {
        for (i in -1..1) fragments[pos + i]?.refreshCalendar()
    }

    /**
     * Covers the current page and both neighbours alike, so a page beside the current one is
     * already updated when it is swiped into view.
     */
    fun updateNeighbors(pos: Int) {
        for (i in -1..1) fragments[pos + i]?.updateWeatherView()
    }
}
