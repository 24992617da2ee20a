/*
 * Draws one page of consecutive days: a header row, a strip of all-day events and a scrolling
 * 24-hour grid with one column per day. onCreateView builds the empty structure once. onResume
 * fetches the page's events asynchronously, and layoutEvents rebuilds every column's event views
 * from the events field. It places each timed event at minutes * rowHeight / 60 and shares column
 * width between overlapping events through getSlots. updateHeights re-runs the layout when the row
 * height changes. Scroll position and header height go to the WeekFragmentListener only while this
 * page's menu is visible.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.simplemobiletools.commons.extensions.adjustAlpha
import com.simplemobiletools.commons.extensions.getContrastColor
import com.simplemobiletools.commons.extensions.onGlobalLayout
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.rowHeight
import com.daldania.businesscalendars.calendar.extensions.setStrikeThrough
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.helpers.getActivityClass
import com.daldania.businesscalendars.calendar.interfaces.WeekFragmentListener
import com.daldania.businesscalendars.calendar.views.MyScrollView
import org.joda.time.DateTime

/**
 * A page of daysPerPage days from "week_start_timestamp" (seconds): a header with the days, their
 * all-day events under it, and a scrolling 24 hour grid with one column per day holding the timed
 * events. Overlapping events share their column side by side.
 */
class WeekFragment : Fragment() {
    private var listener: WeekFragmentListener? = null
    /**
     * Start of the first day in seconds, as passed in "week_start_timestamp"; getDay counts days
     * from its local midnight.
     */
    private var weekStartTS = 0L
    private var daysCount = 7
    /**
     * Pixels per hour; every vertical position in the grid is minutes * rowHeight / 60.
     */
    private var rowHeight = 0f
    /**
     * When true, layoutEvents scrolls the grid so that the current time is centred.
     */
    private var autoScroll = true
    /**
     * Mirrors setMenuVisibility and gates the scroll and header-height reports to the listener.
     */
    private var isMenuVisible = false
    private var events = ArrayList<Event>()
    private lateinit var topHolder: LinearLayout
    private lateinit var allDayHolder: LinearLayout
    private lateinit var scrollView: MyScrollView
    private lateinit var grid: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        weekStartTS = requireArguments().getLong("week_start_timestamp")
        daysCount = context.config.daysPerPage
        rowHeight = context.rowHeight
        val textColor = context.config.textColor
        val todayCode = Formatter.getCurrentDayCode()

