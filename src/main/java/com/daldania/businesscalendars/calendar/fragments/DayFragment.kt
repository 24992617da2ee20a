/*
 * Shows one calendar day as a vertically scrollable, pinch-zoomable hour grid, with a header row
 * area for all-day events and an optional weather summary. fetchDailyCalendar asks
 * DailyCalendarImpl to load the day, and the result comes back through updateDailyCalendar, which
 * sorts the events and hands them to layoutEvents. layoutEvents computes each timed event's minute
 * range, gives overlapping events side-by-side slots, and inflates one marker per event into the
 * single day column. Tapping an hour shows a short-lived indicator that starts a new entry, and
 * long-pressing a marker starts a drag whose drop moves the event. Height changes from pinching or
 * from setMenuVisibility go through updateHeights, which redoes the whole layout; header height,
 * scroll and hour height reach the WeekFragmentListener only while this page is the visible one.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Range
import android.view.DragEvent
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.collection.LongSparseArray
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.simplemobiletools.commons.R as CommonsR
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.addBit
import com.simplemobiletools.commons.extensions.adjustAlpha
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.getAdjustedPrimaryColor
import com.simplemobiletools.commons.extensions.getContrastColor
import com.simplemobiletools.commons.extensions.onGlobalLayout
import com.simplemobiletools.commons.extensions.realScreenSize
import com.simplemobiletools.commons.extensions.toInt
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.simplemobiletools.commons.helpers.isNougatPlus
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.activities.WeatherActivity
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.api.weather.ItemWeatherDay
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.FragmentDayBinding
import com.daldania.businesscalendars.calendar.databinding.WeekAllDayEventMarkerBinding
import com.daldania.businesscalendars.calendar.databinding.WeekEventMarkerBinding
import com.daldania.businesscalendars.calendar.dialogs.DetailEventBottomDialog
import com.daldania.businesscalendars.calendar.dialogs.SelectAddNewDialog
import com.daldania.businesscalendars.calendar.extensions.getConfig
import com.daldania.businesscalendars.calendar.extensions.getDefaultHourHeight
import com.daldania.businesscalendars.calendar.extensions.getEventsDao
import com.daldania.businesscalendars.calendar.extensions.getEventsHelper
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.overlaps
import com.daldania.businesscalendars.calendar.extensions.setStrikeThrough
import com.daldania.businesscalendars.calendar.extensions.toMillis
import com.daldania.businesscalendars.calendar.helpers.Config
import com.daldania.businesscalendars.calendar.helpers.DailyCalendarImpl
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.helpers.getActivityClass
import com.daldania.businesscalendars.calendar.interfaces.DailyCalendar
import com.daldania.businesscalendars.calendar.interfaces.WeekFragmentListener
import com.daldania.businesscalendars.calendar.models.EventWeeklyView
import com.daldania.businesscalendars.calendar.views.MyScrollView
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Fragment for a single day page. The day comes from the "day_code" argument read in
 * onViewCreated, and loaded events arrive through the DailyCalendar callback updateDailyCalendar.
 */
@SuppressLint("InflateParams")
class DayFragment : Fragment(), DailyCalendar {
    companion object {
        /**
         * Milliseconds the tap indicator stays fully visible before it fades out and is hidden.
         */
        private const val animationDelayMs = 5000L
    }

    private lateinit var binding: FragmentDayBinding
    private lateinit var resources: Resources
    private lateinit var config: Config
    /**
     * Local start of the shown day in milliseconds, parsed from dayCode. Drops rebuild their start
     * time from it, and all-day markers are clamped against it.
     */
    private var dayStartMillis = 0L
    /**
     * Pixel height of one hour. Every vertical position uses hourHeight / 60 pixels per minute, so
     * it must be set before layoutEvents or drawCurrentTimeLine run.
     */
    private var hourHeight = 0f
    private var themeColor = 0
    /**
     * Hash of the last event list that was laid out, so an identical reload skips the full
     * relayout.
     */
    private var lastEventsHash = 0
    /**
     * Vertical finger span seen at the previous scale callback. onScale measures the change
     * against it and then stores the new span.
     */
    private var pinchSpan = 0f
    /**
     * Focus point's share of the scroll view height, fixed in onScaleBegin so zooming keeps the
     * same hour under the fingers.
     */
    private var focusYRatio = 0f
    private var hourLabelSize = 0f
    private var screenHeight = 0
    /**
     * Hour (fractional) that sat at the focus point when the pinch began; onScale scrolls so that
     * this hour returns to the same screen spot.
     */
    private var scrollHourOffset = 0f
    private var previousHourHeight = 0f
    /**
     * Set once the view is destroyed; pending layout callbacks check it before touching the
     * listener.
     */
    private var isDestroyed = false
    /**
     * True while this page is the one reported visible through setMenuVisibility; gates every call
     * that pushes header height or scroll to the listener.
     */
    private var isMenuVisible = false
    private var isViewCreated = false
    private var isPaused = false
    private var showTimeLine = false
    private var isScaling = false
    /**
     * Whether the all-day header shows every marker, instead of at most maxVisibleAllDayRows
     * markers plus a "+N" counter. It is toggled by the arrow image and set by tapping the
     * counter.
     */
    private var isWeatherExpanded = false
    private val dragLabel = "event_id_label"
    /**
     * Bounds for config.hourHeight while pinching. The comparison in onScale treats that value as
     * a multiplier of hourLabelSize.
     */
    private val minHourHeight = 0.75f
    private val maxHourHeight = 5f
    private val hourHeightSpan = maxHourHeight - minHourHeight
    /**
     * Scale steps smaller than this are ignored, so tiny finger jitter does not trigger a full
     * relayout.
     */
    private val minHourHeightChange = 0.01f
    /**
     * Number of all-day markers shown in the first header row before further ones collapse into
     * the counter.
     */
    private val maxVisibleAllDayRows = 3
    private var dimPastEvents = true
    /**
     * 0 when the page shows today, otherwise -1. drawCurrentTimeLine draws only when it is a valid
     * index into dayColumns.
     */
    private var todayColumnIndex = -1
    private var isLocked = false
    private var listener: WeekFragmentListener? = null
    /**
     * Main-thread handler used only for the delayed fade of the tap indicator. Each new tap clears
     * its queue first.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    private var nowIndicator: ImageView? = null
    private var lastTapIndicator: View? = null
    private lateinit var layoutInflater: LayoutInflater
    /**
     * Header rows, kept parallel to rowOccupancy. addAllDayRow adds one row, and layoutEvents
     * clears both lists together.
     */
    private var allDayRows = ArrayList<LinearLayout>()
    /**
     * For each header row, the set of day indices already taken by all-day markers. It is used to
     * find the first row where a marker fits.
     */
    private var rowOccupancy = ArrayList<HashSet<Int>>()
    /**
     * Day code mapped to event id mapped to that event's minute range and slot data for that day.
     * It is rebuilt on every layoutEvents, and its insertion order is the order in which slots are
     * assigned.
     */
    private var weeklyViewsByDay = LinkedHashMap<String, LinkedHashMap<Long, EventWeeklyView>>()
    private var events = ArrayList<Event>()
    private var dayCode = ""
    /**
     * Day column views. Only index 0 is ever read, since the page shows one day.
     */
    private var dayColumns = ArrayList<RelativeLayout>()
    private var autoScroll = true
    private lateinit var scrollView: MyScrollView
    /**
     * Bounds of a formatted hour label. Its width is the left gap reserved for hour labels, and
     * every marker, indicator and line is offset or narrowed by it.
     */
    private val textBounds = Rect()
    /**
     * Color per event type id, filled in onResume. Markers fall back to the event's own color, or
     * to the theme color for all-day markers.
     */
    private var eventColors = LongSparseArray<Int>()
    /**
     * Last forecast list bound, kept as a fallback when the cached weather JSON no longer parses
     * to a value.
     */
    private var weatherForecasts = ArrayList<DataDailyWeather>()
    /**
     * Marker being dragged. DragListener accepts a drag only on this exact view and clears it when
     * the drag ends.
     */
    private var draggedView: View? = null
    private var dayTimeHolder: RelativeLayout? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutInflater = inflater
        // Before layout the grid is sized to 24 default hours. For example, a 100 px hour gives a
        // 2400 px tall column.
        val hourHeight = requireContext().getDefaultHourHeight()
        val fullSize = (hourHeight.toInt() * 24)
        binding = FragmentDayBinding.inflate(inflater, container, false)
        scrollView = binding.scrollView

