/*
 * Serves titled TaskListManagerBaseFragment pages to a pager, keeping fragments and their titles
 * in two parallel lists that addFragment extends together.
 */
package com.daldania.businesscalendars.calendar.adapters.manager.task

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.daldania.businesscalendars.calendar.fragments.manager.task.TaskListManagerBaseFragment

class TaskPagerAdapter(fm: FragmentManager
) : FragmentStatePagerAdapter(fm)
{
    val fragments = ArrayList<TaskListManagerBaseFragment>()
    /**
     * titles[i] is the page title of fragments[i]. Both lists grow only in addFragment, so their
     * sizes match as long as callers leave the public fragments list unchanged.
     */
    private val titles = ArrayList<String>()

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int) = fragments[position]

    fun addFragment(fragment: TaskListManagerBaseFragment, title: String) {
        if(!fragment.isAdded){
            fragments.add(fragment)
            titles.add(title)
            notifyDataSetChanged()
        }
    }
}
