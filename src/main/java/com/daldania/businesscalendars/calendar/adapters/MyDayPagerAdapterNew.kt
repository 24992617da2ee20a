/*
 * Supplies a ViewPager with one DayFragment per entry in a list of day codes, and records each
 * fragment it creates under its page position. getItem builds a page from the code at that
 * position, gives it the shared listener and stores it in the record. The neighbour methods look
 * up the current position and the ones beside it in that record and call into whichever fragments
 * are present, so the hosting screen can keep adjacent pages in step.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.daldania.businesscalendars.calendar.fragments.DayFragment
import com.daldania.businesscalendars.calendar.interfaces.WeekFragmentListener

class MyDayPagerAdapterNew(
    fm: FragmentManager,
    private val mDayTimestamps: List<String>,
    private val mListener: WeekFragmentListener
) : FragmentStatePagerAdapter(fm) {

    /**
     * Filled only by getItem; a lookup for a position that was never created returns null, so
     * callers must skip it.
     */
    private val fragments = SparseArray<DayFragment>()

    fun refreshNeighbors(pos: Int) {
        for (i in -1..1) {
            if (fragments[pos + i] != null) {
                fragments[pos + i].updateWeatherVisibility()
            }
        }
    }


    override fun getCount() = mDayTimestamps.size

    override fun getItem(position: Int): Fragment {
        val fragment = DayFragment()
        val bundle = Bundle().apply { putString("day_code", mDayTimestamps[position]) }
        fragment.arguments = bundle
        fragment.setListener(mListener)
        fragments.put(position, fragment)
        return fragment
    }

    fun getFragments(): SparseArray<DayFragment> {
        return fragments
    }

    fun resumeNearby(pos: Int) {
        // At pos 0 the range asks for keys -1, 0 and 1; key -1 is never stored, so that call is
        // skipped.
        for (i in -1..1) fragments[pos + i]?.fetchDailyCalendar()
    }

    fun pauseNeighbors(pos: Int) {
        fragments[pos - 1]?.refreshIfVisible()
        fragments[pos + 1]?.refreshIfVisible()
    }

    fun updateNeighbors(pos: Int, offset: Int) {
        fragments[pos - 1]?.scrollToOffset(offset)
        fragments[pos + 1]?.scrollToOffset(offset)
    }
}