        binding.dailyView.getLayoutParams().height = fullSize
        binding.secondLayout.getLayoutParams().height = fullSize

        val detector = createScaleDetector()
        // Every touch goes to the scale detector first. Returning false for ordinary events lets
        // the scroll view keep scrolling.
        scrollView.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            // The end of a pinch re-enables the scrolling that onScaleBegin turned off, and
            // consumes the up event so it does not act as a scroll release.
            if (event.action == MotionEvent.ACTION_UP && isScaling) {
                scrollView.setScrollable(true)
                isScaling = false
                true
            } else {
                false
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isDestroyed = true
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()

        // onResume can run while the fragment is detached. The require* calls would then throw
        // IllegalStateException, which is caught and only logged.
        if (context != null) {
            try {
                // Loads event type colors asynchronously into eventColors. The day fetch below
                // does not wait for them, so colors from this callback apply on the next layout.
                requireContext().getEventsHelper().fetchEvents(requireActivity(), false) {
                    for (eventType in it) {
                        eventColors.put(eventType.id!!, eventType.color)
                    }
                }
                fetchDailyCalendar()

                // The time line needs a measured root width and a known hour height, so on the
                // first resume it is drawn later from layoutEvents instead.
                if (hourHeight != 0f && binding.root.width != 0) {
                    drawCurrentTimeLine()
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resources = requireContext().resources
        config = requireContext().getConfig()
        hourHeight = requireContext().getDefaultHourHeight()

        hourLabelSize = resources.getDimension(R.dimen.l0)
        // toString on a missing argument yields the text "null" rather than failing here, and the
        // parse that follows then works with that text.
        dayCode = requireArguments().getString("day_code").toString()
        dayStartMillis = Formatter.parseDayCode(dayCode).toMillis()
        if (Formatter.getCurrentDayCode() == dayCode) {
            todayColumnIndex = 0
        }

        dimPastEvents = config.dimPastEvents
        showTimeLine = config.showTimeLine
        themeColor = requireContext().getAdjustedPrimaryColor()

        // A sample label at 20:00 is measured so that the hour label column width is known before
        // any event is positioned.
        val todayDate = DateTime().withTime(0, 0, 0, 0)
        val hourText = Formatter.formatHour(requireContext(), todayDate.withHourOfDay(20))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = requireContext().getConfig().textColor
            textSize = resources.getDimensionPixelSize(CommonsR.dimen.l).toFloat()
            textAlign = Paint.Align.LEFT
        }
        paint.getTextBounds(hourText, 0, hourText.length, textBounds)

        // Header row 0 needs an occupancy set even before the first layout. layoutEvents resets it
        // the same way.
        rowOccupancy.add(HashSet())

        // Full 24-hour height in pixels, used below to shrink the scroll view when the whole day
        // is shorter than the screen.
        val fullSize = (requireContext().getDefaultHourHeight().toInt() * 24)

        if (config.showWeather) {
            loadWeather()
        }

        dayTimeHolder = binding.contentLayout
        addDayColumn()

        scrollView.setOnScrollviewListener(object : MyScrollView.ScrollViewListener {
            override fun onScrollChanged(scrollView: MyScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
                notifyScrollChanged(y)
            }
        })

        // After the first layout the scroll view height is known. A day shorter than the viewport
        // gets a smaller scroll view, and the start position is whichever is lower: the shared top
        // holder height or hourHeight × hourLabelScale.
        scrollView.onGlobalLayout {
            if (fullSize < scrollView.height) {
                scrollView.layoutParams.height = fullSize - resources.getDimension(CommonsR.dimen.m).toInt()
            }

            val scaledOffset = (hourHeight * config.hourLabelScale).toInt()
            val offset = listener?.getTopHolderHeight() ?: 0
            scrollToOffset(maxOf(offset, scaledOffset))
        }

        isViewCreated = true
        // The arrow toggles the expanded all-day header. updateHeights ends in layoutEvents, which
        // rebuilds the rows with or without the counter.
        binding.imgShowAllEventAllDay.setOnClickListener {
            isWeatherExpanded = !isWeatherExpanded
            binding.imgShowAllEventAllDay.animate()
                .rotation(if (isWeatherExpanded) 180f else 0f)
                .setDuration(250)
                .start()
            updateHeights()
        }

        // The horizontal padding is derived from the hour label width, the image's current width
        // and the n dimension on both sides.
        val imageWidth = (textBounds.width() + binding.imgShowAllEventAllDay.width - resources.getDimensionPixelSize(CommonsR.dimen.n) * 2) / 2
        val padding = resources.getDimensionPixelSize(CommonsR.dimen.n)
        binding.imgShowAllEventAllDay.setPadding(imageWidth, padding, imageWidth, padding)

        binding.imgShowAllEventAllDay.getDrawable()?.apply {
            applyColorFilter(ContextCompat.getColor(requireContext(), if (config.isDarkTheme) R.color.C else R.color.b))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListeners() {
        // Clearing the column here is the first step of every layoutEvents call, so old markers
        // and tap indicators never survive a relayout.
        dayColumns[0].removeAllViews()

        val gestureDetector = createGestureDetector(dayColumns[0])

        // The column consumes every touch and leaves tap detection to the gesture detector.
        dayColumns[0].setOnTouchListener { _, motionEvent ->
            gestureDetector.onTouchEvent(motionEvent)
            return@setOnTouchListener true
        }

        dayColumns[0].setOnDragListener { _, dragEvent ->
            when (dragEvent.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    // Only drags carrying plain text are accepted, which matches the
                    // ClipData.newPlainText payload that a marker's long press sends.
                    return@setOnDragListener dragEvent.clipDescription.hasMimeType("text/plain")
                }

                DragEvent.ACTION_DRAG_ENTERED, DragEvent.ACTION_DRAG_EXITED, DragEvent.ACTION_DRAG_LOCATION -> return@setOnDragListener true

                DragEvent.ACTION_DROP -> {
                    try {
                        // The dragged text is the event id, and the drop height picks the hour.
                        // For example, y = 1500 with a 120 px hour drops into hour 12. A text that
                        // is not a number throws, and the drop is rejected.
                        val itemId = dragEvent.clipData.getItemAt(0).text.toString().toLong()
                        val startHourDrop = (dragEvent.y / hourHeight).toInt()
                        ensureBackgroundThread {
                            context?.getEventsDao()?.getEventById(itemId)?.apply {
                                // The new start keeps the original minutes and seconds within the
                                // dropped hour, and the end moves by the same amount. For example,
                                // 09:30–10:30 dropped in hour 12 becomes 12:30–13:30.
                                val startTime = Formatter.getLocalDateTime(startTS)
                                val newStartTS =
                                    Formatter.getLocalDateTime(dayStartMillis).withTime(startHourDrop, startTime.minuteOfHour, startTime.secondOfMinute, startTime.millisOfSecond).toMillis()
                                val newEndTS = endTS - startTS + newStartTS
                                // The moved copy is saved with bit 1 added to its flags, and the
                                // callback reloads the day so the marker is redrawn at its new
                                // place.
                                context?.getEventsHelper()?.updateEvent(
                                    copy(startTS = newStartTS, endTS = newEndTS, flags = flags.addBit(1)),
                                    true,
                                    false
                                ) {
                                    fetchDailyCalendar()
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                        return@setOnDragListener false
                    }
                    return@setOnDragListener true
                }

                DragEvent.ACTION_DRAG_ENDED -> {
                    return@setOnDragListener true
                }
            }
            return@setOnDragListener false
        }
    }

    /**
     * Listener placed on each marker. It hides the dragged marker while the drag is over it and
     * shows it again on a drop or on a drag that failed.
     */
    inner class DragListener : View.OnDragListener {
        override fun onDrag(view: View, dragEvent: DragEvent): Boolean {
            when (dragEvent.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    // Returning false for every other view means only the dragged marker receives
                    // the remaining events of this drag.
                    return draggedView == view
                }

                DragEvent.ACTION_DRAG_LOCATION -> {
                }

                DragEvent.ACTION_DROP -> {
                    view.beVisible()
                }

                DragEvent.ACTION_DRAG_ENDED -> {
                    // A failed drag brings the hidden marker back. A successful drop already
                    // showed it, and the reload then replaces it anyway.
                    if (!dragEvent.result) {
                        view.beVisible()
                    }
                    draggedView = null
                }

                DragEvent.ACTION_DRAG_ENTERED -> {
                    view.beGone()
                    return false
                }

                else -> return false
            }
            return true
        }
    }

    /**
     * Turns a single tap in the day column into a one-hour indicator, which then fades after
     * animationDelayMs.
     */
    private fun createGestureDetector(container: ViewGroup) = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            // Only one tap indicator is shown at a time, so the previous one is cancelled and
            // hidden first.
            lastTapIndicator?.animation?.cancel()
            lastTapIndicator?.beGone()

            // Tap height divided by hour height gives the whole hour. For example, y = 250 with a
            // 120 px hour lands in hour 2, and the indicator is drawn from y = 240 for one hour
            // height.
            val startHour = (event.y / hourHeight).toInt()
            val newTapIndicator = layoutInflater.inflate(R.layout.o2, null, false) as ImageView
            val hourOfDay = startHour
            container.addView(newTapIndicator)
            newTapIndicator.background = (ColorDrawable(themeColor))
            newTapIndicator.layoutParams.width = (container.width - textBounds.width() + (newTapIndicator.resources.getDimensionPixelSize(CommonsR.dimen.n)))
            newTapIndicator.layoutParams.height = hourHeight.toInt()
            newTapIndicator.x = (textBounds.width() + newTapIndicator.resources.getDimensionPixelSize(CommonsR.dimen.n)).toFloat()
            newTapIndicator.y = hourOfDay * hourHeight

            // A tap on the indicator creates an entry at the start of that hour. The entry goes
            // through the type selection dialog when config asks for it, or straight to addEntryAt
            // otherwise.
            newTapIndicator.setOnClickListener {
                val startTS = Formatter.parseDayCode(dayCode).withTime(hourOfDay, 0, 0, 0).toMillis()
                if (config.showTypeSelector) {
                    SelectAddNewDialog(newTapIndicator.context, DayFragmentAddEntryListener(this@DayFragment, startTS)).show()
                } else {
                    addEntryAt(startTS, false)
                }
            }

            // Pending fades from earlier taps are dropped so they cannot hide the new indicator
            // early.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                newTapIndicator.animate().alpha(0f).withEndAction {
                    newTapIndicator.beGone()
                }
            }, animationDelayMs)

            lastTapIndicator = newTapIndicator
            return super.onSingleTapUp(event)
        }
    })

    /**
     * Logs whether a task or an event is being added, then opens the matching editor. It is public
     * so that the add-entry dialog listener can call back with the chosen kind.
     */
    fun addEntryAt(newEventOnStartTS: Long, isTask: Boolean) {
        context?.logEvent(if (isTask) "DAILY_VIEW_ADD_TASK" else "DAILY_VIEW_ADD_EVENT")
        startNewEntryActivity(newEventOnStartTS, isTask)
    }

    private fun startNewEntryActivity(newEventOnStartTS: Long, isTask: Boolean) {
        // The editor gets the start time, plus a flag asking it to default the entry to one hour.
        val intent = Intent(context, getActivityClass(isTask)).apply {
            putExtra("new_event_start_ts", newEventOnStartTS)
            putExtra("new_event_set_hour_duration", true)
        }
        startActivity(intent)
    }

    /**
     * Reads the hour height again and resizes the grid, then lays out all events anew. The grid
     * never gets shorter than the scroll view: with a 100 px hour, a 1800 px view and a 16 px gap,
     * it stays 2400 px tall and the view becomes 2384 px.
     */
    private fun updateHeights() {
        if (context != null) {
            hourHeight = requireContext().getDefaultHourHeight()
            val bottomGap = resources.getDimension(CommonsR.dimen.m).toInt()
            val finalHeight = maxOf(hourHeight.toInt() * 24, scrollView.height + bottomGap)
            scrollView.layoutParams.height = (finalHeight - bottomGap)
            binding.dailyView.layoutParams.height = finalHeight
            binding.secondLayout.layoutParams.height = finalHeight

            layoutEvents(events)
        }
    }

    /**
     * Builds the single day column, tagged with its local day code. The holder is emptied first,
     * so only one column is ever shown.
     */
    private fun addDayColumn() {
        binding.secondLayout.removeAllViews()
        val dayColumnLayout =
            layoutInflater.inflate(R.layout.q2, binding.secondLayout, false) as RelativeLayout
        dayColumnLayout.tag = Formatter.getLocalDayCode(dayStartMillis)
        binding.secondLayout.addView(dayColumnLayout)
        dayColumns.add(dayColumnLayout)
    }

    @SuppressLint("NewApi", "InflateParams")
    private fun layoutEvents(events: ArrayList<Event>) {
        setupTouchListeners()
        allDayRows.clear()
        rowOccupancy.clear()
        weeklyViewsByDay.clear()
        rowOccupancy.add(HashSet())
        binding.firstLayout.removeAllViews()
        addAllDayRow()
        val minuteHeight = hourHeight / 60
        val minEventHeight = resources.getDimension(R.dimen.j0).toInt()
        val roundedFactor = resources.displayMetrics.density.roundToInt()

        for (event in events) {
            val rowSet = Formatter.getLocalDateTime(event.startTS)
            val startCode = Formatter.getDayCode(rowSet)
            val endSet = Formatter.getLocalDateTime(event.endTS)
            val endCode = Formatter.getDayCode(endSet)
            // All-day events take no part in the minute ranges. They are drawn in the header
            // during the third pass.
            if (event.isAllDay) continue

            var cursor = rowSet

            // walk every day the event spans
            var currCode = Formatter.getDayCode(cursor)
            do {
                // The first day starts at the event's start minute and later days start at 0. The
                // end is the event's end minute on its last day, or 1440 otherwise. For example,
                // 22:00–02:00 gives 1320–1440 on the first day and 0–120 on the next.
                val startMinute = if (currCode == startCode) rowSet.minuteOfDay else 0
                var endMinute = (if (currCode == endCode) endSet.minuteOfDay - startMinute else 1440) + startMinute

                // stretch short events to the minimum height so they can be tapped
                val minHeight = minEventHeight.toFloat()
                // With a 120 px hour (2 px per minute) and a 40 px minimum, a 15-minute event is
                // only 30 px tall, so it is stretched to 20 minutes.
                if ((endMinute - startMinute) * minuteHeight < minHeight) {
                    endMinute = startMinute + (minHeight / minuteHeight).toInt()
                }
                val range = Range(startMinute, endMinute)

                val eventsById = EventWeeklyView(range = range)
                if (!weeklyViewsByDay.containsKey(currCode)) {
                    weeklyViewsByDay[currCode] = LinkedHashMap<Long, EventWeeklyView>()
                }
                // Day codes are compared as integers to end the walk. The do-while loop always
                // records the start day, even when it is the only day.
                weeklyViewsByDay[currCode]?.put(event.id!!, eventsById)
                cursor = cursor.plusDays(1)
                currCode = Formatter.getDayCode(cursor)
            } while (currCode.toInt() <= endCode.toInt())
        }

        // collision detection: assign each overlapping event a slot and the number of slots in its group
        for ((_, data) in weeklyViewsByDay) {
            val processedKeys = ArrayList<Long>()
            for ((key, event) in data) {
                // Slot 0 means not yet placed. The first event of a group opens slot 1 of 1.
                if (event.slot == 0) {
                    event.slot = 1
                    event.slot_max = 1
                }
                processedKeys.add(key)
                val keySet = LinkedHashMap<Long, EventWeeklyView>()
                for ((key2, event2) in data) {
                    // Only later events are compared, so each pair is checked once.
                    if (!processedKeys.contains(key2)) {
                        keySet.put(key2, event2)
                    }
                }
                for ((key3, event3) in keySet) {
                    val overlapsTimeRange = event.range.overlaps(event3.range)
                    // touching ranges only collide when the first event has zero length
                    val compareTime = event.range.upper > event3.range.lower || (event.range.lower == event.range.upper && event.range.upper == event3.range.lower)
                    if (overlapsTimeRange && compareTime) {
                        if (event3.slot == 0) {
                            val slot_max_new = event.slot_max + 1
                            // Candidate slots 1..slot_max. Slots held by this event and by its
                            // earlier collisions that also overlap the new event are marked as
                            // taken, by setting them to slot_max_new.
                            val tentativeSlots = Array(event.slot_max) { i -> i + 1 }
                            val keySlotMap = LinkedHashMap<Long, EventWeeklyView>()
                            for ((keyNew, eventNew) in data) {
                                if (event.collisions.contains(keyNew)) {
                                    keySlotMap.put(keyNew, eventNew)
                                }
                            }
                            for ((_, event4) in keySlotMap) {
                                if (event4.range.overlaps(event3.range))
                                    tentativeSlots[event4.slot - 1] = slot_max_new
                            }
                            // slots taken by overlapping events are not available
                            tentativeSlots[event.slot - 1] = slot_max_new
                            // get smallest free slot from tentative
                            event3.slot = tentativeSlots.minOrNull()!!
                            if (event3.slot == slot_max_new) {
                                // no free slot, so the whole group gets one more slot
                                event3.slot_max = slot_max_new
                                event.slot_max = slot_max_new
                                // Growing the group widens every event this one already collides
                                // with, so their markers shrink to the new shared width.
                                for ((_, event5) in keySlotMap) {
                                    event5.slot_max += 1
                                }
                            } else {
                                event3.slot_max = event.slot_max
                            }
                        }
                        // Collisions are stored both ways, and later events use them to see which
                        // slots their neighbours hold.
                        event.collisions.add(key3)
                        event3.collisions.add(key)
                    }
                }
            }
        }

        events.forEach { event ->
            val rowSet = Formatter.getLocalDateTime(event.startTS)
            val endSet = Formatter.getLocalDateTime(event.endTS)
            val endCode = Formatter.getDayCode(endSet)

            if (event.isAllDay) {
                addAllDayEventMarker(event)
            } else {
                var cursor = rowSet

                // walk every day the event spans
                var currCode = Formatter.getDayCode(cursor)
                do {
                    // render to first day column
                    val currentColumn = dayColumns[0]
                    // Multi-day events are walked day by day, but only the segment whose day code
                    // matches this page gets a marker.
                    if (currCode == dayCode) {
                        val eventMarker = WeekEventMarkerBinding.inflate(layoutInflater)
                        val eventLayout = eventMarker.root

                        var bgColor = eventColors.get(event.eventType, event.color)
                        var textColor = bgColor.getContrastColor()

                        val slotInfo = weeklyViewsByDay[currCode]!![event.id!!]!!

                        // dim bgColor to past events
                        if (dimPastEvents && event.isPastEvent && !isLocked) {
                            bgColor = bgColor.adjustAlpha(0.5f)
                            textColor = textColor.adjustAlpha(0.75f)
                        }

                        eventLayout.background = ContextCompat.getDrawable(eventLayout.context, R.drawable.g)?.apply {
                            applyColorFilter(bgColor)
                        }
                        currentColumn.addView(eventLayout)
                        // Top edge is the range start in minutes times pixels per minute. For
                        // example, minute 540 at 2 px per minute sits at y = 1080.
                        eventLayout.y = slotInfo.range.lower.toFloat() * minuteHeight

                        eventMarker.imageView.beVisibleIf(event.isTask)
                        if (event.isTask) {
                            eventMarker.imageView.applyColorFilter(textColor)
                        }
                        eventMarker.textView.apply {
                            setTextColor(textColor)
                            if (event.isTask) maxLines = 1
                            text = event.title
                            setStrikeThrough(event.isCompleted)
                            contentDescription = text
                            // The text's minimum height follows the possibly stretched range, less
                            // 1 px. An event whose start equals its end gets minEventHeight
                            // instead.
                            minHeight = if (event.startTS != event.endTS) {
                                ((slotInfo.range.upper - slotInfo.range.lower) * minuteHeight).toInt() - 1
                            } else minEventHeight
                        }

                        eventMarker.imageView.beVisibleIf(event.isTask)
                        if (event.isTask) {
                            val taskImage = if (event.isCompleted) R.drawable.W0 else R.drawable.Y0
                            eventMarker.imageView.setImageResource(taskImage)
                            eventMarker.imageView.applyColorFilter(textColor)
                        }

                        val layoutParams = eventLayout.layoutParams as RelativeLayout.LayoutParams
                        // Free width after the label column is split evenly among the group's
                        // slots. For example, a 1000 px column with a 100 px label area and 2
                        // slots gives (1000 − 100 − 1) / 2 = 449 px; slot 2 then starts at x =
                        // 549.
                        layoutParams.width =
                            (currentColumn.width - (textBounds.width() + eventLayout.resources.getDimensionPixelSize(CommonsR.dimen.n)) - 1) /
                                slotInfo.slot_max
                        eventLayout.x =
                            (textBounds.width() + eventLayout.resources.getDimensionPixelSize(CommonsR.dimen.n)).toFloat() +
                                    layoutParams.width * (slotInfo.slot - 1)

                        if (slotInfo.slot > 1) {
                            // leave a small gap between events placed side by side
                            eventLayout.x += roundedFactor
                            layoutParams.width -= roundedFactor
                        }

                        eventLayout.setOnClickListener {
                            eventLayout.context.logEvent(if (event.isTask) "DAILY_VIEW_EDIT_TASK" else "DAILY_VIEW_EDIT_EVENT")
                            DetailEventBottomDialog(eventLayout.context as MainActivity, event).show()
                        }

                        // A long press starts a drag that carries the event id as plain text. The
                        // drop handler in setupTouchListeners parses that text back to a Long. The
                        // newer call is used from Nougat on, and the older startDrag before that.
                        eventLayout.setOnLongClickListener {
                            draggedView = it
                            val dragShadow = View.DragShadowBuilder(it)
                            val dragData = ClipData.newPlainText(dragLabel, event.id.toString())
                            if (isNougatPlus()) {
                                it.startDragAndDrop(dragData, dragShadow, null, 0)
                            } else {
                                it.startDrag(dragData, dragShadow, null, 0)
                            }
                            true
                        }

                        eventLayout.setOnDragListener(DragListener())
                    }

                    cursor = cursor.plusDays(1)
                    currCode = Formatter.getDayCode(cursor)
                } while (currCode.toInt() <= endCode.toInt())
            }
        }
        // Once the markers are in place, the header height is reported after layout and the
        // current time line is redrawn.
        scheduleTopHolderSize()
        drawCurrentTimeLine()
    }

    @SuppressLint("NewApi", "SetTextI18n")
    private fun addAllDayEventMarker(event: Event) {
        val allDayEventMarker = WeekAllDayEventMarkerBinding.inflate(layoutInflater)
        val eventLayout = allDayEventMarker.root

        var bgColor = eventColors.get(event.eventType, themeColor)
        var textColor = bgColor.getContrastColor()

        if (dimPastEvents && event.isPastEvent && !isLocked) {
            // All-day markers dim more strongly than timed ones: quarter background alpha.
            bgColor = bgColor.adjustAlpha(.25f)
            textColor = textColor.adjustAlpha(.75f)
        }

        eventLayout.background = ContextCompat.getDrawable(eventLayout.context, R.drawable.g)?.apply {
            applyColorFilter(bgColor)
        }
        allDayEventMarker.textView.apply {
            setTextColor(textColor)
            maxLines = if (event.isTask) 1 else 2
            text = event.title
            setStrikeThrough(event.isCompleted)
            contentDescription = text
        }
        allDayEventMarker.imageView.beVisibleIf(event.isTask)
        if (event.isTask) {
            allDayEventMarker.imageView.setImageResource(if (event.isCompleted) R.drawable.W0 else R.drawable.Y0)
            allDayEventMarker.imageView.applyColorFilter(textColor)
        }

        // All-day event is positioned inside row in between start-end
        val startDate = Formatter.getLocalDateTime(event.startTS)
        val endDate = Formatter.getLocalDateTime(event.endTS)

        // clamp to the displayed range
        val startSeconds = maxOf(startDate.toMillis(), dayStartMillis)
        val endSeconds = minOf(endDate.toMillis(), dayStartMillis + 1209600)
        if (startSeconds == endSeconds && startSeconds - dayStartMillis == 604800L) {
            return
        }

        // Compute end date
        val endCheck = Formatter.getLocalDateTime(endSeconds)
        val isLastDate = endCheck == Formatter.getLocalDateTime(endSeconds).withTimeAtStartOfDay()
        // Despite its name, this counts calendar days between the clamped start and end. An event
        // ending exactly at the midnight one day later counts as a single day (0).
        var dateDiffInWeeks = Days.daysBetween(Formatter.getLocalDateTime(startSeconds).toLocalDate(),
            Formatter.getLocalDateTime(endSeconds).toLocalDate()).days
        if (dateDiffInWeeks == 1 && isLastDate) {
            dateDiffInWeeks = 0
        }

        // Compute appropriate row number
        var availableSlotIndex = 0
        // With Monday first, Monday maps to 0 and Sunday to 6. With Sunday first, Sunday becomes 7
        // % 7 = 0 and Monday 1.
        val startDay = (Formatter.getLocalDateTime(startSeconds).dayOfWeek - if (!config.isSundayFirst) 1 else 0) % 7
        val maxAllDayRowCount = rowOccupancy.size - 1
        // The first row whose occupancy set holds none of the event's day indices takes the event.
        // If even the last row is taken, a new row and occupancy set are appended and receive the
        // indices.
        for (i in 0..maxAllDayRowCount) {
            availableSlotIndex = i
            val occupiedSlots = rowOccupancy[i]
            var currentRowFree = true
            for (j in startDay..(startDay + dateDiffInWeeks)) {
                if (occupiedSlots.contains(j)) {
                    // Some portion of the marker already occupied for the current row
                    currentRowFree = false
                }
            }
            var created = false
            for (j in startDay..(startDay + dateDiffInWeeks)) {
                if (currentRowFree) {
                    // Fill-in default space if not occupied yet
                    occupiedSlots.add(j)
                    created = true
                } else {
                    // Row is already in the maximum level of rows possible
                    if (i == maxAllDayRowCount) {
                        // Add new row and Fill-in the allocated row
                        if (rowOccupancy.size == i + 1) {
                            rowOccupancy.add(HashSet<Int>())
                            addAllDayRow()
                            availableSlotIndex = i + 1
                            created = true
                        }
                        rowOccupancy.last().add(j)
                    }
                }
            }
            if (created) break
        }
        // Up to maxVisibleAllDayRows markers go straight into the first header row and open the
        // event details when tapped.
        if (allDayRows[0].childCount < maxVisibleAllDayRows) {
            allDayRows[0].addView(eventLayout)
            scheduleTopHolderNotify()

            eventLayout.setOnClickListener {
                eventLayout.context.logEvent(if (event.isTask) "DAILY_VIEW_EDIT_TASK" else "DAILY_VIEW_EDIT_EVENT")
                DetailEventBottomDialog(eventLayout.context as MainActivity, event).show()
            }

            eventLayout.x = (textBounds.width() + eventLayout.resources.getDimensionPixelSize(CommonsR.dimen.n)).toFloat()
        } else {
            binding.imgShowAllEventAllDay.beVisible()

            binding.imgShowAllEventAllDay.setImageResource(if (config.isDarkTheme) R.drawable.f0 else R.drawable.e0)

            // When collapsed, the child after the visible limit is the counter. Later events only
            // raise its number and return before any sizing. For example, five all-day events show
            // three markers, and the counter reads "+1" and then "+2".
            if (!isWeatherExpanded) {
                // collapsed: show a "+N" counter instead of further rows
                if (allDayRows[0].getChildAt(maxVisibleAllDayRows) != null) {
                    val layoutMoreOut = allDayRows[0].getChildAt(maxVisibleAllDayRows).findViewById<TextView>(R.id.Dl)!!
                    val moreTV = layoutMoreOut.text
                    layoutMoreOut.text = "+" + (moreTV.toInt() + 1)
                    return
                }
                allDayEventMarker.textView.apply {
                    val textColor = if (config.isDarkTheme) "#FFFFFF" else "#848484"
                    setTextColor(Color.parseColor(textColor))
                    text = "+1"
                }
                allDayEventMarker.imageView.beGone()
                eventLayout.background = ContextCompat.getDrawable(eventLayout.context,
                    if (config.isDarkTheme) R.drawable.h else R.drawable.g)

                // The first overflowing event turns its own marker into the counter. Tapping it
                // expands the header and relays everything out.
                allDayRows[0].addView(eventLayout)
                eventLayout.x = (textBounds.width() + eventLayout.resources.getDimensionPixelSize(CommonsR.dimen.n)).toFloat()
                eventLayout.setOnClickListener {
                    isWeatherExpanded = true
                    updateHeights()
                }
                eventLayout.id = availableSlotIndex
            } else {
                // Adding events to the all day row
                allDayRows[availableSlotIndex].addView(eventLayout)
                scheduleTopHolderNotify()

                eventLayout.setOnClickListener {
                    eventLayout.context.logEvent("WEEKLY_VIEW_EDIT_EVENT")
                    DetailEventBottomDialog(eventLayout.context as MainActivity, event).show()
                }
                eventLayout.id = availableSlotIndex

                eventLayout.x = (textBounds.width() + eventLayout.resources.getDimensionPixelSize(CommonsR.dimen.n)).toFloat()
            }
        }
        // Marker width is its root width minus the label column, minus the n dimension on each
        // side, and it gets a bottom margin of the m dimension.
        val appliedWidth = allDayEventMarker.root.width - (textBounds.width() + eventLayout.resources.getDimensionPixelSize(CommonsR.dimen.n))
        val layoutParams = eventLayout.layoutParams as LinearLayout.LayoutParams
        layoutParams.bottomMargin = eventLayout.resources.getDimensionPixelSize(CommonsR.dimen.m)
        layoutParams.width = appliedWidth - eventLayout.resources.getDimensionPixelSize(CommonsR.dimen.n) * 2
    }

    /**
     * Appends an empty header row; the caller keeps rowOccupancy in step with allDayRows.
     */
    private fun addAllDayRow() {
        val row = layoutInflater.inflate(R.layout.K, null, false) as LinearLayout
        binding.firstLayout.addView(row)
        allDayRows.add(row)
    }

    /**
     * Runs after the next layout pass and reports the header height only when this page is visible
     * and still alive.
     */
    private fun scheduleTopHolderNotify() {
        binding.dayTopHolder.onGlobalLayout {
            if (activity != null && !isDestroyed) {
                if (isMenuVisible) listener?.setTopHolderHeight(binding.dayTopHolder.height)
                if (!isPaused) {
                    isPaused = true
                }
            }
        }
    }

    private fun notifyScrollChanged(y: Int) {
        // Scroll positions are passed on only from the visible page, so hidden neighbour pages
        // cannot move shared views.
        if (context != null && isMenuVisible) listener?.scrollChanged(y)
    }

    private fun scheduleTopHolderSize() {
        binding.dayTopHolder.onGlobalLayout {
            if (isMenuVisible && activity != null && !isDestroyed) listener?.setTopHolderHeight(binding.dayTopHolder.height)
        }
    }

    /**
     * Pinch zoom changes the hour height. It collects the finger span change in onScale and keeps
     * the focused hour in place by scrolling after each relayout.
     */
    private fun createScaleDetector(): ScaleGestureDetector {
        return ScaleGestureDetector(requireContext(), object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Spreading the fingers makes the delta negative and the hours taller. For
                // example, a 200 px wider span on a 2000 px screen gives −0.1, which adds 0.1 ×
                // 4.25 = 0.425 to config.hourHeight.
                val delta = (pinchSpan - detector.currentSpanY) / screenHeight
                pinchSpan = detector.currentSpanY
                val desiredHourHeight = config.hourHeight - hourHeightSpan * delta

                var newHeight = desiredHourHeight.coerceIn(minHourHeight, maxHourHeight)
                // If 24 hours at the new scale would not fill the scroll view, the scale is raised
                // until they exactly do.
                if (scrollView.height > hourLabelSize * newHeight * 24) newHeight = scrollView.height / 24f / hourLabelSize
                if (abs(newHeight - previousHourHeight) > minHourHeightChange) {
                    previousHourHeight = newHeight
                    config.hourHeight = newHeight
                    // The new scale is saved to config first, and updateHeights then reads the
                    // hour height again and relays the events before the listener and scroll
                    // position are updated.
                    updateHeights()
                    getListener()?.updateHourHeight(hourHeight.toInt())
                    // Scrolls so that the hour captured in onScaleBegin sits again at the same
                    // share of the viewport height.
                    val newScrollY = scrollHourOffset * hourHeight - focusYRatio * computeContentHeight()
                    scrollView.scrollTo(0, newScrollY.toInt())
                }

                return super.onScale(detector)
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // Records the focus position and its hour, and disables scrolling so the pinch
                // does not also scroll. The onTouch handler in onCreateView turns scrolling back
                // on when the finger lifts.
                focusYRatio = detector.focusY / scrollView.height
                scrollHourOffset = (scrollView.scrollY + focusYRatio * computeContentHeight()) / hourHeight
                scrollView.setScrollable(false)
                pinchSpan = detector.currentSpanY
                previousHourHeight = config.hourHeight
                isScaling = true
                screenHeight = context!!.realScreenSize.y
                return super.onScaleBegin(detector)
            }
        })
    }

    /**
     * For a nonzero hour height the product works out to the scroll view's current height.
     */
    private fun computeContentHeight(): Float {
        val fullHeight = hourHeight * 24
        return fullHeight * (scrollView.height / fullHeight)
    }

    /**
     * Starts an asynchronous load of this page's events, whose result arrives in
     * updateDailyCalendar. Nothing happens while detached.
     */
    fun fetchDailyCalendar() {
        if (context != null) {
            DailyCalendarImpl(this, requireContext()).loadDayEvents(dayCode)
        }
    }

    override fun updateDailyCalendar(events: ArrayList<Event>) {
        // An equal hash means the same events as last time, so nothing is redrawn. The hash is
        // stored before the relayout is posted.
        val newHash = events.hashCode()
        if (newHash != lastEventsHash && !isDestroyed && context != null) {
            lastEventsHash = newHash
            try {
                // Layout work is posted to the UI thread, and attachment is checked again there
                // because the fragment may have detached in the meantime.
                requireActivity().runOnUiThread {
                    if (context != null && activity != null && isAdded) {
                        val sortReversed = config.isSortReversed
                        // Events are ordered by start, then end, then title. The first marker in
                        // this order is added first and is the first to claim a slot in collision
                        // detection.
                        this.events = events.sortedWith(
                            compareBy<Event> { it.startTS }
                                .thenBy { it.endTS }
                                .thenBy { it.title }
                                .thenBy { if (sortReversed) it.startTS - it.endTS else it.endTS - it.startTS }
                        ).toMutableList() as ArrayList<Event>
                        layoutEvents(this.events)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getListener(): WeekFragmentListener? {
        return listener
    }

    fun setListener(weekFragmentsListener: WeekFragmentListener?) {
        listener = weekFragmentsListener
    }

    fun setAutoScroll(value: Boolean) {
        autoScroll = value
    }

    /**
     * Shows weather only for pages from today up to four days ahead, using forecasts cached as
     * JSON in config.
     */
    private fun loadWeather() {
        val today = DateTime()
        val todayDate = Formatter.parseDayCode(dayCode)
        // Days ahead of today by calendar date. Example: today is the 10th and this page is the
        // 12th, giving 2; only offsets 0 to 4 show weather.
        val offsetWeather = Days.daysBetween(today.toLocalDate(), todayDate.toLocalDate()).days

        if (offsetWeather in 0..4) {
            binding.linearWeather.beVisible()
            // A tap opens weather for that offset, inside MainActivity when that hosts the page,
            // or in a separate WeatherActivity otherwise.
            binding.linearWeather.setOnClickListener {
                if (requireActivity() is MainActivity) {
                    activity?.logEvent("DAILY_VIEW_OPEN_WEATHER")
                    (requireActivity() as MainActivity).openWeather(offsetWeather)
                } else {
                    openWeatherActivity(offsetWeather)
                }
            }

            val weatherTokenToday = Gson()
            val weatherJson = config.weatherJson
            val weatherToday = weatherTokenToday.fromJson(weatherJson, ItemWeatherDay::class.java)

            // If the cached JSON yields no value, the forecasts bound earlier are reused, or the
            // weather row is hidden when there are none.
            if (weatherToday == null) {
                if (weatherForecasts.size == 0) {
                    binding.linearWeather.beGone()
                } else {
                    bindWeatherForecast(weatherForecasts)
                }
            } else {
                bindWeatherForecast(weatherToday.data.dailyForecasts)
            }
        }
    }

    private fun openWeatherActivity(offsetWeather: Int) {
        activity?.logEvent("DAILY_VIEW_OPEN_WEATHER")
        val intent = Intent(activity, WeatherActivity::class.java).apply {
            putExtra("CODE_DAY_WEATHER", offsetWeather)
        }
        startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    private fun bindWeatherForecast(weatherForecasts: ArrayList<DataDailyWeather>?) {
        val today = DateTime()
        // The offset is computed again from the current date, so it matches the one used in
        // loadWeather unless the date changed in between.
        val offsetWeather = Days.daysBetween(today.toLocalDate(), Formatter.parseDayCode(dayCode).toLocalDate()).days

        if (weatherForecasts != null) {
            this.weatherForecasts = weatherForecasts
            val hotTemp = "°${if (config.useCelsius) "C" else "F"}"

            val minTemp = weatherForecasts[offsetWeather].temperature.minimum
            val maxTemp = weatherForecasts[offsetWeather].temperature.maximum
            // Only Fahrenheit readings are converted, and only when Celsius is selected; every
            // other reading is shown as delivered, followed by the chosen unit symbol.
            val lowValue = if (minTemp.unit == "F") {
                if (config.useCelsius) {
                    Formatter.fahrenheitToCelsius(minTemp.value)
                } else {
                    minTemp.value
                }
            } else {
                minTemp.value
            }

            val highValue = if (maxTemp.unit == "F") {
                if (config.useCelsius) {
                    Formatter.fahrenheitToCelsius(maxTemp.value)
                } else {
                    maxTemp.value
                }
            } else {
                maxTemp.value
            }
            binding.text1.text = highValue + hotTemp
            binding.text2.text = lowValue + hotTemp
            try {
                context?.run {
                    binding.text2.setTextColor(ContextCompat.getColor(requireContext(), if (requireContext().getConfig().isDarkTheme) R.color.C else R.color.Q))
                    binding.text1.setTextColor(ContextCompat.getColor(requireContext(), if (requireContext().getConfig().isDarkTheme) R.color.C else R.color.Q))

                    context?.logEvent("API_COUNT_FILL_DATA_TO_VIEW")
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            val now = System.currentTimeMillis()
            // 6:00 AM
            val dayStart = DateTime(now).withHourOfDay(6).withMinuteOfHour(0).millis
            // 7:00 PM
            val dayEnd = DateTime(now).withHourOfDay(19).withMinuteOfHour(0).millis
            // Between 06:00 and 19:00 on the current clock the daytime icon is used, and the night
            // icon at other times.
            val iconId = if (now > dayStart && now < dayEnd) Formatter.getWeatherIcon(weatherForecasts[offsetWeather].day.icon)
            else Formatter.getWeatherIcon(weatherForecasts[offsetWeather].night.icon)
            binding.icon2.setImageResource(iconId)
        } else {
            binding.linearWeather.beGone()
        }
    }

    /**
     * Recomputes heights and relays the events, but only while this page is not the one marked
     * visible.
     */
    fun refreshIfVisible() {
        if (!isMenuVisible) {
            updateHeights()
        }
    }

    /**
     * Shows or hides the weather row to match config and reloads the forecast when it is shown.
     * Failures are only logged.
     */
    fun updateWeatherVisibility() {
        try {
            binding.linearWeather.beVisibleIf(config.showWeather)
            if (config.showWeather) {
                loadWeather()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * When this page becomes visible and its view exists, it pushes its header height and scroll
     * position to the listener. If the space left below the shared top holder is taller than the
     * scroll view, the hour scale is raised so that 24 hours fill it.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        isMenuVisible = menuVisible
        if (menuVisible && isViewCreated) {
            listener?.setTopHolderHeight(binding.dayTopHolder.height)
            notifyScrollChanged(scrollView.scrollY)
            val holderSize = (listener?.getTopHolderSize() ?: 0) - binding.dayTopHolder.height
            if (scrollView.height < holderSize) {
                // The pixel height becomes a scale in hourLabelSize units, using integer division
                // by 24 first. For example, 2000 px gives 83 / hourLabelSize.
                config.hourHeight = holderSize / 24 / hourLabelSize
                updateHeights()
                listener?.updateHourHeight(hourHeight.toInt())
            }
        }
    }

    /**
     * Draws the current-time line on today's page only, and replaces any line drawn before.
     */
    private fun drawCurrentTimeLine() {
        if (todayColumnIndex != -1) {
            val calNow = Calendar.getInstance()
            // Minutes since midnight. For example, 14:30 gives 870, which at 2 px per minute puts
            // the line's centre at y = 1740.
            val currentMinutes = calNow[Calendar.HOUR_OF_DAY] * 60 + calNow[Calendar.MINUTE]

            if (todayColumnIndex >= dayColumns.size) {
                nowIndicator?.alpha = 0f
                return
            }

            if (nowIndicator != null) {
                binding.thirdLayout.removeView(nowIndicator)
            }

            // With isLocked set, no new line is added, and any earlier one has already been
            // removed above.
            if (!isLocked) {
                val color = if (config.isDarkTheme) ContextCompat.getColor(requireContext(), R.color.C) else themeColor
                val indicator = layoutInflater.inflate(R.layout.p2, null, false) as ImageView
                indicator.applyColorFilter(color)
                binding.thirdLayout.addView(indicator, 2)
                resources.getDimension(CommonsR.dimen.i)
                val lineHeight = resources.getDimension(R.dimen.k0).toInt()
                val minuteHeight = hourHeight / 60

                val layoutParams = indicator.layoutParams as RelativeLayout.LayoutParams
                layoutParams.width = binding.root.width - textBounds.width() - indicator.resources.getDimensionPixelSize(CommonsR.dimen.n)
                layoutParams.height = lineHeight
                indicator.x = textBounds.width().toFloat()
                indicator.y = currentMinutes * minuteHeight - lineHeight / 2

                // Auto-scroll centres the line vertically within the page's root height.
                val scrollToY = indicator.y.toInt() - binding.root.height / 2
                if (autoScroll) {
                    scrollToOffset(scrollToY)
                }
                nowIndicator = indicator
            }
        }
    }

    /**
     * Sets the vertical scroll position directly, and only once the view exists and the fragment
     * is attached.
     */
    fun scrollToOffset(offset: Int) {
        if (isViewCreated && context != null) {
            scrollView.scrollY = offset
        }
    }
}
