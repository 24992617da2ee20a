/*
 * Builds one MonthDayFragment per day code for a ViewPager, passing each page its code and the
 * navigation listener. It records every created fragment by position so that refreshNeighbors can
 * reach the current page and its two neighbours.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.daldania.businesscalendars.calendar.fragments.MonthDayFragment
import com.daldania.businesscalendars.calendar.interfaces.NavigationListener

class MyMonthDayPagerAdapter(
    fm: FragmentManager,
    private val mCodes: List<String>,
    private val mListener: NavigationListener
) : FragmentStatePagerAdapter(fm) {

    private val fragments = SparseArray<MonthDayFragment>()

    override fun getCount() = mCodes.size

    override fun getItem(position: Int): Fragment {
        val fragment = MonthDayFragment()
        val bundle = Bundle().apply { putString("day_code", mCodes[position]) }
        fragment.arguments = bundle
        fragment.setListener(mListener)
        fragments.put(position, fragment)
        return fragment
    }

    fun refreshNeighbors(pos: Int) {
        // Only fragments that getItem has recorded are reached; for example, key -1 at pos 0 gives
        // null and is skipped.
        for (i in -1..1) fragments[pos + i]?.refreshDay()
    }
}
