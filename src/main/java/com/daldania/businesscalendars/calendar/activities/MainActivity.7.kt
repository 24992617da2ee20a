package com.daldania.businesscalendars.calendar.activities

import android.Manifest
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calldorado.Calldorado
import com.google.gson.Gson
import com.simplemobiletools.commons.extensions.H
import com.simplemobiletools.commons.extensions.O
import com.simplemobiletools.commons.extensions.Y
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.a0
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.helpers.b
import com.simplemobiletools.commons.helpers.p
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.api.ApiWrapper
import com.daldania.businesscalendars.calendar.api.RetrofitCallback
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.api.weather.ItemWeatherDay
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.databinding.ActivityMainNewUiBinding
import com.daldania.businesscalendars.calendar.dialogs.DetailEventBottomDialog
import com.daldania.businesscalendars.calendar.dialogs.RequestLocationDialog
import com.daldania.businesscalendars.calendar.dialogs.RequestOverlayDialog
import com.daldania.businesscalendars.calendar.dialogs.SyncCalendarDialog
import com.daldania.businesscalendars.calendar.extensions.calDAVHelper
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.getSyncedCalDAVCalendars
import com.daldania.businesscalendars.calendar.extensions.syncedCalendarsHelper
import com.daldania.businesscalendars.calendar.extensions.toEpochSeconds
import com.daldania.businesscalendars.calendar.fragments.MyFragmentHolder
import com.daldania.businesscalendars.calendar.fragments.SettingFragment
import com.daldania.businesscalendars.calendar.helpers.EventsHelper
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.inappupdate.InAppUpdateManager
import com.daldania.businesscalendars.calendar.jobs.CalDAVUpdateListener
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime
import org.json.JSONException

