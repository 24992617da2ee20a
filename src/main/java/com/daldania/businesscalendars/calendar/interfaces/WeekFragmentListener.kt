package com.daldania.businesscalendars.calendar.interfaces

import org.joda.time.DateTime

/**
 * Links a day or week page to its holder, which keeps the hours column in step with the page.
 */
interface WeekFragmentListener {
    /** The page scrolled to y; the hours column follows. */
    fun scrollChanged(y: Int)

    /** The page's all-day area is h px high; the holder's header follows. */
    fun setTopHolderHeight(h: Int)

    /** The holder's current vertical offset, where a new page starts. */
    fun getTopHolderHeight(): Int

    /** The height the holder has for the hour grid. */
    fun getTopHolderSize(): Int

    /** The hour row height changed to h px. */
    fun updateHourHeight(h: Int)

    fun getWeekStartDateTime(): DateTime? = null

    fun updateTitleFromWeekStart() {}
}
