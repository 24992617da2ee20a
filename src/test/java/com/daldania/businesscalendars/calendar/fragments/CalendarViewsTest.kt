/*
 * Hosts each calendar fragment holder in a SimpleActivity subclass. open() starts a new Host,
 * stores one one-hour "Dentist" event through EventsHelper, gives the holder its start argument
 * and commits it immediately. Tests then pick a period's page by its arguments with page(), look
 * for the event through content descriptions or text, and move the holder's ViewPager forward with
 * nextPage(). The drag test dispatches drag events on the day column, and the colour test draws a
 * month page into a bitmap.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.app.Application
import android.content.ClipData
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.DragEvent
import android.view.View
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.databinding.FragmentYearBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.extensions.getDefaultHourHeight
import com.daldania.businesscalendars.calendar.helpers.EventsHelper
import com.daldania.businesscalendars.calendar.helpers.Formatter
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.DragEventBuilder

/** Each view shows an event stored through EventsHelper on its day and pages to the next period. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarViewsTest {
    /**
     * Sets an AppCompat theme before super.onCreate, so it is in place before any layout is
     * inflated.
     */
    class Host : SimpleActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * The default event start, at 09:00 local time; tests reference its day as the day code
     * 20260610.
     */
    private val day = DateTime(2026, 6, 10, 9, 0)
    private lateinit var host: Host

    /**
     * Builds a new Host and stores the event before the fragment exists, so the first pages drawn
     * already contain it. start moves the event, tag gives it an event type id, and times go to
     * Event as epoch seconds.
     */
    private fun open(holder: Fragment, key: String, value: String, start: DateTime = day, tag: Long = 1L): Fragment {
        host = Robolectric.buildActivity(Host::class.java).setup().get()
        EventsHelper(host).insertEvent(Event(null, start.millis / 1000, start.plusHours(1).millis / 1000, "Dentist", eventType = tag), false, false)
        holder.arguments = Bundle().apply { putString(key, value) }
        // commitNow attaches the holder synchronously, so its view and first pages exist after the
        // idle that follows.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, holder).commitNow()
        idle()
        return holder
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Holders keep neighbouring pages as fragments too, so a page is chosen by its arguments
     * rather than its position; first() throws if none matches.
     */
    private inline fun <reified T : Fragment> page(predicate: (Bundle) -> Boolean) =
        host.supportFragmentManager.fragments.filterIsInstance<T>().first { predicate(it.requireArguments()) }

    /**
     * The default flag searches content descriptions, which is how drawn calendar views expose
     * their events; pass FIND_VIEWS_WITH_TEXT for ordinary text views.
     */
    private fun find(view: View, text: String, flags: Int = View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) =
        ArrayList<View>().also { view.findViewsWithText(it, text, flags) }

    private fun shows(view: View, text: String, flags: Int = View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) = find(view, text, flags).isNotEmpty()

    /**
     * Moves the first ViewPager found under the holder's view one page forward; the idle lets the
     * holder update before its date getters are read.
     */
    private fun nextPage(holder: Fragment) {
        val pager = findPager(holder.requireView())!!
        pager.currentItem = pager.currentItem + 1
        idle()
    }

    /**
     * Depth-first search that returns the first ViewPager in child order, or null if there is
     * none.
     */
    private fun findPager(view: View): ViewPager? = when (view) {
        is ViewPager -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPager(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun dayView() {
        val holder = open(DayFragmentHolder(), "day_code", "20260610") as DayFragmentHolder
        assertTrue(shows(page<DayFragment> { it.getString("day_code") == "20260610" }.requireView(), "Dentist"))
        nextPage(holder)
        // One page on from 20260610 is 20260611.
        assertEquals("20260611", Formatter.getDayCode(holder.getSelectedDateTime()!!))
    }

    @Test
    fun weekView() {
        val holder = open(WeekFragmentsHolder(), "week_start_date_time", DateTime(2026, 6, 8, 0, 0).toString()) as WeekFragmentsHolder
        // Week pages are keyed by their start in epoch seconds, not by a day code.
        val start = DateTime(2026, 6, 8, 0, 0).millis / 1000
        assertTrue(shows(page<WeekFragment> { it.getLong("week_start_timestamp") == start }.requireView(), "Dentist"))
        nextPage(holder)
        // One page on moves the week start seven days later.
        assertEquals(DateTime(2026, 6, 15, 0, 0).millis / 1000, holder.getWeekStartDateTime()!!.millis / 1000)
    }

    @Test
    fun monthView() {
        val holder = open(MonthFragmentsHolder(), "day_code", "20260610") as MonthFragmentsHolder
        // Month pages are keyed by the first day of the month, so opening 20260610 gives page
        // 20260601. The cell describes itself as the day number followed by the event title.
        assertTrue(shows(page<MonthFragment> { it.getString("day_code") == "20260601" }.requireView(), "10, Dentist"))
        nextPage(holder)
        // Month 7 follows the opened month 6.
        assertEquals(7, holder.getCurrentDateTime()!!.monthOfYear)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun monthViewDrawsAnEventInItsTagColour() {
        // Opaque green as an ARGB int. The event type is created with this colour and the event
        // moved a year later, so it falls on the 20270601 page.
        val green = 0xFF00AA00.toInt()
        val tag = EventsHelper(RuntimeEnvironment.getApplication()).insertOrUpdateEventTypeSync(EventType(null, "Work", green))
        open(MonthFragmentsHolder(), "day_code", "20270610", day.plusYears(1), tag)
        val month = page<MonthFragment> { it.getString("day_code") == "20270601" }.requireView()
        // Draws the month page into a bitmap. NATIVE graphics mode makes Robolectric render real
        // pixels, so the event's colour can be found among them.
        val bitmap = Bitmap.createBitmap(month.width, month.height, Bitmap.Config.ARGB_8888).also { month.draw(Canvas(it)) }
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Passes if any single pixel has exactly that colour.
        assertTrue(green in pixels)
    }

    @Test
    fun yearView() {
        val holder = open(YearFragmentsHolder(), "year_to_open", day.toString())
        val year = page<YearFragment> { it.getInt("year") == 2026 }.requireView()
        // The sixth small month's content description must be "10", the event's day of the month.
        assertEquals("10", FragmentYearBinding.bind(year).smallMonthView6.contentDescription)
        nextPage(holder)
        // The page after 2026 must carry year 2028; page() throws if no such page exists, so the
        // lookup itself is the check.
        page<YearFragment> { it.getInt("year") == 2028 }
    }

    @Test
    fun monthDayView() {
        val holder = open(MonthDayFragmentsHolder(), "day_code", "20260610") as MonthDayFragmentsHolder
        val month = page<MonthDayFragment> { it.getString("day_code") == "20260601" }.requireView()
        // single() fails if the event shows in more than one cell; clicking the cell lists that
        // day's events as text.
        find(month, "10, Dentist").single().performClick()
        idle()
        assertTrue(shows(month, "Dentist", View.FIND_VIEWS_WITH_TEXT))
        nextPage(holder)
        // Month 7 follows the opened month 6.
        assertEquals(7, holder.getDayDateTime()!!.monthOfYear)
    }

    @Test
    fun eventList() {
        // The list opens with an empty day code, and the event is placed two days from the real
        // current time rather than at day.
        val holder = open(EventListFragment(), "day_code", "", DateTime().plusDays(2))
        assertTrue(shows(holder.requireView(), "Dentist", View.FIND_VIEWS_WITH_TEXT))
    }

    @Test
    fun droppingAnEventOnAnotherHourOfTheDayColumnMovesItThereOnTheSameDay() {
        open(DayFragmentHolder(), "day_code", "20260610")
        val dayPage = page<DayFragment> { it.getString("day_code") == "20260610" }.requireView()
        // the event's text sits in its marker, which sits in the day column
        val column = find(dayPage, "Dentist").first().parent.parent as View
        // the event open() just stored
        val id = host.eventsDB.getAllEvents().maxOf { it.id!! }
        // Reads the start from the database each time, so it sees the move once the drop has been
        // saved.
        fun start() = host.eventsDB.getEventWithId(id)!!.startTS
        // The clip carries the event id as plain text; both drag events carry the clip and its
        // description.
        val clip = ClipData.newPlainText("event", id.toString())
        // STARTED, then DROP, both at y = 14.5 hour heights, which lies inside the 14:00 hour of
        // the same column.
        listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP).forEach {
            column.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(it).setY(host.getDefaultHourHeight() * 14.5f)
                .setClipDescription(clip.description).setClipData(clip).build())
        }
        // Polls for up to 100 rounds of 20 ms until the stored start is no longer the original
        // 09:00, because the save completes asynchronously.
        for (i in 0 until 100) { if (start() != day.millis / 1000) break; Thread.sleep(20); idle() }
        // The hour comes from the drop point and the day stays the event's own, so the expected
        // start is 14:00 on that day.
        assertEquals(DateTime(2026, 6, 10, 14, 0).millis / 1000, start())
    }

    @Test
    fun eventListShowsTwelveHourTimesWhenTwentyFourHourIsOff() {
        // Set on the application config before open(), so the list formats times in 12-hour form.
        RuntimeEnvironment.getApplication().config.use24HourFormat = false
        val holder = open(EventListFragment(), "day_code", "", DateTime().plusDays(2).withTime(15, 30, 0, 0))
        // The one-hour event from 15:30 to 16:30, shown with leading zeros and AM/PM.
        assertTrue(shows(holder.requireView(), "03:30 PM - 04:30 PM", View.FIND_VIEWS_WITH_TEXT))
    }
}
