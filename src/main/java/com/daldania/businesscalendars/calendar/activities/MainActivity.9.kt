package com.daldania.businesscalendars.calendar.activities

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Base64
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.simplemobiletools.commons.extensions.hasPermission
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.api.ApiResponseListener
import com.daldania.businesscalendars.calendar.api.ApiWrapper
import com.daldania.businesscalendars.calendar.api.weather.DataHoursWeather
import com.daldania.businesscalendars.calendar.databases.EventsDatabase
import com.daldania.businesscalendars.calendar.databinding.ActivityMainNewUiBinding
import com.daldania.businesscalendars.calendar.dialogs.MyExitAdsUtilsDialog
import com.daldania.businesscalendars.calendar.extensions.calDAVHelper
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.hasLocationPermission
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.updateWidgets
import com.daldania.businesscalendars.calendar.fragments.SettingFragment
import com.daldania.businesscalendars.calendar.fragments.manager.ManagerFragment
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.inappupdate.Constants
import com.daldania.businesscalendars.calendar.inappupdate.InAppUpdateManager
import com.daldania.businesscalendars.calendar.notification.NotificationHelper
import java.nio.charset.StandardCharsets
import org.joda.time.DateTime

class MainActivity : SimpleActivity(), RefreshRecyclerViewListener, InAppUpdateManager.InAppUpdateHandler {
    private var isOptionViewVisible = false
    private var locationClient: FusedLocationProviderClient? = null
    private lateinit var inAppUpdateManager: InAppUpdateManager
    private var exitAdsDialog: MyExitAdsUtilsDialog? = null
    private var settingFragment: SettingFragment? = null
    private lateinit var binding: ActivityMainNewUiBinding
    private var fragments = ArrayList<Fragment>()
    private var isFirstLoad = true
    private var currentDate = ""
    private var currentDateLabel = ""
    private var calendarIds = ArrayList<Int>()
    private var lastFilterText = ""
    private var lastSyncTime = -1L
    private var currentViewType = -1
    private var isAnimationEnabled = true
    private var canRefresh = true
    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    @RequiresApi
    private lateinit var requiredPermissions: Array<String>
    private var isActive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainNewUiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.l()

        // If the running package name differs from this decoded value, the activity is finished.
        val packageName = String(Base64.decode("Y29tLnNtYXJ0Y2FsZW5kYXIuYnVzaW5lc3NjYWxlbmRhcnMuY2FsZW5kYXI=", Base64.DEFAULT), StandardCharsets.UTF_8)
        if (this.packageName != packageName) {
            finish()
        }

        initContext(this)

        logEvent("MAIN_ACTIVITY")

        isAnimationEnabled = config.animationEnabled
        canRefresh = config.refreshEnabled
        currentViewType = config.currentViewType
        lastSyncTime = config.lastSyncTime

        applyTheme()

        clearStaleWeatherCache()

        locationClient = LocationServices.getFusedLocationProviderClient(this)

        setupAds()

        currentDate = Formatter.getDayCode(DateTime())
        currentDateLabel = Formatter.getDayCode(DateTime())

        inAppUpdateManager = InAppUpdateManager.builder(this, 101)!!
        inAppUpdateManager.resumeUpdates(true).mode(Constants.UpdateMode.FLEXIBLE).useCustomNotification(true).checkForAppUpdate()

        // True only when viewType is neither 0 nor 1; updateRefreshState needs it to enable
        // pull-to-refresh.
        this.isFirstLoad = config.viewType != 0 && config.viewType != 1

        // CalDAV sync is turned off if either of these permissions is missing.
        if (!hasPermission(8) || !hasPermission(7)) {
            config.caldavSync = false
        }

        // Snapshot of the synced calendars; onResume compares it with the current setting to
        // detect changes.
        calendarIds = config.getSyncedCalendarIds()

        requestCalendarPermissions()
        requestPhoneStatePermission()

        binding.swipeRefreshLayout.setOnRefreshListener {
            runRefresh(this)
        }

        handleCalendarUri()
        handleIntentExtras()
        applyThemeUi()

        p()
        // CalDAV sync runs only on a fresh start, not when the activity is rebuilt from saved
        // state.
        if (savedInstanceState == null) {
            updateCalDavSync()
        }
        loadTodayEvents()