        val header = LinearLayout(context)
        allDayHolder = LinearLayout(context)
        grid = LinearLayout(context)
        // The header, the all-day strip and the grid each get one child per day, in the same
        // order, so index i means the same day in all three; layoutEvents relies on this.
        for (i in 0 until daysCount) {
            val day = getDay(i)
            header.addView(TextView(context).apply {
                text = "${day.toString("EEE")}\n${day.dayOfMonth}"
                gravity = Gravity.CENTER
                setTextColor(if (Formatter.getDayCode(day) == todayCode) context.config.primaryColor else textColor)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            allDayHolder.addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL },
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            grid.addView(FrameLayout(context).apply {
                // one line per hour
                for (hour in 1 until 24) {
                    // Hours 1 to 23 give 23 lines, with none at 0 or 24; they stay the first 23
                    // children of each column.
                    addView(View(context).apply { setBackgroundColor(textColor.adjustAlpha(0.15f)) },
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1).apply { topMargin = (hour * rowHeight).toInt() })
                }
            }, LinearLayout.LayoutParams(0, (24 * rowHeight).toInt(), 1f))
        }
        topHolder = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header)
            addView(allDayHolder)
        }
        scrollView = MyScrollView(context).apply {
            addView(grid)
            setOnScrollviewListener(object : MyScrollView.ScrollViewListener {
                override fun onScrollChanged(scrollView: MyScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
                    if (isMenuVisible) listener?.scrollChanged(y)
                }
            })
        }
        // The first scroll goes to the header height the listener reports, or to 0 without a
        // listener.
        scrollView.onGlobalLayout { scrollToOffset(listener?.getTopHolderHeight() ?: 0) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(topHolder)
            addView(scrollView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onResume() {
        super.onResume()
        fetchDailyCalendar()
    }

    /**
     * Local midnight of the first day plus i days; plusDays keeps whole calendar days even across
     * a daylight-saving change.
     */
    private fun getDay(i: Int) = Formatter.getLocalDateTime(weekStartTS).withTimeAtStartOfDay().plusDays(i)

    fun fetchDailyCalendar() {
        val context = context ?: return
        // getDay(daysCount) is the midnight that ends the page, so this is the page's last second.
        val endTS = getDay(daysCount).millis / 1000 - 1
        context.eventsHelper.getEvents(weekStartTS, endTS) {
            activity?.runOnUiThread {
                // The fetch answers later, when the fragment may already be detached, and
                // layoutEvents needs its views and context.
                if (isAdded) {
                    events = it
                    layoutEvents()
                }
            }
        }
    }

    fun updateHeights() {
        // Can be called before onCreateView or after detach, and then does nothing.
        if (context == null || !::grid.isInitialized) return
        rowHeight = requireContext().rowHeight
        // Hour line h is child h - 1 of each column; only those lines and the column height are
        // rescaled here, and the events are redone by layoutEvents.
        for (i in 0 until grid.childCount) {
            val column = grid.getChildAt(i) as FrameLayout
            column.layoutParams.height = (24 * rowHeight).toInt()
            for (hour in 1 until 24) {
                (column.getChildAt(hour - 1).layoutParams as FrameLayout.LayoutParams).topMargin = (hour * rowHeight).toInt()
            }
        }
        grid.requestLayout()
        layoutEvents()
    }

    private fun layoutEvents() {
        val now = System.currentTimeMillis() / 1000
        for (i in 0 until daysCount) {
            val dayStart = getDay(i).millis / 1000
            val dayEnd = getDay(i + 1).millis / 1000
            // Keeps events overlapping [dayStart, dayEnd). The startTS == dayStart case keeps a
            // zero-length event at midnight, which endTS > dayStart alone would drop. Sorting by
            // start is what getSlots requires.
            val dayEvents = events.filter { it.startTS < dayEnd && (it.endTS > dayStart || it.startTS == dayStart) }
                .sortedWith(compareBy({ it.startTS }, { it.endTS }, { it.title }))

            val allDayColumn = allDayHolder.getChildAt(i) as LinearLayout
            // Cleared first because layoutEvents runs on every fetch and on every height change.
            allDayColumn.removeAllViews()
            dayEvents.filter { it.isAllDay }.forEach { allDayColumn.addView(createEventView(it)) }

            val column = grid.getChildAt(i) as FrameLayout
            // The first 23 children are the hour lines.
            column.removeViews(23, column.childCount - 23)
            val timed = dayEvents.filter { !it.isAllDay }
            val slots = getSlots(timed, dayStart)
            timed.forEachIndexed { index, event ->
                val startMinute = ((maxOf(event.startTS, dayStart) - dayStart) / 60).toInt()
                val endMinute = ((minOf(event.endTS, dayEnd) - dayStart) / 60).toInt()
                val (slot, slotCount) = slots[index]
                val view = createEventView(event)
                // The height is at least half a row: with rowHeight 60, a 10 minute event would be
                // 10 px tall and gets 30 instead.
                column.addView(view, FrameLayout.LayoutParams(0, maxOf(((endMinute - startMinute) * rowHeight / 60).toInt(), (rowHeight / 2).toInt())).apply {
                    topMargin = (startMinute * rowHeight / 60).toInt()
                })
                // The column width is only known after layout, so width and offset are set then.
                // With slotCount 2 and a 300 px column, each event is 150 px wide and slot 1
                // starts at 150.
                column.onGlobalLayout {
                    (view.layoutParams as FrameLayout.LayoutParams).apply {
                        width = column.width / slotCount
                        leftMargin = width * slot
                    }
                    view.requestLayout()
                }
            }

            // Only the column that contains the current time gets the 4 px now-line.
            if (dayStart <= now && now < dayEnd) {
                val nowMinute = ((now - dayStart) / 60).toInt()
                column.addView(View(requireContext()).apply { setBackgroundColor(requireContext().config.primaryColor) },
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4).apply { topMargin = (nowMinute * rowHeight / 60).toInt() })
                if (autoScroll) {
                    // Scrolls so the now-line sits mid-screen: its offset minus half the scroll
                    // view's height.
                    scrollView.onGlobalLayout { scrollToOffset((nowMinute * rowHeight / 60).toInt() - scrollView.height / 2) }
                }
            }
        }
        // The header height depends on the all-day rows just added, so it is reported once layout
        // has happened.
        topHolder.onGlobalLayout {
            if (isMenuVisible && activity != null) listener?.setTopHolderHeight(topHolder.height)
        }
    }

    /**
     * Slot and slot count of each event (sorted by start): an event takes the first slot free at
     * its start, and all events of one overlapping group share the group's slot count.
     */
    private fun getSlots(timed: List<Event>, dayStart: Long): List<Pair<Int, Int>> {
        val result = ArrayList<Pair<Int, Int>>()
        // groupStart is the index of the current overlap group's first event, groupEnd the latest
        // end within that group, and slotEnds the end of the last event placed in each slot.
        var groupStart = 0
        var groupEnd = Long.MIN_VALUE
        val slotEnds = ArrayList<Long>()
        timed.forEachIndexed { index, event ->
            val start = maxOf(event.startTS, dayStart)
            // A zero-length event still counts as one minute long, so it takes up a slot.
            val end = maxOf(event.endTS, start + 60)
            // A start at or after every end so far closes the group. The group's events receive
            // the number of slots it opened as their count, and the slots are reset.
            if (start >= groupEnd) {
                for (j in groupStart until index) result[j] = result[j].first to slotEnds.size
                groupStart = index
                slotEnds.clear()
            }
            // The first slot whose last event ended by this start is reused, otherwise a new slot
            // opens. For example, A 9-10 takes slot 0, B 9:30-11 opens slot 1 and C 10-10:30
            // reuses slot 0, so all three get count 2.
            var slot = slotEnds.indexOfFirst { it <= start }
            if (slot == -1) {
                slot = slotEnds.size
                slotEnds.add(end)
            } else {
                slotEnds[slot] = end
            }
            groupEnd = maxOf(groupEnd, end)
            // The count stays 0 until the group is closed.
            result.add(slot to 0)
        }
        // Closes the last group, which no later start has closed.
        for (j in groupStart until timed.size) result[j] = result[j].first to slotEnds.size
        return result
    }

    private fun createEventView(event: Event): TextView {
        val context = requireContext()
        // Color 0 means the event has no color of its own, so the primary color is used.
        var bgColor = if (event.color != 0) event.color else context.config.primaryColor
        var textColor = bgColor.getContrastColor()
        // Past events are dimmed only when the setting is on: the background drops to half alpha
        // and the text to 0.75.
        if (context.config.dimPastEvents && event.isPastEvent) {
            bgColor = bgColor.adjustAlpha(0.5f)
            textColor = textColor.adjustAlpha(0.75f)
        }
        return TextView(context).apply {
            text = event.title
            contentDescription = event.title
            setTextColor(textColor)
            textSize = 12f
            // All-day rows get one line and timed blocks up to three.
            maxLines = if (event.isAllDay) 1 else 3
            ellipsize = TextUtils.TruncateAt.END
            setTypeface(typeface, if (event.isTask) Typeface.BOLD else Typeface.NORMAL)
            setStrikeThrough(event.isTask && event.isTaskCompleted)
            setPadding(4, 2, 4, 2)
            background = GradientDrawable().apply {
                setColor(bgColor)
                cornerRadius = 6f
            }
            setOnClickListener {
                // Opens the screen that getActivityClass picks for a task or an event, passing the
                // event's id.
                startActivity(Intent(context, getActivityClass(event.isTask)).putExtra("event_id", event.id))
            }
        }
    }

    fun refreshIfVisible() {
        // Only pages whose menu is not visible are re-laid out here.
        if (!isMenuVisible) {
            updateHeights()
        }
    }

    fun scrollToOffset(offset: Int) {
        // Guards calls that can arrive before the view exists.
        if (::scrollView.isInitialized) {
            scrollView.scrollY = offset
        }
    }

    fun setAutoScrollEnabled(enabled: Boolean) {
        autoScroll = enabled
    }

    fun getListener() = listener

    fun setListener(weekFragmentListener: WeekFragmentListener?) {
        listener = weekFragmentListener
    }

    /**
     * When the page becomes menu-visible, it pushes its current header height and scroll position
     * to the listener.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        isMenuVisible = menuVisible
        if (menuVisible && ::topHolder.isInitialized) {
            listener?.setTopHolderHeight(topHolder.height)
            listener?.scrollChanged(scrollView.scrollY)
        }
    }
}