class MainActivity : SimpleActivity(), RefreshRecyclerViewListener,
    InAppUpdateManager.InAppUpdateHandler {
    private var currentViewType = -1
    private var isOptionViewVisible = false
    private var hasPendingRefresh = false
    private var lastSyncTime: Long = -1

    private var weatherData = ArrayList<DataDailyWeather>()

    private var fragments = arrayListOf<Fragment>()


    private var calendarIds = ArrayList<Int>()

    private var settingFragment: SettingFragment? = null

    private lateinit var inAppUpdateManager: InAppUpdateManager

    private lateinit var binding: ActivityMainNewUiBinding


    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private val requiredPermissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.POST_NOTIFICATIONS,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS
    )

    // for low android verions
    private val permissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS
    )


    // Permission launcher
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onCalldoradoPermissionResult(it)
        }

    // Location permission launcher
    @SuppressLint("MissingPermission")
    private var locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result.any { it.value }) {
            refreshWeatherPager()
        }
    }

    @SuppressLint("MissingPermission")
    private val calendarPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->

            var storagePermissionGranted = true

            // Below API 33, the storage check must pass as well as every requested permission.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                storagePermissionGranted = handleStoragePermission(result)
            }

            if (result.all { it.value } && storagePermissionGranted) {
                // All permissions granted
                refreshUi()
                syncCalendar()
            } else {
                Toast.makeText(this, "Permissions are required", Toast.LENGTH_SHORT).show()
            }

        }


    // CalDav update for calendar event (ex Google Calendar event)
    private fun updateCalDavSync() {
        if (com.simplemobiletools.commons.helpers.q()) {
            val updateMgr = CalDAVUpdateListener()
            if (config.caldavSync) {
                // The job is scheduled only when it is not already scheduled, and it is cancelled
                // when sync is off.
                if (!updateMgr.isScheduled(applicationContext))
                    updateMgr.scheduleJob(applicationContext)
            } else {
                updateMgr.cancelJob(applicationContext)
            }
        }
    }

    private fun refreshAfterCheck(success: Boolean) {
        // A failed check leaves the views as they are. A success is posted to the UI thread.
        if (success) {
            runOnUiThread { refreshMainViews() }
        }
    }

    private fun showEventFromIntent() {
        // From API 33 the typed lookup is used. Older levels cast, giving null for a missing or
        // different value.
        val event = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("data_event_intent", Event::class.java)
        } else {
            intent.getSerializableExtra("data_event_intent") as? Event
        }
        event?.let {
            DetailEventBottomDialog(this, it).show()
        }
    }

    private fun refreshMainViews() {
        openFragmentForDay()
    }

    private fun clearStaleWeatherCache() {
        val rawJson = config.weatherJson
        val elapsed = System.currentTimeMillis() - config.lastWeatherUpdate
        // the cached weather is checked only while it is younger than six hours
        if (elapsed >= 21600000L || rawJson == "") return
        try {
            val cached = Gson().fromJson(
                config.weatherJson, ItemWeatherDay::class.java
            )
            if (cached?.data?.dailyForecasts != null) {
                // Only the first forecast's date is read. When its day code is not today's, the
                // cached JSON is cleared so past days are not shown.
                val cachedDate = DateTime(
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                        .parse(cached.data.dailyForecasts[0].date)
                )
                if (Formatter.getDayCode(cachedDate) != Formatter.getCurrentDayCode()) {
                    config.weatherJson = ""
                }
            }
        } catch (e: JSONException) {
            config.weatherJson = ""
        }
    }

    private fun refreshCurrentFragment() {
        if (isDestroyed) return
        try {
            // On an empty list, last() throws, and the catch below turns that into a logged no-op.
            when (val fragment = fragments.last()) {
                is MyFragmentHolder -> fragment.refreshEvents()
                else -> if (fragments[0] is MyFragmentHolder) (fragments[0] as MyFragmentHolder).refreshEvents()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    // Need to show animation of show option view
    private fun animateOptionView(isShow: Boolean) {


        // The theme is reapplied only on hiding, and only when config.lastSyncTime no longer
        // matches the value held in this field.
        if (!isShow && lastSyncTime != config.lastSyncTime) {
            applyTheme()
        }

        // Hiding slides the view right by its own width. The listener sets the visibility flags
        // when a show starts and when a hide ends, so the fab stays visible while the view slides
        // out.
        binding.optionView.animate()
            .translationX(if (isShow) 0f else binding.optionView.width.toFloat())
            .setDuration(300)
            .setListener(OptionViewAnimationListener(isShow,this))
    }


    private fun handleIntentExtras(): Boolean {

        val dayCodeToOpen = intent.getStringExtra("day_code") ?: ""
        val viewToOpen = intent.getIntExtra("view_to_open", 0)

        // The extras are removed right after reading, so a second call on the same intent does not
        // open the same day again.
        intent.removeExtra("view_to_open")
        intent.removeExtra("day_code")

        // Only opening a day returns true. The task and event paths return false even when they
        // start an activity.
        if (dayCodeToOpen.length > 0) {
            binding.fab.e()
            // Every value except 6 is saved as the stored view before the day opens.
            if (viewToOpen != 6) {
                config.storedView = viewToOpen
            }
            openFragmentForDay(dayCodeToOpen)
            return true
        }

        // A task id wins over the event extras, and those extras stay in the intent in that case.
        val todayTaskId = intent.getLongExtra("task_id", 0L)
        if (todayTaskId != 0L) {
            startActivity(Intent(this, TaskActivity::class.java).apply {
                putExtra("event_id", todayTaskId)
            })
            return false
        }

        val todayEventId = intent.getLongExtra("event_id", 0L)
        val todayEventTimestamp = intent.getLongExtra("event_occurrence_ts", 0L)
        intent.removeExtra("event_id")
        intent.removeExtra("event_occurrence_ts")

        // Zero is the default for a missing extra, so both the id and the occurrence timestamp
        // must be present.
        if (todayEventId != 0L && todayEventTimestamp != 0L) {
            O()
            startActivity(Intent(this, EventActivity::class.java).apply {
                putExtra("event_id", todayEventId)
                putExtra("event_occurrence_ts", todayEventTimestamp)
            })
        }
        return false
    }

    private fun updateWeatherInFragment(weatherList: ArrayList<DataDailyWeather>) {
        try {
            setWeatherLoaded(true)
            when (val fragment = fragments.last()) {
                is MyFragmentHolder -> fragment.updateWeather (weatherList)
                else -> if (fragments[0] is MyFragmentHolder) (fragments[0] as MyFragmentHolder).updateWeather(
                    weatherList
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun handleCalendarUri() {

        if (intent?.action == Intent.ACTION_VIEW && intent.data != null) {
            val uri = intent.data!!
            // This matches the bare authority or one with a prefix before "@". substringAfter
            // returns the whole string when there is no "@".
            val isCalendarUri = uri.authority == "com.android.calendar" ||
                    uri.authority?.substringAfter("@") == "com.android.calendar"

            if (isCalendarUri) {
                when {
                    // "/events" is checked before "/time", so a path containing both opens the
                    // event.
                    uri.path!!.contains("/events") -> b { openEventFromUri(uri) }
                    uri.path!!.contains("/time") || intent.extras?.getBoolean("DETAIL_VIEW", false) == true -> {
                        val timestamp = uri.pathSegments.last()
                        // showDayAt runs only when a() accepts the last path segment.
                        if (timestamp.a()) {
                            showDayAt(timestamp.toLong())
                        }
                    }
                }
            } else {
                // Any other ACTION_VIEW uri is treated as a file to import.
                importFileFromUri(uri)
            }
        }
    }


    private fun showSyncDialog() {
        SyncCalendarDialog(
            this,
            object : SyncCalendarDialog.dismissListener {
                override fun onDismiss() {
                    // After the sync dialog closes, the location dialog is offered when either the
                    // fine or the coarse permission is missing.
                    if (ContextCompat.checkSelfPermission(
                            this@MainActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            this@MainActivity,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        RequestLocationDialog(
                            this@MainActivity,
                            LocationDecisionListener(this@MainActivity)
                        ).show()
                    }
                }
            },
            ::onSyncDialogDismissed
        ).show()
    }

    private fun openEventFromUri(uri: Uri) {
        // The lookup key is the last path segment prefixed with "%-". A null result shows
        // event_not_found.
        val eventId = eventsDB.getEventIdWithImportId("%-" + uri.lastPathSegment)
        if (eventId != null) {
            O()
            startActivity(Intent(this, EventActivity::class.java).apply {
                putExtra("event_id", eventId)
            })
        } else {
            Y(R.string.event_not_found, 1)
        }
    }

    private fun refreshWeatherPager() {
        if (isDestroyed) return
        // The network is queried only when nothing is held in memory. Otherwise the held list is
        // pushed to the fragment again.
        if (weatherData.size == 0) {
            ApiWrapper.getInstance(this).getWeather5Day(WeatherCallback(this))
        } else {
            updateWeatherInFragment(weatherData)
        }
    }

    private fun onSyncDialogDismissed() {
        val selectedIds = config.selectedCalendarIds
        // Nothing happens when no calendar is selected and sync is already off.
        if (selectedIds.isEmpty() && !config.caldavSync) return

        // caldavSync follows whether any calendar is selected.
        config.caldavSync = selectedIds.isNotEmpty()
        if (selectedIds.isEmpty()) {
            b { deleteSelectedCalendars() }
        } else {
            a0(R.string.syncing)
        }
        // This also runs with an empty selection, so every previously held calendar is removed.
        b { applyCalendarSelection(selectedIds) }
    }

    @SuppressLint("NewApi")
    private fun updateAppShortcuts() {
        val newColor = config.appIconColor
        // Shortcuts are rebuilt only when the icon color changed. lastShortcutColor is written
        // only after the assignment succeeds, so a failure is retried on the next call.
        if (p() && config.lastShortcutColor != newColor) {
            val shortcuts = arrayListOf(createNewEventShortcut(newColor))
            if (config.tasksEnabled) {
                shortcuts.add(createNewTaskShortcut(newColor))
            }
            try {
                H().dynamicShortcuts = shortcuts
                config.lastShortcutColor = newColor
            } catch (ignored: Exception) {
            }
        }
    }

    private fun requestCalendarPermissions() {
        // Launch the permissions launcher with the required permissions
        calendarPermissionLauncher.launch(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) permissions else requiredPermissions)
    }


    private fun deleteSelectedCalendars() {
        for (calId in config.selectedCalendarIds) {
            calDAVHelper.deleteCalendarEvents(calId)
        }
        syncedCalendarsHelper.onCalendarsRemoved(config.selectedCalendarIds)
        scheduleEventTypeLoad()
        refreshUi()
    }

    private fun requestPhoneStatePermission() {
        permissionLauncher.launch(arrayOf(Manifest.permission.READ_PHONE_STATE))
    }

    // Called when the user selects calendars from SyncCalendarDialog
    // If there are any new calendar ids added then we call sync method to fetch  events from those new calendar
    // If calendar id is removed then we remove its events from our database
    private fun applyCalendarSelection(newCalendarIds: ArrayList<Int>) {
        if (newCalendarIds.isNotEmpty()) {
            val existingTypes = eventsHelper.getEventTypes()
                .map { it.getDisplayTitle().lowercase(Locale.getDefault()) }
                .toMutableList()
            val calendars = getSyncedCalDAVCalendars()

            for (cal in calendars) {
                val fullTitle = cal.fullTitle.lowercase(Locale.getDefault())
                // Calendars are matched to event types by lowercased title. Adding the title here
                // stops two calendars with the same title from creating two types in one pass.
                if (fullTitle !in existingTypes) {
                    val eventType = EventType(
                        null,
                        cal.displayName, cal.color,
                        cal.id, cal.displayName, cal.accountName
                    )
                    existingTypes.add(fullTitle)
                    eventsHelper.insertOrUpdateEventType(this, eventType)
                }
            }

            // The refresh runs only when at least one calendar is selected, and onSyncFinished
            // runs when it completes.
            calDAVHelper.refreshCalendars(
                morePermanently = true,
                isSync = true
            ) { onSyncFinished() }
        }


        // remove the calendars that are no longer selected, then store the new ids
        val calendarsToDelete = calendarIds.filter { it !in newCalendarIds }
        for (calId in calendarsToDelete) {
            calDAVHelper.deleteCalendarEvents(calId)
            eventsHelper.getEventTypeByCalendarId(calId)?.let {
                eventsHelper.deleteEventTypes(arrayListOf(it), true)
            }
        }

        // The ids are replaced after the deletions, so the next call compares against this
        // selection.
        calendarIds = newCalendarIds
        syncedCalendarsHelper.onCalendarsRemoved(
            calendarsToDelete as ArrayList<Int>
        )
    }

    private fun loadTodayEvents() {
        // A launch count of 0 marks the first launch.
        val isInitialLoad = config.launchCount == 0
        val eventsHelper = EventsHelper(this)
        // The range runs from 0 up to 23:59:59 today, so items from all earlier days are included
        // along with today's.
        val endOfDay = DateTime().withTime(23, 59, 59, 0)
        val endOfDayEpoch = endOfDay.toEpochSeconds()
        eventsHelper.getEvents(
            fromMS = 0L,
            toMS = endOfDayEpoch
        ) { events -> processLoadedEvents(isInitialLoad, events) }
    }

    private fun onCalldoradoPermissionResult(perms: Map<String, Boolean>) {
        if (perms.isEmpty()) return
        // Only a granted READ_PHONE_STATE matters. The overlay permission is asked for first when
        // missing, and the loop stops at the first match.
        for ((permission, granted) in perms) {
            if (permission == Manifest.permission.READ_PHONE_STATE && granted) {
                if (!Settings.canDrawOverlays(this)) {
                    RequestOverlayDialog(this, OverlayResultListener(this)).show()
                } else {
                    Calldorado.k(this)
                }
                return
            }
        }
    }


    private fun onSyncFinished() {
        a0(R.string.synchronization_completed)
        refreshUi()
    }

    private fun processLoadedEvents(isInitialLoad: Boolean, events: ArrayList<Event>) {
        val incompleteTasks = ArrayList<Event>()
        for (event in events) {
            if (event.isTask() && !event.isTaskCompleted()) {
                incompleteTasks.add(event)
            }
        }
        // Both outcomes are posted with runOnUiThread, so the dialog code runs on the main thread
        // whatever thread delivers the events.
        if (incompleteTasks.isNotEmpty()) {
            runOnUiThread { showTaskNotCompleteDialog(incompleteTasks, isInitialLoad) }
        } else {
            runOnUiThread { handleTaskDialogResult(isInitialLoad) }
        }
    }


    private inner class OptionViewAnimationListener(
        val isShow: Boolean,
        val mAc: MainActivity
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            if (isShow) {
                mAc.isOptionViewVisible = true
                mAc.binding.fab.visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!isShow) {
                mAc.isOptionViewVisible = false
                mAc.binding.fab.visibility = View.GONE
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            // Android still calls onAnimationEnd after a cancel, so the hide flags are applied
            // even then.
            animation.duration = 0
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }

    private class WeatherCallback(private val mAc: MainActivity) :
        RetrofitCallback<ItemWeatherDay?> {

        override fun onSuccess(weatherType: ItemWeatherDay?) {
            weatherType?.let {
                // When data is null, the previous weatherData is kept, but the cache check and the
                // fragment update still run.
                it.data?.let { d -> mAc.weatherData = d.dailyForecasts }
                mAc.clearStaleWeatherCache()
                mAc.updateWeatherInFragment(mAc.weatherData)
            }
        }

        /**
         * Errors are ignored, so the fragment keeps whatever weather it already shows.
         */
        override fun onError(throwable: Throwable?) {}
    }

    // Custom callback for permission handling
    private class LocationDecisionListener(val mAc: MainActivity) :
        RequestLocationDialog.DecisionListener {

        @SuppressLint("MissingPermission")
        override fun onDecision(permissionState: Boolean) {
            // Declining skips the location request but still refreshes weather, from held data or
            // the network.
            if (permissionState) {
                mAc.locationPermissionLauncher.launch(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                )
            } else {
                mAc.refreshWeatherPager()
            }
        }

    }

    private class OverlayResultListener(
        private val mAc: MainActivity
    ) : RequestOverlayDialog.ResultListener {

        override fun onResult(success: Boolean) {
            if (success) {
                Calldorado.k(mAc)
            }
        }

    }
}