        // These flags make the alarm and notification scheduling happen once, not on every launch.
        if (!config.taskAlarmScheduled) {
            NotificationHelper.scheduleTaskAlarm(this)
            config.taskAlarmScheduled = true
        }

        if (!config.notificationsScheduled) {
            NotificationHelper.scheduleNextNotifications(this)
            config.notificationsScheduled = true
        }

        setupClickListeners()

        exitAdsDialog = MyExitAdsUtilsDialog(this)
        exitAdsDialog?.create()

        showEventFromIntent()
        requestPushToken(Location("New York"))

        showCreateEventTooltip()

        config.appOpenCount++

        if (hasLocationPermission()) {
            requestLastLocation()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change such as rotation recreates the activity, so the database instance
        // and CalDAV update are left alone then and handled only on real destruction.
        if (!isChangingConfigurations) {
            EventsDatabase.destroyInstance()
            startCalDavUpdate()
        }
    }

    override fun onResume() {
        super.onResume()

        ApiWrapper.getInstance(this)
            .getWeather12Hours(object : ApiResponseListener<ArrayList<DataHoursWeather>> {
                override fun onResponse(response: ArrayList<DataHoursWeather>) {
                    // An empty forecast leaves the current icon unchanged; only the first hour
                    // sets it. Errors are ignored.
                    if (response.size > 0) {
                        binding.imgWeather.setImageResource(
                            Formatter.getWeatherIconResource(response[0].weatherIcon)
                        )
                    }
                }

                override fun onError(anError: String) {

                }
            })

        refreshFragments()

        calDAVHelper.refreshCalendars(this, false) {
            onCalendarsChanged(this, it)
        }

        updateWidgets()

        updateRefreshState()

        updateAppShortcuts()
        // The menu is rebuilt only while the option view is hidden.
        if (!isOptionViewVisible) {
            invalidateOptionsMenu()
        }

        // With no calendars selected and sync off, there is nothing to add or remove.
        val newCalendars = config.getSyncedCalendarIds()
        if (newCalendars.isEmpty() && !config.caldavSync) {
            return
        }

        // Both lists are sorted so the comparison ignores order, e.g. [3, 1] equals [1, 3].
        calendarIds.sort()
        newCalendars.sort()
        if (calendarIds == newCalendars) {
            return
        }

        // Sync follows whether any calendar is selected. With none, the old calendars are removed
        // in the background, and the sync below still runs with the empty list.
        config.caldavSync = newCalendars.isNotEmpty()
        if (newCalendars.isEmpty()) {
            ensureBackgroundThread {
                removeCalendarsAndRefresh(this)
            }
        } else {
            toast(R.string.syncing)
        }
        ensureBackgroundThread {
            syncCalendarEvents(newCalendars, this)
        }
    }

    fun refreshFragments() {
        // Only ManagerFragment instances are refreshed; other fragments are skipped.
        for (fragment in fragments) {
            if (fragment is ManagerFragment) {
                fragment.refreshChildFragments()
            }
        }
    }

    fun refreshUi() {
        runOnUiThread {
            refreshCurrentFragment(this)
        }
    }

    override fun refreshItems() {
        searchEvents(lastFilterText)
        refreshUi()
    }

    fun showOrHideSettingView(isShow: Boolean) {
        // The theme is reapplied when closing only if the sync time changed since onCreate read
        // it.
        if (!isShow && lastSyncTime != config.lastSyncTime) {
            applyTheme()
        }

        // Shown sits at 0; hidden slides left by the full width, e.g. 720 px wide gives -720, over
        // 300 ms.
        binding.settingView.animate()
            .translationX(if (isShow) 0f else -1f * binding.settingView.width.toFloat())
            .setDuration(300L)
            .setListener(ShowOrHideSettingViewListener(isShow,this))
    }

    fun runOnUiSettingsUpdate() {
        runOnUiThread {
            refreshWeatherPager(this)
        }
    }

    fun updateRefreshState() {
        // Nothing is changed while i() returns true.
        if (!binding.swipeRefreshLayout.i()) {
            // Enabled only when CalDAV sync, pull-to-refresh and isFirstLoad are all true.
            binding.swipeRefreshLayout.isEnabled = config.caldavSync && config.pullToRefresh && isFirstLoad
            if (!binding.swipeRefreshLayout.isEnabled && !binding.swipeRefreshLayout.i()) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
