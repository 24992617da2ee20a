/*
 * Holds the event-list fragments shown as pager pages, along with their tab titles, in two
 * parallel lists that addFragment keeps in step. Pages and titles appear in the order they were
 * added.
 */
package com.daldania.businesscalendars.calendar.adapters.manager.event

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.daldania.businesscalendars.calendar.fragments.manager.events.EventListManagerBaseFragment

class EventManagerPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val fragments = ArrayList<EventListManagerBaseFragment>()
    private val titles = ArrayList<String>()

    fun getFragments() = fragments

    override fun getItem(position: Int): EventListManagerBaseFragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    /**
     * A fragment that is already added is skipped together with its title, so both lists stay the
     * same length. Each accepted add notifies the pager to read the count again.
     */
    fun addFragment(fragment: EventListManagerBaseFragment, title: String) {
        if (!fragment.isAdded) {
            fragments.add(fragment)
            titles.add(title)
            notifyDataSetChanged()
        }
    }
}
