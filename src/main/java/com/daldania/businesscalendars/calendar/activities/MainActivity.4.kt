package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.Task
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.a0
import com.simplemobiletools.commons.extensions.b
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.extensions.f
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.api.ApiWrapper
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.databinding.ActivityMainNewUiBinding
import com.daldania.businesscalendars.calendar.dialogs.MyExitAdsUtilsDialog
import com.daldania.businesscalendars.calendar.dialogs.ThemeChristmasDialog
import com.daldania.businesscalendars.calendar.extensions.calDAVHelper
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsDb
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.getCalDavCalendars
import com.daldania.businesscalendars.calendar.extensions.isConnected
import com.daldania.businesscalendars.calendar.extensions.isPremium
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.fragments.ThemeFragment
import com.daldania.businesscalendars.calendar.helpers.getIconIds
import com.daldania.businesscalendars.calendar.helpers.setShareIntent
import com.daldania.businesscalendars.calendar.inappupdate.InAppUpdateManager
import java.util.Calendar
import java.util.Locale

class MainActivity : SimpleActivity(),
    RefreshRecyclerViewListener,  InAppUpdateManager.InAppUpdateHandler {

    private var isEventTypeFilterVisible = false

    private lateinit var inAppUpdateManager: InAppUpdateManager

    private var exitAdsDialog: MyExitAdsUtilsDialog? = null
    private var isAdShowing = false
    private var themeFragment: ThemeFragment? = null

    private var isWeatherLoaded = false
    private var isOptionViewVisible = false
    private var isDailyTopView = false

    private var currentDate = ""
    private var currentDateLabel = ""
    private var calendarIds = ArrayList<Int>()

    private var lastSyncTime = -1L

    private var isAnimationEnabled = true

    private var hasPendingRefresh = true

    private var weatherData: ArrayList<DataDailyWeather> = arrayListOf()

    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    private lateinit var eventLauncher: ActivityResultLauncher<Intent>
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    @RequiresApi
    private lateinit var requiredPermissions: Array<String>
    @SuppressLint("MissingPermission")
    private lateinit var calendarPermissionLauncher: ActivityResultLauncher<Array<String>>

    private lateinit var binding: ActivityMainNewUiBinding

    private fun setupClickListeners() {
        binding.apply {
            viewHome.setOnClickListener { onHomeClick(it) }
            viewCalendar.setOnClickListener { onCalendarClick(it) }
            viewMood.setOnClickListener { onMoodClick(it) }
            viewSetting.setOnClickListener { onSettingClick(it) }
            viewAllEvents.setOnClickListener { onAllEventsClick(it) }
            fabAddEvent.setOnClickListener { onAddEventClick(it) }
            imFabEvent.setOnClickListener { onAddTaskClick(it) }

            tabFirstView.setOnClickListener { onFirstViewClick(it) }
            tabSecondView.setOnClickListener { onSecondViewClick(it) }
            tabThirdView.setOnClickListener { onThirdViewClick(it) }
            tabFourthView.setOnClickListener { onFourthViewClick(it) }
            tabFifthView.setOnClickListener { onFifthViewClick(it) }
            btnBottom.setOnClickListener { onBottomButtonClick(it) }

            imToday.setOnClickListener { onTodayClick(it) }
            btnSearch.setOnClickListener { onSearchClick(it) }
            btnMenu.setOnClickListener { onMenuClick(it) }
            imSearch.setOnClickListener { onSearchIconClick(it) }
            imgWeather.setOnClickListener { onWeatherIconClick(it) }
            btnProBanner.setOnClickListener { onProBannerClick(it) }
            imCloseIapAnim.setOnClickListener { onCloseIapClick(it) }
        }
    }

    /**
     * Inserts the token only once; after that, a successful token result with a known location
     * loads the weather instead. Nothing happens when offline or when the token task failed.
     */
    private fun onRegTokenComplete(location: Location?, task: Task<String>) {
        if (isConnected() && task.isSuccessful) {
            if (!config.isTokenInserted()) {
                // The location goes with the callback, so the first insert still has it once the
                // server replies.
                ApiWrapper.getInstance(this).insertToken(task.result, "1.0", "Android", InsertTokenCallback(location))
            } else if (location != null) {
                try {
                    // Any exception from the weather load is only printed, so a failed load never
                    // stops the activity.
                    loadWeather(location)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun onAllEventsClick(view: View) {
        showDailyView(-1L)
    }

    private fun setWeatherLoaded(isLoaded: Boolean) {
        isWeatherLoaded = isLoaded
        if (!isLoaded) {
            binding.imgWeather.a()
        } else {
            binding.imgWeather.f(!isOptionViewVisible)
        }
    }

    private fun applyThemeUi() {
        binding.apply {
            // At alpha 0 the add button stays in the layout. Both buttons launch the same create
            // screen.
            if (config.isChristmasPeriod()) {
                fabAddEvent.alpha = 0f
                imFabEvent.e()
            } else {
                imFabEvent.a()
                fabAddEvent.alpha = 1f
            }

            // Selected text views scroll as a marquee
            listOf(tvMarqueeFirst, tvMarqueeSecond, tvMarqueeThird, tvMarqueeFourth).forEach { textView ->
                textView.isSelected = true
            }

            setCalendarView(config.getDefaultView())
            // Day of month runs from 1 to 31, so the icon list is read from index 1 and must reach
            // index 31.
            imToday.setImageResource(getIconIds()[Calendar.getInstance().get(Calendar.DAY_OF_MONTH)])

            // Offered only in the Christmas period, when the dialog was not shown before and the
            // theme is not already applied.
            if (!config.wasChristmasThemeShown() && config.isChristmasPeriod() && !config.isChristmasThemeApplied()) {
                ThemeChristmasDialog(this@MainActivity, object : ThemeChristmasDialog.ApplyChristmasThemeListener {
                    override fun onApply() {
                        applyChristmasTheme()
                    }
                }).show()
            }

            // Premium users never reach the shown-count check.
            if (!isPremium()) {
                flAnimIap.b(config.getIapShownCount() >= config.getIapShowLimit())
            } else {
                flAnimIap.a()
            }

            imCloseIapAnim.a(
                ContextCompat.getColor(
                    this@MainActivity,
                    if (config.isDarkTheme()) com.google.android.adslib.R.color.d
                    else R.color.close_iap_icon
                )
            )
        }
    }

    private fun onAddEventClick(view: View) {
        logEvent("MAIN_ADD_EVENT_OR_TASK")

        settingsLauncher.launch(Intent(this, CreateEventOrTaskActivity::class.java))
        // Clears the share intent once the create screen has been launched.
        setShareIntent(null)
    }

    private fun runRefreshCurrentFragment() {
        refreshCurrentFragment()
    }

    private fun onAddTaskClick(view: View) {
        logEvent("MAIN_ADD_EVENT_OR_TASK")

        settingsLauncher.launch(Intent(this, CreateEventOrTaskActivity::class.java))
        setShareIntent(null)
    }

    private fun onCompleteUpdateClick(dialog: DialogInterface, which: Int) {
        inAppUpdateManager.completeUpdate()
    }

    /**
     * The five tabs map in order to view indices 0 to 4.
     */
    private fun onFirstViewClick(view: View) = setCalendarView(0, true)

    // The filter is shown when there is more than one event type or nothing is filtered yet
    private fun onEventTypesLoaded(eventTypes: ArrayList<EventType>) {
        val showFilter = eventTypes.size > 1 || config.getDisplayEventTypes().isEmpty()
        // The flag is written only when the result differs from the current state.
        if (showFilter != isEventTypeFilterVisible) {
            isEventTypeFilterVisible = showFilter
        }
    }

    private fun onSecondViewClick(view: View) = setCalendarView(1, true)

    private fun removeSyncedCalendars() {
        // CalDAV events are deleted per synced calendar before the database rows for all synced
        // ids are removed in one call.
        config.getSyncedCalendarIds().forEach {
            calDAVHelper.deleteCalDAVCalendarEvents(it)
        }
        eventsDb.deleteEventsWithCalendarIds(config.getSyncedCalendarIds())
        refreshEventTypes()
        refreshViewPager()
    }

    private fun onThirdViewClick(view: View) = setCalendarView(2, true)

    private fun onCalendarsSelected(newCalendarIds: ArrayList<Int>) {
        // An empty selection skips creating types and syncing, but the removal below still drops
        // every previously held calendar.
        if (newCalendarIds.isNotEmpty()) {
            // Titles are lowercased with the default locale so matching ignores case. The cast
            // keeps the list mutable for the appends below.
            val existingTitles = eventsHelper.getEventTypes().map {
                it.title.lowercase(Locale.getDefault())
            } as ArrayList<String>
            getCalDavCalendars().forEach { calendar ->
                val fullTitle = calendar.fullTitle
                if (!existingTitles.contains(fullTitle.lowercase(Locale.getDefault()))) {
                    val eventType = EventType(
                        null, calendar.displayName, calendar.color,
                        calendar.id, calendar.displayName, calendar.accountName
                    )
                    // Recording the title here stops a second calendar with the same full title
                    // from inserting another event type in this pass.
                    existingTitles.add(fullTitle.lowercase(Locale.getDefault()))
                    eventsHelper.insertOrUpdateEventType(this, eventType)
                }
            }
            // Sync starts only after the missing event types are inserted. When it completes, the
            // CalDAV calendars are refreshed and the pager reloads.
            requestCalendarSync(this) { refreshCalDAVCalendars() }
        }

        // Ids held before but missing from the new selection, e.g. old [1, 2, 3] and new [2] give
        // [1, 3].
        val removedCalendarIds = calendarIds.filter { !newCalendarIds.contains(it) }
        removedCalendarIds.forEach {
            calDAVHelper.deleteCalDAVCalendarEvents(it)
            val eventType = eventsHelper.getEventTypeWithCalDAVCalendarId(it)
            if (eventType != null) {
                eventsHelper.deleteEventTypes(arrayListOf(eventType), true)
            }
        }
        eventsDb.deleteEventsWithCalendarIds(removedCalendarIds)
        refreshEventTypes()
        // Replaced only after removal, so the next selection is compared against this one.
        calendarIds = newCalendarIds
    }

    private fun onFourthViewClick(view: View) = setCalendarView(3, true)

    private fun refreshCalDAVCalendars() {
        calDAVHelper.refreshCalendars(true, true) { onCalendarsRefreshed() }
    }

    private fun onFifthViewClick(view: View) = setCalendarView(4, true)

    private fun onCalendarsRefreshed() {
        a0(R.string.calendars_synced)
        refreshViewPager()
    }

    private fun onBottomButtonClick(view: View) {
        showSettingView()
    }

}
