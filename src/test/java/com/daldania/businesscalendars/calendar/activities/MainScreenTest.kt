/*
 * Robolectric tests that build MainActivity and drive its bottom tabs, calendar view switcher,
 * search, event quick view, startup prompts, weather and device-calendar sync. They check which
 * fragments show, which dialogs appear and which rows end up in eventsDB. Data is seeded before
 * the activity starts, through eventsHelper, through CalendarProvider2 rows or through a local
 * BackendServer. idleUntil alternates looper idling with short sleeps so that work finishing
 * outside the main looper is waited for too. The database instance is dropped after every test.
 */
package com.daldania.businesscalendars.calendar.activities

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import com.android.providers.calendar.CalendarProvider2
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databases.EventsDatabase
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.Subtask
import com.daldania.businesscalendars.calendar.dialogs.DetailEventBottomDialog
import com.daldania.businesscalendars.calendar.dialogs.SyncCalendarDialog
import com.daldania.businesscalendars.calendar.dialogs.TaskNotCompleteDialog
import com.daldania.businesscalendars.calendar.extensions.eventTypesDB
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.toEpochSeconds
import com.daldania.businesscalendars.calendar.fragments.DayFragmentHolder
import com.daldania.businesscalendars.calendar.fragments.MonthFragmentsHolder
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.google.gson.Gson
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The main screen's bottom tabs, its view switcher, its event search, an event's quick view, the unfinished-task prompt and the device-calendar sync offer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Clears the EventsDatabase instance after each test so the next test opens its own.
     */
    @After
    fun closeDatabase() = EventsDatabase.destroyInstance()

    /**
     * Runs up to 150 rounds of idling the main looper and then sleeping 20 ms, about three seconds
     * of wall time plus the idle work. It returns silently on timeout, so each caller asserts its
     * condition again afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Builds MainActivity through setup and then runs whatever it posted to the main looper. The
     * intent is empty by default, or it is the caller's link or extras.
     */
    private fun main(intent: Intent = Intent()) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Gives the simple class name of the fragment registered under the container's id. It gives
     * null when there is no such fragment, when it is hidden or when it has no view yet, so a
     * fragment that is only added or is hidden does not count as shown.
     */
    private fun shown(main: MainActivity, container: View): String? =
        main.supportFragmentManager.findFragmentById(container.id)?.takeIf { !it.isHidden && it.view != null }?.javaClass?.simpleName

    /** A finger's tap on the middle of [view], through the window: what lies on top there gets it. */
    private fun tap(main: MainActivity, view: View) {
        // Gets the view's top-left corner in window coordinates, and adding half the width and
        // height aims at its centre. For example, a 100x40 view at (20, 800) is tapped at (70,
        // 820).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Each event is obtained fresh with downTime and eventTime 0 and no meta state. Only
            // the action differs between the two.
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
    }

    @Test
    fun eachTabOpensItsPart() {
        val main = main()
        val b = main.binding
        // The calendar fragment's class depends on the stored view choice. The test therefore only
        // requires a name ending in Holder, and it reuses that name as the expected part when the
        // calendar tab is tapped last.
        val calendar = main.supportFragmentManager.findFragmentById(R.id.r2)!!.javaClass.simpleName
        assertTrue(calendar, calendar.endsWith("Holder"))
        // Order matters. btnBottom is tapped before viewSetting and again after it, so the
        // ThemeFragment check runs with SettingFragment already open, and so does the final
        // calendar tab.
        for ((tab, container, part) in listOf(
            Triple(b.viewMood, b.frameOptionViewHolder, "MoodHolderFragment"),
            Triple(b.viewMeeting, b.frameOptionViewHolder, "MeetingFragment"),
            Triple(b.viewAllEvents, b.frameOptionViewHolder, "ManagerFragment"),
            Triple(b.btnBottom, b.frameSettingHolder, "SettingFragment"),
            Triple(b.viewSetting, b.frameSetting, "ThemeFragment"),
            Triple(b.btnBottom, b.frameSettingHolder, "SettingFragment"),
            Triple(b.viewCalendar, main.findViewById<View>(R.id.r2), calendar),
        )) {
            tap(main, tab)
            // The poll gives the fragment transaction time to commit. The assert that follows then
            // fails with the name actually shown.
            idleUntil { shown(main, container) == part }
            assertEquals(part, shown(main, container))
        }
        // Only the open tab stays highlighted.
        val highlight = main.getColor(R.color.c)
        assertEquals(highlight, b.txtBottomCalendar.currentTextColor)
        assertTrue(listOf(b.tvBottomSpecial, b.g0, b.tvBottomManager, b.txtBottomTheme).none { it.currentTextColor == highlight })
    }

    @Test
    fun viewSwitcherOpensEachCalendarView() {
        val main = main()
        val b = main.binding
        // Each switcher tab must put its holder in the r2 container. The last one clicked also
        // becomes the stored choice checked below.
        for ((tab, holder) in listOf(
            b.tabFirstView to "DayFragmentHolder",
            b.tabSecondView to "WeekFragmentsHolder",
            b.tabThirdView to "MonthFragmentsHolder",
            b.tabFourthView to "YearFragmentsHolder",
            b.tabFifthView to "EventListFragment",
        )) {
            tab.performClick()
            idleUntil { shown(main, main.findViewById(R.id.r2)) == holder }
            assertEquals(holder, shown(main, main.findViewById(R.id.r2)))
        }
        // The last choice is what the next start opens.
        assertEquals("EventListFragment", main().supportFragmentManager.findFragmentById(R.id.r2)!!.javaClass.simpleName)
    }

    /**
     * Collects views under r2 whose content description contains the text, polling until at least
     * one appears. On timeout the list stays empty, and the callers' first() or isNotEmpty() then
     * fails.
     */
    private fun findInCalendar(main: MainActivity, text: String) = ArrayList<View>().also { found ->
        idleUntil { main.findViewById<View>(R.id.r2).findViewsWithText(found, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION); found.isNotEmpty() }
    }

    @Test
    fun weekTabShowsThisWeeksEvents() {
        // Noon today keeps the one-hour event inside the current day whatever time the test runs,
        // so it falls within this week.
        val noon = DateTime().withTimeAtStartOfDay().plusHours(12)
        app.eventsHelper.insertEvent(Event(null, noon.toEpochSeconds(), noon.toEpochSeconds() + 3600, "Standup"), false, false)
        val main = main()
        main.binding.tabSecondView.performClick()
        assertTrue(findInCalendar(main, "Standup").isNotEmpty())
    }

    @Test
    fun aDateOpenedFromOutsideStaysOpen() {
        // a calendar link from another app, in the stored month view
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar/time/${DateTime(2027, 3, 10, 12, 0).millis}"))
        // The link's path carries epoch milliseconds. The cast requires the month holder, and it
        // must show the month of that time.
        val month = main(link).supportFragmentManager.findFragmentById(R.id.r2) as MonthFragmentsHolder
        // YYYYMM renders year then month, so a time on 10 March 2027 must give 202703.
        assertEquals("202703", month.getCurrentDateTime()!!.toString("YYYYMM"))
        // the month widget's day tap, asking for the day view
        val tap = Intent().putExtra("day_code", "20270310").putExtra("view_to_open", 0)
        // A second start with these extras must switch to DayFragmentHolder, or the cast fails.
        // getDayCode must give back the same yyyyMMdd code.
        val day = main(tap).supportFragmentManager.findFragmentById(R.id.r2) as DayFragmentHolder
        assertEquals("20270310", Formatter.getDayCode(day.getSelectedDateTime()!!))
    }

    @Test
    fun aStartPublishesTheLauncherShortcuts() {
        main()
        // Both published shortcuts must target FirstActivity, which LaunchTest shows passing the
        // action on to MainActivity.
        val shortcuts = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        assertEquals(setOf("shortcut_new_event", "shortcut_new_task"), shortcuts.map { it.intent!!.action }.toSet())
        assertTrue(shortcuts.all { it.intent!!.component!!.className.endsWith(".FirstActivity") })
    }

    @Test
    fun grantingAllButBackgroundLocationRaisesNoPermissionsRequiredMessage() {
        // Lists every permission granted up front. Background location is absent, so the answer
        // built below denies it.
        val asked = listOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        shadowOf(app).grantPermissions(*asked.toTypedArray())
        val main = main()
        // the pending request is answered: every permission but background location
        val request = shadowOf(main).lastRequestedPermission
        // The answers mirror the grants. For example, a request for READ_CALENDAR and
        // ACCESS_BACKGROUND_LOCATION becomes [GRANTED, DENIED].
        val answers = request.requestedPermissions.map { if (it in asked) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        // The result is delivered by hand because the shadow only records the request. The looper
        // is then idled so that any reaction posted from the callback runs before the toast check.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers.toIntArray())
        shadowOf(Looper.getMainLooper()).idle()
        // Confirms that background location was part of the request, so the case really is a
        // partial grant.
        assertTrue(Manifest.permission.ACCESS_BACKGROUND_LOCATION in request.requestedPermissions)
        assertTrue("the permissions-required message showed", !ShadowToast.showedToast("Permissions are required"))
    }

    /** A task for today with two open subtasks, opened in its quick view from the day view. */
    private fun errandsQuickView(daysBefore: Int = 0, repeatInterval: Int = 0): DetailEventBottomDialog {
        // Noon today, moved back daysBefore days. With a daily repeat and daysBefore 1, the series
        // starts yesterday and today's row is one of its occurrences.
        val noon = DateTime().withTimeAtStartOfDay().plusHours(12).minusDays(daysBefore)
        // The subtasks are stored as a JSON array in the event's subTask field, and both start
        // undone.
        val subtasks = Gson().toJson(listOf(Subtask(1, "Buy milk", false), Subtask(2, "Post letter", false)))
        app.eventsHelper.insertEvent(Event(null, noon.toEpochSeconds(), noon.toEpochSeconds() + 3600, "Errands", type = Event.TYPE_TASK, subTask = subtasks,
            repeatInterval = repeatInterval), false, false)
        // The finishing flag is cleared so the activity can still host the quick-view dialog.
        val main = main().also { shadowOf(it).resetIsFinishing() }
        main.binding.tabFirstView.performClick()
        (findInCalendar(main, "Errands").first().parent as View).performClick()
        // Clicking the found view's parent opens the quick view. single() then requires exactly
        // one DetailEventBottomDialog among all dialogs shown so far.
        return ShadowDialog.getShownDialogs().filterIsInstance<DetailEventBottomDialog>().single()
    }

    /**
     * Gives the done flags of the single stored event's subtasks, in stored order, or null unless
     * exactly one event is stored. For example, it gives [true, false] after only the first
     * subtask is ticked.
     */
    private fun storedSubtasksDone() = app.eventsDB.getAllEvents().singleOrNull()?.let { task -> Gson().fromJson(task.subTask, Array<Subtask>::class.java).map { it.isDone } }

    @Test
    fun completingATaskInItsQuickViewDoesEverySubtask() {
        val detail = errandsQuickView()
        detail.findViewById<View>(R.id.image_view1).performClick()
        val rows = detail.findViewById<ViewGroup>(R.id.linear_layout6)
        // Every row under linear_layout6 must show an icon created from drawable Y. A row still
        // showing any other resource makes all() false.
        assertTrue((0 until rows.childCount).all { shadowOf(rows.getChildAt(it).findViewById<ImageView>(R.id.img_sub_task).drawable).createdFromResId == R.drawable.Y })
        detail.dismiss()
        // The store is polled only after dismissing, and the poll waits until the single event
        // reads as completed.
        idleUntil { app.eventsDB.getAllEvents().singleOrNull()?.isCompleted == true }
        // Completion also reaches the stored JSON: both subtasks come back done.
        assertEquals(listOf(true, true), storedSubtasksDone())
    }

    @Test
    fun completingTodayOfADailyTaskInItsQuickViewLeavesTheSeries() {
        // A series repeating every 86400 seconds that started yesterday, so the row opened in
        // today's day view is an occurrence and not the series' first day.
        val detail = errandsQuickView(daysBefore = 1, repeatInterval = 86400)
        // The series row is captured before completing, so its id and start can be compared
        // afterwards.
        val series = app.eventsDB.getAllEvents().single()
        detail.findViewById<View>(R.id.image_view1).performClick()
        detail.dismiss()
        // Waits for any completed row, because completing one occurrence leaves the series row
        // itself uncompleted.
        idleUntil { app.eventsDB.getAllEvents().any { it.isCompleted } }
        val stored = app.eventsDB.getEventWithId(series.id!!)!!
        // The series keeps its original start and stays uncompleted. The only other stored row
        // must be completed.
        assertEquals(series.startTS, stored.startTS)
        assertTrue(!stored.isCompleted)
        assertEquals(listOf(true), app.eventsDB.getAllEvents().filter { it.id != series.id }.map { it.isCompleted })
    }

    @Test
    fun aSubtaskTickedInTheQuickViewIsKeptWhenItCloses() {
        val detail = errandsQuickView()
        // Only the first subtask's icon is clicked. After closing, the stored flags must be [true,
        // false] and the task itself must not be completed.
        detail.findViewById<ViewGroup>(R.id.linear_layout6).getChildAt(0).findViewById<View>(R.id.img_sub_task).performClick()
        detail.dismiss()
        idleUntil { storedSubtasksDone() == listOf(true, false) }
        assertEquals(listOf(true, false), storedSubtasksDone())
        assertTrue(!app.eventsDB.getAllEvents().single().isCompleted)
    }

    @Test
    fun searchFindsAStoredEventAndOpensAgainAfterClosing() {
        val noon = DateTime().withTimeAtStartOfDay().plusHours(12)
        app.eventsHelper.insertEvent(Event(null, noon.toEpochSeconds(), noon.toEpochSeconds() + 3600, "Budget review"), false, false)
        val main = main()
        main.binding.btnSearch.performClick()
        // setQuery with submit false only changes the text, so results come from the text-change
        // path. The lowercase query must still match "Budget review".
        main.binding.searchView.setQuery("budget", false)
        val list = main.binding.searchResultsList
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter!!
        // Each row is bound by hand into a fresh holder, so the list does not need to be laid out.
        // texts() then gathers the strings of each row.
        val texts = (0 until adapter.itemCount).flatMap { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            texts(holder.itemView)
        }
        assertTrue(texts.toString(), "Budget review" in texts)
        // Closed and opened again, the search shows its results once more.
        main.binding.imSearch.performClick()
        // Closing through imSearch hides the search view. Pressing btnSearch again must bring
        // searchHolder back.
        assertEquals(View.GONE, main.binding.searchView.visibility)
        main.binding.btnSearch.performClick()
        assertEquals(View.VISIBLE, main.binding.searchHolder.visibility)
    }

    @Test
    fun theLookedUpCountryBringsItsHolidays() {
        val main = main()
        // The listener is handed the country code directly. The test then waits for
        // isHolidaysImported to turn true.
        CalendarHolidaySaveListener(main).onResponse("JP")
        idleUntil { app.config.isHolidaysImported }
        assertTrue(app.config.isHolidaysImported)
    }

    @Test
    fun aStartKeepsTheStoredPosition() {
        // The server is stopped in finally, even if the activity start throws.
        val server = BackendServer().start().also { it.pointAt(app) }
        // A position and a registered token are stored before the start. The check is that the
        // start leaves userLatitude at 21.03.
        app.config.apply { userLatitude = 21.03f; userLongitude = 105.85f; setTokenRegistered(true) }
        try { main() } finally { server.stop() }
        assertEquals(21.03f, app.config.userLatitude)
    }

    @Test
    fun aLocationFixBringsTheForecastToTheDayViewInTheChosenUnit() {
        val server = BackendServer().start().also { it.pointAt(app) }
        // A single daily forecast dated now, with a minimum of 41 and a maximum of 59, both in
        // Fahrenheit.
        val day = """{"Date":"${DateTime().toString("yyyy-MM-dd'T'HH:mm:ssZZ")}","EpochDate":0,"Day":{"Icon":1},"Night":{"Icon":33},
            "Temperature":{"Minimum":{"Value":"41","Unit":"F"},"Maximum":{"Value":"59","Unit":"F"}}}"""
        server.putForecast("21.03", "105.85", """{"time":"now","data":{"Headline":{},"DailyForecasts":[$day]}}""", """{"time":"now","data":[]}""")
        // Celsius is chosen before the start, so the values are converted: (59 − 32) × 5/9 = 15
        // and (41 − 32) × 5/9 = 5, which should show as 15°C and then 5°C.
        app.config.isUseCelsius = true
        val main = main()
        main.binding.tabFirstView.performClick()
        // Gives the texts of all TextViews under r2 that contain the unit string, in view-tree
        // order.
        val shown = { unit: String -> ArrayList<View>().also { main.findViewById<View>(R.id.r2).findViewsWithText(it, unit, View.FIND_VIEWS_WITH_TEXT) }.map { (it as TextView).text.toString() } }
        try {
            // The fix goes straight to updateLocation, with the same coordinates the forecast was
            // registered under.
            main.updateLocation(Location("").apply { latitude = 21.03; longitude = 105.85 })
            idleUntil { main.weatherData.isNotEmpty() }
            // One more second of looper time lets the UI updates posted after the data arrives
            // draw the temperatures.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(listOf("15°C", "5°C"), shown("°C"))
            assertEquals(View.VISIBLE, main.binding.imgWeather.visibility)
            // the unit is switched in the settings
            shadowOf(main).resetIsFinishing()
            main.binding.btnBottom.performClick()
            idleUntil { main.findViewById<View>(R.id.layout_temperature_unit) != null }
            main.findViewById<View>(R.id.layout_temperature_unit).performClick()
            // Clicks G7 and then Vh in the newest dialog. Afterwards the same day view must show
            // the unconverted values in maximum-then-minimum order.
            ShadowDialog.getLatestDialog().apply { findViewById<View>(R.id.G7).performClick(); findViewById<View>(R.id.Vh).performClick() }
            idleUntil { shown("°F").isNotEmpty() }
            assertEquals(listOf("59°F", "41°F"), shown("°F"))
        } finally { server.stop() }
    }

    @Test
    fun tappingAnEventInTheDayViewShowsItAndDeletesIt() {
        val noon = DateTime().withTimeAtStartOfDay().plusHours(12)
        app.eventsHelper.insertEvent(Event(null, noon.toEpochSeconds(), noon.toEpochSeconds() + 3600, "Dentist"), false, false)
        // MainActivity's package-name check finished it under this build's package; its dialogs need it running
        val main = main().also { shadowOf(it).resetIsFinishing() }
        main.binding.tabFirstView.performClick()
        val found = ArrayList<View>()
        // The title is found through content descriptions, and the match's parent is what takes
        // the click.
        idleUntil { main.findViewById<View>(R.id.r2).findViewsWithText(found, "Dentist", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION); found.isNotEmpty() }
        (found.first().parent as View).performClick()
        val detail = ShadowDialog.getShownDialogs().filterIsInstance<DetailEventBottomDialog>().single()
        assertEquals("Dentist", detail.findViewById<TextView>(R.id.text_view14).text.toString())
        // Pressing image_view2 and then the positive button of the newest AlertDialog must empty
        // eventsDB and close the quick view.
        detail.findViewById<View>(R.id.image_view2).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { app.eventsDB.getAllEvents().isEmpty() }
        assertEquals(listOf<Event>(), app.eventsDB.getAllEvents())
        assertTrue(!detail.isShowing)
    }

    @Test
    fun aStartWithYesterdaysUndoneTaskAsksAboutIt() {
        val yesterday = DateTime().minusDays(1)
        // A zero-length task at this time yesterday, left undone.
        app.eventsHelper.insertEvent(Event(null, yesterday.toEpochSeconds(), yesterday.toEpochSeconds(), "Call bank", type = Event.TYPE_TASK), false, false)
        main()
        // the prompt gives the number of undone tasks; it lists none
        idleUntil { ShadowDialog.getShownDialogs().any { it is TaskNotCompleteDialog } }
        val prompt = ShadowDialog.getShownDialogs().filterIsInstance<TaskNotCompleteDialog>().single()
        // String R1 formatted with the count "1" must match the jk text exactly.
        assertEquals(app.getString(R.string.R1, "1"), prompt.findViewById<TextView>(R.id.jk).text.toString())
    }

    /**
     * Registers CalendarProvider2 under CalendarContract.AUTHORITY so that inserts through the
     * content resolver reach that provider.
     */
    private fun deviceCalendars() = Robolectric.setupContentProvider(CalendarProvider2::class.java, CalendarContract.AUTHORITY)

    /**
     * Inserts one calendar whose account serves as both account name and owner, and returns the
     * row id parsed from the URI that comes back. A null URI makes !! throw.
     */
    private fun deviceCalendar(name: String, account: String) = ContentUris.parseId(app.contentResolver.insert(Calendars.CONTENT_URI, ContentValues().apply {
        put(Calendars.CALENDAR_DISPLAY_NAME, name); put(Calendars.ACCOUNT_NAME, account); put(Calendars.OWNER_ACCOUNT, account)
    })!!)

    /**
     * Inserts one UTC event lasting 3600000 ms, one hour, from a start given in epoch
     * milliseconds.
     */
    private fun deviceEvent(calendar: Long, title: String, start: Long) = app.contentResolver.insert(Events.CONTENT_URI, ContentValues().apply {
        put(Events.CALENDAR_ID, calendar); put(Events.TITLE, title); put(Events.DTSTART, start); put(Events.DTEND, start + 3600000); put(Events.EVENT_TIMEZONE, "UTC")
    })

    /** Two starts with calendar access granted: the second offers the sync dialog, which [choose] works and closes. */
    private fun secondGrantSyncDialog(choose: (SyncCalendarDialog) -> Unit) {
        // Grants all seven permissions, background location included.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val server = BackendServer().start().also { it.pointAt(app) }
        try {
            // choose runs inside try, so the server is stopped even when its assertions fail.
            main()
            main()
            idleUntil { ShadowDialog.getShownDialogs().any { it is SyncCalendarDialog } }
            choose(ShadowDialog.getShownDialogs().filterIsInstance<SyncCalendarDialog>().single())
        } finally { server.stop() }
    }

    @Test
    fun aSecondCalendarGrantOffersTheSyncDialogAndThePickedCalendarComesInUnderItsTag() {
        deviceCalendars()
        val work = deviceCalendar("Work", "me@example.com")
        deviceEvent(work, "Standup", 1780300800000L)
        secondGrantSyncDialog { dialog ->
            assertEquals("me@example.com", dialog.findViewById<TextView>(R.id.hg).text.toString())
            dialog.findViewById<View>(R.id.Kh).performClick()
            // The wait happens inside the callback, so the import finishes while the server is
            // still running.
            idleUntil { app.eventsDB.getAllEvents().any { it.title == "Standup" } }
        }
        // The import creates an event type keyed by the device calendar's id, and the imported
        // event must point at it.
        val tag = app.eventTypesDB.getEventTypeWithCalDAVCalendarId(work.toInt())!!
        assertEquals(tag.id, app.eventsDB.getAllEvents().single { it.title == "Standup" }.eventType)
    }

    @Test
    fun aCalendarUntickedInTheSyncDialogLeavesWithItsEventsAndTag() {
        deviceCalendars()
        val choir = deviceCalendar("Choir", "singer@gmail.com")
        val club = deviceCalendar("Garden club", "club@example.org")
        deviceEvent(choir, "Rehearsal", 1780300800000L); deviceEvent(choir, "Concert", 1780387200000L); deviceEvent(club, "Plot inspection", 1780473600000L)
        // the calendars' events, beside the holidays the start brings in
        fun synced() = app.eventsDB.getAllEvents().filter { it.source.startsWith("Caldav-") }
        secondGrantSyncDialog { dialog ->
            // every account starts ticked, and the start's sync brings all three events in
            idleUntil { synced().size == 3 }
            // Climbs three parents from hg to reach the view whose children are per-account
            // sections, then clicks the one whose texts include the club calendar's account.
            val sections = dialog.findViewById<TextView>(R.id.hg).parent.parent.parent as ViewGroup
            (0 until sections.childCount).map { sections.getChildAt(it) }.single { "club@example.org" in texts(it) }.performClick()
            dialog.findViewById<View>(R.id.Kh).performClick()
            // After confirming with Kh, the two choir events remain and the club's single event
            // goes.
            idleUntil { synced().size == 2 }
        }
        assertEquals(listOf("Concert", "Rehearsal"), synced().map { it.title }.sorted())
        // The unticked calendar's event type is removed too.
        assertEquals(null, app.eventTypesDB.getEventTypeWithCalDAVCalendarId(club.toInt()))
        val tag = app.eventTypesDB.getEventTypeWithCalDAVCalendarId(choir.toInt())!!
        assertTrue(synced().all { it.eventType == tag.id })
    }

    @Test
    fun aCalendarUntickedWhenTheSyncDialogComesAgainLeaves() {
        deviceCalendars()
        val choir = deviceCalendar("Choir", "singer@gmail.com")
        val club = deviceCalendar("Garden club", "club@example.org")
        deviceEvent(choir, "Rehearsal", 1780300800000L); deviceEvent(club, "Plot inspection", 1780473600000L)
        fun synced() = app.eventsDB.getAllEvents().filter { it.source.startsWith("Caldav-") }.map { it.title }
        secondGrantSyncDialog { first ->
            idleUntil { synced().size == 2 }
            // Confirms with both accounts still ticked, so nothing leaves yet.
            first.findViewById<View>(R.id.Kh).performClick()
            // the next start offers the dialog again, with both accounts still ticked
            main()
            // Earlier dialogs stay in the shown list after dismissal, so only the one still
            // showing is taken.
            fun again() = ShadowDialog.getShownDialogs().filterIsInstance<SyncCalendarDialog>().singleOrNull { it.isShowing }
            idleUntil { again() != null }
            val sections = again()!!.findViewById<TextView>(R.id.hg).parent.parent.parent as ViewGroup
            (0 until sections.childCount).map { sections.getChildAt(it) }.single { "club@example.org" in texts(it) }.performClick()
            again()!!.findViewById<View>(R.id.Kh).performClick()
            // Unticking the club account on the second offer must leave only the choir's event.
            idleUntil { synced().size == 1 }
        }
        assertEquals(listOf("Rehearsal"), synced())
    }

    /**
     * Collects the text of every TextView, depth first in child order. Other leaf views add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
