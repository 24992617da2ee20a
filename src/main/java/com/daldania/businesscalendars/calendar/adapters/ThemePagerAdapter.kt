/*
 * Supplies ThemeModeFragment pages and their tab titles to a pager. It keeps them in two parallel
 * lists that are filled only through addFragment.
 */
package com.daldania.businesscalendars.calendar.adapters

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.daldania.businesscalendars.calendar.fragments.ThemeModeFragment

class ThemePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    val fragments: ArrayList<ThemeModeFragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int): ThemeModeFragment {
        return fragments[position]
    }

    fun addFragment(fragment: ThemeModeFragment, title: String) {
        // A fragment that is already added is skipped along with its title. This keeps both lists
        // the same length, so titles[i] always names page i.
        if (!fragment.isAdded) {
            fragments.add(fragment)
            titles.add(title)
            notifyDataSetChanged()
        }
    }

}
