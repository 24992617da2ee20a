/*
 * Gives a ViewPager one YearFragment per year in the list and records each fragment by position.
 * refreshNeighbors then reloads the current year and the years on either side.
 */
package com.daldania.businesscalendars.calendar.adapters

import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.daldania.businesscalendars.calendar.fragments.YearFragment

class MyYearPagerAdapter(fm: FragmentManager, private val mYears: List<Int>) :
    FragmentStatePagerAdapter(fm) {

    private val fragments = SparseArray<YearFragment>()

    override fun getCount() = mYears.size

    override fun getItem(position: Int): Fragment {
        val fragment = YearFragment()
        // Year pages get no listener; the year number is their only input.
        val bundle = Bundle().apply { putInt("year", mYears[position]) }
        fragment.arguments = bundle
        fragments.put(position, fragment)
        return fragment
    }

    fun refreshNeighbors(pos: Int) {
        for (i in -1..1) fragments[pos + i]?.refreshYear()
    }
}
