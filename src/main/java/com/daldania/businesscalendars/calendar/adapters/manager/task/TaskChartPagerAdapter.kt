/*
 * Serves TaskChartFragment pages to a pager from a list that grows through addFragment. A fragment
 * is appended only while it is not yet added to a FragmentManager, and notifyDataSetChanged then
 * makes the pager read getCount again.
 */
package com.daldania.businesscalendars.calendar.adapters.manager.task

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.daldania.businesscalendars.calendar.fragments.manager.task.TaskChartFragment

class TaskChartPagerAdapter(fm: FragmentManager
) : FragmentStatePagerAdapter(fm)
{
    private val fragments = ArrayList<TaskChartFragment>()
    override fun getCount() = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    fun addFragment(fragment: TaskChartFragment) {
        if(!fragment.isAdded){
            fragments.add(fragment)
            notifyDataSetChanged()
        }
    }
}
