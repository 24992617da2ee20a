/*
 * Runs the app's main screen: it hosts one calendar view fragment, chosen by config.storedView,
 * and lets bottom-bar tabs slide other fragments over it. The fragments list mirrors that stack:
 * openFragmentForDay clears it and puts the calendar holder at index 0, while the meeting, mood,
 * manager and theme tabs append their fragment, so most methods read first() for the calendar and
 * last() for the visible overlay. onCreate applies the theme, requests calendar permissions and
 * reads the launch intent; the permission result leads on to holiday import, the sync dialog and
 * location requests, and a location fix updates the stored coordinates and reloads the weather.
 * Calendar selections, from the sync dialog or noticed in onResume, are compared with calendarIds:
 * new calendars become event types and are refreshed, and dropped ones lose their events. Results
 * from the editor screens share the isActive flag, which alternates between a rating prompt and
 * the purchase dialog.
 */
package com.daldania.businesscalendars.calendar.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Icon
import android.graphics.drawable.LayerDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calldorado.Calldorado
import com.core.adslib.sdk.AdManager
import com.google.android.adslib.R as AdsR
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.simplemobiletools.commons.R as CommonsR
import com.simplemobiletools.commons.extensions.H
import com.simplemobiletools.commons.extensions.O
import com.simplemobiletools.commons.extensions.W
import com.simplemobiletools.commons.extensions.Y
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.areDigitsOnly
import com.simplemobiletools.commons.extensions.a0
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.b
import com.simplemobiletools.commons.extensions.convertToBitmap
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.extensions.f
import com.simplemobiletools.commons.extensions.g0
import com.simplemobiletools.commons.extensions.h
import com.simplemobiletools.commons.extensions.hasPermission
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.helpers.b
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.simplemobiletools.commons.helpers.p
import com.simplemobiletools.commons.helpers.q
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.adapters.EventListAdapter
import com.daldania.businesscalendars.calendar.api.ApiListener
import com.daldania.businesscalendars.calendar.api.ApiResponseListener
import com.daldania.businesscalendars.calendar.api.ApiWrapper
import com.daldania.businesscalendars.calendar.api.theme.ThemeItem
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.api.weather.DataHoursWeather
import com.daldania.businesscalendars.calendar.api.weather.ItemWeatherDay
import com.daldania.businesscalendars.calendar.databases.EventsDatabase
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databases.`object`.EventType
import com.daldania.businesscalendars.calendar.databases.themedatabase.ThemeData
import com.daldania.businesscalendars.calendar.databinding.ActivityMainNewUiBinding
import com.daldania.businesscalendars.calendar.dialogs.ApplyThemeDialog
import com.daldania.businesscalendars.calendar.dialogs.DetailEventBottomDialog
import com.daldania.businesscalendars.calendar.dialogs.IapDialog
import com.daldania.businesscalendars.calendar.dialogs.ImportEventsDialog
import com.daldania.businesscalendars.calendar.dialogs.MyExitAdsUtilsDialog
import com.daldania.businesscalendars.calendar.dialogs.RateNewDialog
import com.daldania.businesscalendars.calendar.dialogs.RequestLocationDialog
import com.daldania.businesscalendars.calendar.dialogs.RequestOverlayDialog
import com.daldania.businesscalendars.calendar.dialogs.SendEmailToPeopleDialog
import com.daldania.businesscalendars.calendar.dialogs.SyncCalendarDialog
import com.daldania.businesscalendars.calendar.dialogs.TaskNotCompleteDialog
import com.daldania.businesscalendars.calendar.dialogs.ThemeChristmasDialog
import com.daldania.businesscalendars.calendar.download.DownloadFile
import com.daldania.businesscalendars.calendar.download.UnzipFile
import com.daldania.businesscalendars.calendar.extensions.calDAVHelper
import com.daldania.businesscalendars.calendar.extensions.canSendPushToken
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventTypesDB
import com.daldania.businesscalendars.calendar.extensions.eventsDB
import com.daldania.businesscalendars.calendar.extensions.eventsDb
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.helpers.FLAG_TASK_COMPLETED
import com.daldania.businesscalendars.calendar.extensions.formatDateTime
import com.daldania.businesscalendars.calendar.extensions.getCalDavCalendars
import com.daldania.businesscalendars.calendar.extensions.getEventListItems
import com.daldania.businesscalendars.calendar.extensions.getFirstDayOfWeek
import com.daldania.businesscalendars.calendar.extensions.getNewEventStartTs
import com.daldania.businesscalendars.calendar.extensions.getSyncedCalDAVCalendars
import com.daldania.businesscalendars.calendar.extensions.hasLocationPermission
import com.daldania.businesscalendars.calendar.extensions.hasPurchased
import com.daldania.businesscalendars.calendar.extensions.isNetworkAvailable
import com.daldania.businesscalendars.calendar.extensions.isPremium
import com.daldania.businesscalendars.calendar.extensions.isProUser
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.prefs
import com.daldania.businesscalendars.calendar.extensions.prepareEventsFile
import com.daldania.businesscalendars.calendar.extensions.initBanner
import com.daldania.businesscalendars.calendar.extensions.syncManager
import com.daldania.businesscalendars.calendar.extensions.syncedCalendarsHelper
import com.daldania.businesscalendars.calendar.extensions.themeDataHelper
import com.daldania.businesscalendars.calendar.extensions.toEpochSeconds
import com.daldania.businesscalendars.calendar.extensions.updateUserLocationIfNeed
import com.daldania.businesscalendars.calendar.extensions.updateWidgets
import com.daldania.businesscalendars.calendar.fragments.DayFragmentHolder
import com.daldania.businesscalendars.calendar.fragments.EventListFragment
import com.daldania.businesscalendars.calendar.fragments.MeetingFragment
import com.daldania.businesscalendars.calendar.fragments.MonthDayFragmentsHolder
import com.daldania.businesscalendars.calendar.fragments.MonthFragmentsHolder
import com.daldania.businesscalendars.calendar.fragments.MyFragmentHolder
import com.daldania.businesscalendars.calendar.fragments.SettingFragment
import com.daldania.businesscalendars.calendar.fragments.ThemeFragment
import com.daldania.businesscalendars.calendar.fragments.WeekFragmentsHolder
import com.daldania.businesscalendars.calendar.fragments.YearFragmentsHolder
import com.daldania.businesscalendars.calendar.fragments.manager.ManagerFragment
import com.daldania.businesscalendars.calendar.fragments.mood.MoodHolderFragment
import com.daldania.businesscalendars.calendar.helpers.EventsHelper
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.helpers.getActivityClass
import com.daldania.businesscalendars.calendar.helpers.iconIds
import com.daldania.businesscalendars.calendar.helpers.shareIntent
import com.daldania.businesscalendars.calendar.inappupdate.Constants
import com.daldania.businesscalendars.calendar.inappupdate.InAppUpdateManager
import com.daldania.businesscalendars.calendar.inappupdate.InAppUpdateStatus
import com.daldania.businesscalendars.calendar.jobs.CalDAVUpdateListener
import com.daldania.businesscalendars.calendar.models.ListEvent
import com.daldania.businesscalendars.calendar.notification.NotificationHelper
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.json.JSONException

class MainActivity : SimpleActivity(), RefreshRecyclerViewListener,
    InAppUpdateManager.InAppUpdateHandler {

    private var hasPendingAction = false
    private var hasPendingRefresh = false
    /**
     * When true, onBackPressed only closes the search, and setWeatherLoaded passes its negation to
     * f() on the weather icon; resetSearchViews sets it back to false.
     */
    var isOptionViewVisible = false
    /**
     * Created in onCreate; until then it is null, which is why every location call on it goes
     * through a safe call.
     */
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Built in setupAds and handed out through getAdManager; it stays null if setupAds has not
     * run.
     */
    private var adManager: AdManager? = null
    /**
     * lateinit: it is built in onCreate, so onUpdateStatus, onUpdateFailed and
     * onCompleteUpdateClick must not be reached before that.
     */
    private lateinit var inAppUpdateManager: InAppUpdateManager

    /**
     * Created and prepared in onCreate; showExitAdsDialog falls back to a fresh dialog while this
     * is still null.
     */
    private var exitAdsDialog: MyExitAdsUtilsDialog? = null
    private var isAdShowing = false

    /**
     * Created once, on the first showSettingView call, and added to frameSettingHolder; later
     * calls only show it again. It is never put into the fragments list.
     */
    private var settingFragment: SettingFragment? = null
    /**
     * Created once by showThemeSettings and added to frameSetting; later calls show it again
     * instead of adding a second copy.
     */
    private var themeFragment: ThemeFragment? = null
    /**
     * True after switching to view 0 (day) and false after view 2 (month); toggleTopView flips it
     * and picks the next view from it.
     */
    private var isDailyTopView = false

    /**
     * Inflated at the start of onCreate; every method that touches views relies on it already
     * being set.
     */
    lateinit var binding: ActivityMainNewUiBinding
    private var isCreateEventTooltipVisible = false // To track if the tooltip is currently shown
    /**
     * Updated by setWeatherLoaded; resetSearchViews passes isVisible && this flag to f() for the
     * weather icon, so the icon's state on leaving search depends on the weather having loaded.
     */
    private var isWeatherLoaded: Boolean = false
    /**
     * Index 0 is the calendar holder put there by openFragmentForDay; overlay tabs append theirs.
     * first() and last() throw NoSuchElementException on an empty list, so callers outside a try
     * block expect openFragmentForDay to have run.
     */
    private var fragments = ArrayList<Fragment>()
    /**
     * Despite the name this gates pull-to-refresh in updateRefreshState. It is true only for
     * stored views other than 0 and 1; for example storedView 2 gives true, storedView 1 gives
     * false.
     */
    private var isFirstLoad = true
    /**
     * Day code of the date the calendar should open on; it is the default argument of
     * openFragmentForDay and is changed by goToToday, showDayAt and intents carrying day_code.
     */
    var currentDayCode = ""
    /**
     * Today's day code, captured once in onCreate; goToToday copies it into currentDayCode.
     */
    private var currentDateLabel = ""
    /**
     * The calendar ids known after the last reconciliation. onResume, onCalendarsSelected and
     * applyCalendarSelection compare a new selection with it to find calendars whose events must
     * be deleted, then replace it.
     */
    private var calendarIds: ArrayList<Int> = ArrayList()
    /**
     * Latest text handed to searchEvents; results that come back for any other text are dropped,
     * and refreshItems runs the search again with it.
     */
    private var lastFilterText = ""
    /**
     * Snapshot of config.lastSyncTime taken by applyTheme and openFragmentForDay; when a side
     * panel is hidden, a differing config value makes the code call applyTheme again.
     */
    private var lastSyncTime = -1L
    /**
     * Snapshot of config.currentViewType from the last fragment opening; showCalendarTab reopens
     * the fragment when the config value has moved away from it.
     */
    private var currentViewType = -1
    /**
     * Snapshot of the animation setting; showCalendarTab reloads the weather and takes a new
     * snapshot when the config value differs.
     */
    private var isAnimationEnabled = true
    /**
     * Snapshot of the refresh setting; a change in config makes showCalendarTab reopen the
     * calendar fragment.
     */
    private var canRefresh = true
    private var colorIds: ArrayList<Int> = ArrayList()
    /**
     * refreshWeatherPager asks the server for a five-day forecast only while this list is empty;
     * otherwise it passes the list straight to the visible fragment.
     */
    var weatherData: ArrayList<DataDailyWeather> = arrayListOf()
    /**
     * Written only by onEventTypesLoaded, which changes it when the filter decision flips.
     */
    private var isEventTypeFilterVisible = false
    private var isLoaded = false
    /**
     * Set in setupSearchView after the query listener is attached; onQueryTextChange searches only
     * while it is true.
     */
    private var isSearchActive = false
    private var isStarted = false
    private var isReady = false
    private var currentText = ""
    private var viewIds = ArrayList<Int>()

    /**
     * Result goes to onAddResult: result code 1412 may open the email dialog, other non-cancelled
     * results run the rate or purchase prompt, and an ADD_MOOD_DATA extra opens the mood tab.
     * getResultLauncher hands the same launcher out.
     */
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAddResult(this, result)
        }

    /**
     * Launched by openTaskChart; its result goes to onChartTimeResult, which opens the manager tab
     * when CHART_TIME_DATA is present.
     */
    private var resultScrollLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onChartTimeResult(this, result)
        }
    /**
     * Used by openNewEvent and by the launcher shortcuts; onScrollResult may then prompt for
     * rating and scroll the day or week view to the returned time.
     */
    private var eventLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onScrollResult(this, result)
        }
    /**
     * On return it checks Settings.canDrawOverlays again and calls Calldorado.k only when the
     * overlay permission is now held.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onOverlayPermissionResult(this, result)
        }
    /**
     * Asks only for READ_PHONE_STATE (requestPhoneStatePermission); the answer goes through the
     * same handler as the calendar request.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onCalldoradoPermissionResult(result)
        }

    /**
     * The weather is reloaded when at least one of the two location permissions was granted, for
     * example coarse granted and fine denied.
     */
    @SuppressLint("MissingPermission")
    private var locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onLocationPermissionResult(permissions)
            // any() on an empty map is false, so a cancelled request reloads nothing.
            if (permissions.any { it.value }) {
                refreshWeatherPager()
            }
        }

    /**
     * Set after the first handled result, so later results switch from the rate dialog to the
     * purchase dialog. Alternates between offering the rate dialog and the IAP dialog.
     */
    private var isActive: Boolean = false

    /**
     * The set for API 33 and later; unlike the older list it also asks for POST_NOTIFICATIONS.
     * requestCalendarPermissions picks between the two lists by SDK level.
     */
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

    /**
     * A single request covers calendar, contacts, phone state and background location; all three
     * handlers below read the same result map.
     */
    @SuppressLint("MissingPermission")
    private val calendarPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onCalendarPermissionsResult(result)

            var storagePermissionGranted = true

            // Neither permission list asks for READ_EXTERNAL_STORAGE, so the map normally lacks it
            // and handleStoragePermission falls back to the current grant state.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                storagePermissionGranted = handleStoragePermission(result)
            }

            // Background location is left out of the check. Example: everything granted except
            // ACCESS_BACKGROUND_LOCATION still refreshes and syncs; a denied READ_CONTACTS shows
            // the toast instead.
            if (result.filterKeys { it != Manifest.permission.ACCESS_BACKGROUND_LOCATION }.all { it.value } && storagePermissionGranted) {
                // All permissions granted
                refreshUi()
                // Starts the calendar sync; the pull-to-refresh handler calls the same method.
                reloadData()
            } else {
                Toast.makeText(this, "Permissions are required", Toast.LENGTH_SHORT).show()
            }
            // READ_PHONE_STATE is part of this same request, so its overlay follow-up is handled
            // here as well.
            onCalldoradoPermissionResult(result)

        }


    // Below API 33 the storage permission is needed too; it counts as held when it was granted earlier.
    private fun handleStoragePermission(result: Map<String, Boolean>) =
        result[Manifest.permission.READ_EXTERNAL_STORAGE] ?: (ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED)

    /**
     * Click handler for the tooltip frame set up in showCreateEventTooltip; it calls a() on the
     * frame and clears the visible flag.
     */
    private fun hideCreateEventTooltip(view: View) {
        binding.frameParentTooltipCreateEvent.a()
        isCreateEventTooltipVisible = false

    }

    /**
     * Click handler for the tooltip itself, bound in showCreateEventTooltip; it does the same work
     * as the frame's handler.
     */
    private fun dismissCreateEventTooltip(view: View) {
        binding.frameParentTooltipCreateEvent.a()
        isCreateEventTooltipVisible = false
    }

    /**
     * z comes from processLoadedEvents and is true only on the first launch (launchCount 0); it is
     * passed on to the dialog's listener unchanged.
     */
    private fun showTaskNotCompleteDialog(listTaskNotComplete: ArrayList<Event>, z: Boolean) {
        TaskNotCompleteDialog(
            this, listTaskNotComplete, CheckTaskNotCompleteListener(this, z)
        ).show()
    }

    /**
     * With a cached last location the fix is used at once; with none, live updates are requested
     * on the main looper and LocationUpdateCallback receives them.
     */
    private fun handleLocationUpdate(result: Location?) {
        var location: Location? = null
        if (result == null) {

            locationClient?.requestLocationUpdates(
                LocationRequest.create(),
                LocationUpdateCallback(Ref.ObjectRef<Location?>().apply { element = location }, this),
                Looper.getMainLooper()
            )
        } else {
            // When prefs().shouldRequestPushToken() is false, the location goes through
            // requestPushToken, which may also call updateLocation once the token step finishes;
            // when it is true the location is stored directly.
            if (!prefs().shouldRequestPushToken()) {
                requestPushToken(result)
            } else {
                updateLocation(result)
            }
        }
    }

    /**
     * ignoreNow is the first-launch flag, so with no unfinished tasks the purchase dialog is
     * offered on every launch except the first.
     */
    private fun handleTaskDialogResult(ignoreNow: Boolean) {
        if (!ignoreNow) {
            this.showIapDialog()
        }
    }

    private fun invokeSuccessCallback(callback: (Any?) -> Unit, o: Any?) {
        callback(o)
    }

    /**
     * Leaves search mode: title back, search widgets and results gone, and the toolbar buttons
     * restored.
     */
    private fun resetSearchViews() {
        binding.linearTopTitle.e()
        binding.searchView.a()
        binding.imgBackSearch.a()
        this.isOptionViewVisible = false
        // isOptionViewVisible was cleared just above, so isVisible is always true here and the
        // toolbar buttons are restored unconditionally.
        val isVisible = !isOptionViewVisible
        binding.searchHolder.a()
        binding.imgGoToday.f(isVisible)
        binding.imgWeather.f(
            isVisible && isWeatherLoaded
        )
        binding.imgThumbChangeView.f(isVisible)
        binding.imgSetting.f(isVisible)
        binding.fab.e()
        binding.imgSearch.e()
        this.isOptionViewVisible = false
    }

    /**
     * Three outcomes. Any permission granted and the stored flag already set: import holidays if
     * not yet imported, show the sync dialog and return. Granted for the first time: set the flag,
     * load local data if not yet loaded and ask for location if it is missing, leaving the sync
     * dialog for a later grant. Nothing granted, or an empty map from a cancelled request: only
     * the location prompt. The pending flag is cleared on every path.
     */
    private fun onCalendarPermissionsResult(permissions: Map<String, Boolean>) {
            when {
                permissions.isNotEmpty() && permissions.any { it.value } -> {
                    if (prefs().isCalendarPermissionGranted) {
                        if (!prefs().isHolidaysImported) ApiWrapper.getInstance(this)
                            .getLocal(CalendarHolidayListener(this))
                        showSyncDialog()
                        prefs().setPermissionPending(false)
                        return
                    }
                    prefs().isCalendarPermissionGranted = true
                    if (!prefs().isLocalLoaded) ApiWrapper.getInstance(this)
                        .getLocal(CalendarHolidaySaveListener(this))

                    val hasFineLocation = ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

                    val hasCoarseLocation = ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

                    // The dialog appears when either location permission is missing, for example
                    // coarse granted but fine denied.
                    if (!hasFineLocation || !hasCoarseLocation) {
                        RequestLocationDialog(
                            this, CalendarLocationListener(this)
                        ).show()
                    }
                }

                else -> {
                    val hasFineLocation = ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

                    val hasCoarseLocation = ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

                    if (!hasFineLocation || !hasCoarseLocation) {
                        RequestLocationDialog(
                            this, CalendarLocationRetryListener(this)
                        ).show()
                    }
                }
            }
            // Also reached after the first-grant branch; the early return above clears the flag
            // itself.
            prefs().setPermissionPending(false)
    }

    /**
     * Called from onDestroy; it starts the CalDAV update only when q() holds and prefs report the
     * calendars as not yet synced.
     */
    private fun startCalDavUpdate() {
        if (q() && !prefs().isCalDavSynced()) {
            CalDAVUpdateListener().start(applicationContext)
        }
    }

    /**
     * Resets every bottom-bar icon and label to one colour. Callers then paint the chosen tab with
     * R.color.c, so this must run before that step or it would wipe the highlight.
     */
    private fun applyToolbarColors() {
        arrayOf(
            binding.imgBottomCalendar, binding.imgBottomManager, binding.s, binding.imgBottomSpecial
        ).forEach { it.a(ContextCompat.getColor(this, CommonsR.color.a)) }

        arrayOf(
            binding.txtBottomCalendar,
            binding.tvBottomManager,
            binding.txtBottomTheme,
            binding.g0,
            binding.tvBottomSpecial
        ).forEach { it.setTextColor(ContextCompat.getColor(this, CommonsR.color.a)) }
    }

    /**
     * Access is re-checked through hasLocationPermission() instead of reading grantResults, so the
     * outcome depends only on the current permission state.
     */
    private fun onLocationPermissionResult(grantResults: Map<String, Boolean>) {

        // The when has one branch, so when permission is still missing nothing happens here; the
        // launcher lambda decides about the weather separately.
        when {
            hasLocationPermission() -> {
                locationClient?.lastLocation?.addOnSuccessListener { location ->
                    handleLocationUpdate(location)
                }
            }
        }
    }

    /**
     * file URIs are imported from their path. content URIs are first copied into the file from
     * prepareEventsFile, because the import dialog takes a path. Any other scheme goes to a0 with
     * an error string.
     */
    private fun importFileFromUri(uri: Uri) {
        when (uri.scheme) {
            "file" -> showImportDialog(uri.path!!)
            "content" -> {
                val tempFile = prepareEventsFile()
                // No temporary file could be prepared, so there is nothing to copy into and the
                // import stops.
                if (tempFile == null) {
                    a0(CommonsR.string.f0)
                    return
                }

                try {
                    val inputStream = contentResolver.openInputStream(uri)
                    // openInputStream can return null; the !! then throws, and the catch below
                    // passes the exception to W.
                    inputStream!!.use {
                        FileOutputStream(tempFile).use { out -> inputStream.copyTo(out) }
                    }
                    showImportDialog(tempFile.absolutePath)
                } catch (e: Exception) {
                    W(e)
                }
            }

            else -> a0(CommonsR.string.y)
        }
    }

    /**
     * Downloads a fixed Christmas theme package, unzips it next to itself, stores the theme and
     * background paths and offers the apply dialog. Without a network only a toast is shown; a
     * download error or an IllegalStateException opens the theme settings instead.
     */
    private fun downloadChristmasTheme() {
        try {
            val itemTheme = ThemeItem(
                501,
                "XM_01",
                "daldania/deco/dark/christmas/christmas_01/demo_01.webp",
                "daldania/deco/dark/christmas/christmas_01/theme_01.webp",
                "daldania/deco/dark/christmas/christmas_01/bg_01.webp",
                "daldania/deco/dark/christmas/christmas_01/Archive.zip",
                "#354E5F",
                "#FFD600",
                true,
                false,
                false
            )
            if (!isNetworkAvailable(this)) {
                Toast.makeText(this, getString(R.string.q), Toast.LENGTH_SHORT).show()
                return
            }
            // Local files live under filesDir, with the trailing separator so that relative asset
            // paths can be appended directly.
            val folder = filesDir.absolutePath + File.separator
            // itemTheme.zip is a relative path, so the local file mirrors the remote layout under
            // filesDir, e.g. filesDir/daldania/deco/dark/christmas/christmas_01/Archive.zip.
            val zipFile = folder + itemTheme.zip
            val downloadTask = DownloadFile(zipFile, this, true, object : DownloadFile.PostDownload {
                override fun onDownloaded(fd: File?) {
                    // The archive is extracted into the zip's own folder, so its contents sit
                    // beside Archive.zip.
                    UnzipFile(this@MainActivity, fd, fd?.parentFile?.absolutePath, "Christmas", object : UnzipFile.UnzipListener{
                        override fun onUnzipComplete() {
                            downloadDone(this@MainActivity, itemTheme, folder)
                        }

                    }).unzip()
                }

                override fun onError() {
                    showThemeSettings()
                }

                // Saves ThemeData with the id and the full local theme and background paths, then
                // shows the apply dialog with the demo image taken from christmasThemeRoot rather
                // than from the local folder.
                private fun downloadDone(context: MainActivity, item: ThemeItem, folder: String) {
                    themeDataHelper(context).insertOrUpdate(
                        ThemeData(item.id, folder + item.theme, folder + item.background, true), context
                    ) {
                        onThemeSaved(it)
                    }
                    ApplyThemeDialog(
                        context,
                        context.config.christmasThemeRoot + item.demo,
                        ThemeApplyListener(context, folder, item)
                    ).show()
                }
                private fun onThemeSaved(id: Long?) {

                }

            })
            // The same relative zip path is appended to christmasThemeRoot for the remote URL,
            // which keeps remote and local layouts aligned.
            downloadTask.execute(config.christmasThemeRoot + itemTheme.zip)
        } catch (e: IllegalStateException) {
            showThemeSettings()
        }
    }

    /**
     * -1 means no default event type. On a background thread the stored id is looked up: if it
     * exists its colour is cached in config; if not, the id is reset to -1 and the method calls
     * itself again, which then returns at once because the id is now -1.
     */
    private fun scheduleEventTypeLoad() {
        if (config(this).defaultEventTypeId != -1L) {
            ensureBackgroundThread {
                val eventType = eventTypesDB(this).getEventTypeWithId(config(this).defaultEventTypeId)
                if (eventType != null) {
                    config(this).defaultEventTypeColor = eventType.color
                } else {
                    config(this).defaultEventTypeId = -1L
                    scheduleEventTypeLoad()
                }
            }
        }
    }

    /**
     * Week view needs the first day of the week and year view needs only the year, while the other
     * views take the day code as it is; null stays null, so openFragmentForDay falls back to
     * today.
     */
    private fun convertDayCode(d: String?): String? {
        // An 8-character day code is turned into the start of the first day of its week in week
        // view, or into its year in year view. Any other view or code is returned unchanged.
        return if (config(this).storedView == 1 && d != null && d.length == 8) {
            val dateTime = Formatter.parseDayCode(d)
            getFirstDayOfWeek(this, dateTime)
        } else if (config(this).storedView == 3 && d != null && d.length == 8) {
            Formatter.getYear(d)
        } else {
            d
        }
    }

    // Stored view type: 0 day, 1 week, 2 month, 3 year, 4 event list
    private fun createFragmentHolder(): MyFragmentHolder {
        // Any value outside 0 to 4, including 5, gives a MonthFragmentsHolder.
        return when (config(this).storedView) {
            0 -> DayFragmentHolder()
            1 -> WeekFragmentsHolder()
            2 -> MonthFragmentsHolder()
            3 -> YearFragmentsHolder()
            4 -> EventListFragment()
            else -> MonthFragmentsHolder()
        }
    }

    /**
     * Builds the shortcut icon by tinting the background layer of a layered drawable with
     * iconColor and turning the result into a bitmap. The fixed id new_event lets a later build
     * replace this shortcut, and the action is what handleIntentExtras matches to open the editor.
     */
    @SuppressLint("NewApi")
    private fun createNewEventShortcut(iconColor: Int): ShortcutInfo {
        val newEvent = getString(R.string.E0)
        val drawable =
            ContextCompat.getDrawable(this, R.drawable.Z1) as LayerDrawable
        val background = drawable.findDrawableByLayerId(R.id.Yb)
        background.applyColorFilter(iconColor)
        val bmp = drawable.convertToBitmap()

        val intent = Intent(this, FirstActivity::class.java)
        intent.action = "shortcut_new_event"
        return ShortcutInfo.Builder(this, "new_event")
            .setShortLabel(newEvent)
            .setLongLabel(newEvent)
            .setIcon(Icon.createWithBitmap(bmp))
            .setIntent(intent)
            .build()
    }

    @SuppressLint("NewApi")
    private fun createNewTaskShortcut(iconColor: Int): ShortcutInfo {
        // Same construction as the new-event shortcut, with its own drawable, layer, id new_task
        // and action shortcut_new_task.
        val newTask = getString(R.string.F0)
        val drawable =
            ContextCompat.getDrawable(this, R.drawable.a2) as LayerDrawable
        val background = drawable.findDrawableByLayerId(R.id.Zb)
        background.applyColorFilter(iconColor)
        val bmp = drawable.convertToBitmap()
        val intent = Intent(this, FirstActivity::class.java)
        intent.action = "shortcut_new_task"
        return ShortcutInfo.Builder(this, "new_task")
            .setShortLabel(newTask)
            .setLongLabel(newTask)
            .setIcon(Icon.createWithBitmap(bmp))
            .setIntent(intent)
            .build()
    }

    /**
     * All five view icons and labels are first reset to CommonsR.color.a, then one is painted with
     * R.color.c: 0 to 3 pick day, week, month or year, and every other value, 4 included, picks
     * the event list.
     */
    private fun highlightSelectedView(view: Int) {
        val mImageViews = arrayOf(
            binding.imgViewDaily,
            binding.imgViewWeekly,
            binding.imgViewMonthly,
            binding.imgViewYearly,
            binding.imgViewEvent,
        )

        for (mImageView in mImageViews) {
            mImageView.a(ContextCompat.getColor(this, CommonsR.color.a))
        }

        val mTextViews = arrayOf(
            binding.tvDaily,
            binding.tvWeekly,
            binding.tvMonthly,
            binding.tvYearly,
            binding.tvEvent,
        )

        for (mTextView in mTextViews) {
            mTextView.setTextColor(ContextCompat.getColor(this, CommonsR.color.a))
        }

        when (view) {
            0 -> {
                binding.tvDaily.setTextColor(ContextCompat.getColor(this, R.color.c))
                binding.imgViewDaily.a(ContextCompat.getColor(this, R.color.c))
            }
            1 -> {
                binding.tvWeekly.setTextColor(ContextCompat.getColor(this, R.color.c))
                binding.imgViewWeekly.a(ContextCompat.getColor(this, R.color.c))
            }
            2 -> {
                binding.tvMonthly.setTextColor(ContextCompat.getColor(this, R.color.c))
                binding.imgViewMonthly.a(ContextCompat.getColor(this, R.color.c))
            }
            3 -> {
                binding.tvYearly.setTextColor(ContextCompat.getColor(this, R.color.c))
                binding.imgViewYearly.a(ContextCompat.getColor(this, R.color.c))
            }
            else -> {
                binding.tvEvent.setTextColor(ContextCompat.getColor(this, R.color.c))
                binding.imgViewEvent.a(ContextCompat.getColor(this, R.color.c))
            }
        }
    }

    /**
     * Queries shorter than two characters are not sent: the empty-state branch runs instead.
     * Longer ones search asynchronously and build a fresh adapter for each answer.
     */
    private fun searchEvents(text: String) {
        lastFilterText = text
        if (text.length >= 2) {
            binding.searchPlaceholder2.e()
            eventsHelper.findEventsByText(text, this) { searchedText, events ->
                // Ignore results of an outdated query
                if (searchedText == lastFilterText) {
                    binding.searchResultsList.f(events.isNotEmpty())
                    binding.linearNoItemSearch.f(events.isEmpty())
                    binding.searchPlaceholder.f(events.isEmpty())
                    val listItems = getEventListItems(events)
                    binding.searchPlaceholder2.b(events.isEmpty())

                    val eventListAdapter = EventListAdapter(
                        activity = this,
                        listItems = listItems,
                        allowLongClick = true,
                        listener = null,
                        refreshRecyclerViewListener = this,
                        recyclerView = binding.searchResultsList,
                        itemClick = {
                            if (it is ListEvent) {
                                // getActivityClass picks the screen by isTask; the item's id goes
                                // along as event_id.
                                Intent(applicationContext, getActivityClass(it.isTask)).apply {
                                    putExtra("event_id", it.id)
                                    startActivity(this)
                                }
                            }
                        },
                    )

                    binding.searchResultsList.adapter = eventListAdapter
                }
            }
        } else {
            binding.searchPlaceholder2.e()
            binding.searchPlaceholder.a()
            binding.linearNoItemSearch.e()
            binding.searchResultsList.a()
        }
    }

    /**
     * Picks a place name by reverse geocoding, then stores the position rounded to two decimals
     * and sends it to the server when updateUserLocationIfNeed says it has changed. Geocoder
     * failures are caught, so the coordinate step still runs.
     */
    fun updateLocation(location: Location) {
        try {
            val geocoder = Geocoder(this, Locale.getDefault())
            // Asks for up to five addresses and then keeps the nearest, since the first result is
            // not guaranteed to be closest.
            val addresses: List<Address>? = geocoder.getFromLocation(
                location.latitude,
                location.longitude,
                5
            )

            if (addresses != null && addresses.isNotEmpty()) {
                var nearestAddress: Address = addresses[0]
                // -1.0 marks "no distance yet", so the first address is always taken before any
                // comparison.
                var minDist = -1.0
                for (fromLocation in addresses) {
                    // An address without latitude or longitude counts as zero difference on that
                    // axis, which can make it look closer than it is.
                    val latitudeDiff = if (fromLocation.hasLatitude()) Math.abs(
                        fromLocation.latitude - location.latitude,

                        ) else 0.0
                    val longitudeDiff = if (fromLocation.hasLongitude()) Math.abs(
                        fromLocation.longitude - location.longitude)
                    else 0.0
                    // Distance is measured in plain degrees, which is enough to rank the few
                    // candidates against each other.
                    val curDist = Math.sqrt(
                        latitudeDiff * latitudeDiff + longitudeDiff * longitudeDiff)
                    if (minDist == -1.0 || minDist > curDist) {
                        nearestAddress = fromLocation
                        minDist = curDist
                    }
                }

                // subAdminArea may be null, and it is stored as it is.
                config.locationName = nearestAddress.subAdminArea
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // This Location carries only the stored coordinates for the comparison; its provider name
        // plays no part.
        val locationOld = Location("")
        locationOld.latitude = config.userLatitude.toDouble()
        locationOld.longitude = config.userLongitude.toDouble()

        // Rounded to two decimals by scaling: a longitude of 105.8342 gives 10583.42, rounds to
        // 10583, and becomes 105.83 below.
        val longitude = (location.longitude * 100).roundToInt()
        val latitude = (location.latitude * 100).roundToInt()

        val longitudeFloat = longitude / 100f
        val latitudeFloat = latitude / 100f

        // The comparison uses the unrounded new fix against the stored, already rounded position.
        val needUpdateLocation = updateUserLocationIfNeed(location, locationOld)
        if (needUpdateLocation) {
            config.userLatitude = latitudeFloat
            config.userLongitude = longitudeFloat
            val apiWrapper = ApiWrapper.getInstance(this)
            apiWrapper.updateUserPosition(latitudeFloat.toString(), longitudeFloat.toString(), object : ApiListener {
                override fun onSuccess(response: String?) {
                    // On success the weather is reloaded on the UI thread for the new position;
                    // failures are ignored.
                    runOnUiSettingsUpdate()
                }

                override fun onFail(error: String?) {
                }
            })
        }
    }

    /**
     * Switches the calendar between views 0 to 4. config.storedView must be written before
     * openFragmentForDay, because the holder type and its arguments are both read from it.
     * isClickView only controls logging.
     */
    private fun setCalendarView(view: Int, isClickView: Boolean = false) {
        // An event list being replaced is told that it is hidden first; the size check keeps
        // first() from throwing on an empty list.
        if (fragments.size > 0 && fragments.first() is EventListFragment) {
            (fragments.first() as EventListFragment).onViewHidden()
        }

        if (isClickView) {
            val logEvent = when (view) {
                0 -> "MAIN_SELECT_VIEW_DAILY"
                1 -> "MAIN_SELECT_VIEW_WEEKLY"
                2 -> "MAIN_SELECT_VIEW_MONTHLY"
                3 -> "MAIN_SELECT_VIEW_YEARLY"
                else -> "MAIN_SELECT_VIEW_LIST_EVENT"
            }
            logEvent(logEvent)
        }

        // Only the day and month views change the top-mode icon and flag; the others leave both as
        // they were.
        if (view == 0) {
            isDailyTopView = true
            binding.imgViewTopMode.setImageResource(R.drawable.M0)
        }

        if (view == 2) {
            isDailyTopView = false
            binding.imgViewTopMode.setImageResource(R.drawable.H1)
        }

        binding.fab.e()
        config.storedView = view
        // Opens on currentDayCode, so a date set by goToToday carries over to the next view switch.
        openFragmentForDay(currentDayCode)
        updateRefreshState()
        highlightSelectedView(view)
    }

    /**
     * Resets currentDayCode so the next view switch also opens on that day, then lets each
     * calendar holder in the list jump on its own; other fragment types are skipped.
     */
    private fun goToToday() {
        logEvent("MAIN_GO_TODAY")
        currentDayCode = currentDateLabel
        fragments.forEach {
            if (it is MyFragmentHolder) {
                it.goToToday()
            }
        }
    }

    /**
     * The AdManager is bound to this activity's lifecycle; the banner unit id comes from
     * config.homeBannerAdId.
     */
    private fun setupAds() {
        val manager = AdManager(this, lifecycle, "MainActivity")
        adManager = manager
        initBanner(manager, binding.viewBannerHome, binding.flAds, config.homeBannerAdId)
    }

    /**
     * Does nothing unless canSendPushToken() holds; the token arrives asynchronously in
     * onRegTokenComplete together with the location passed here, which may be null.
     */
    fun requestPushToken(location: Location?) {
        if (canSendPushToken()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                onRegTokenComplete(location, task)
            }
        }
    }

    /**
     * Wires every button of the main layout; it needs binding, so onCreate calls it after
     * inflating.
     */
    private fun setupClickListeners() {
        binding.apply {
            viewHome.setOnClickListener { onHomeClick(this@MainActivity, it) }
            viewCalendar.setOnClickListener { showCalendarTab() }
            viewMood.setOnClickListener { showMoodView() }
            viewSetting.setOnClickListener { showThemeSettings() }
            viewMeeting.setOnClickListener { showMeetingTab() }
            viewAllEvents.setOnClickListener { onAllEventsClick(it) }
            fabAddEvent.setOnClickListener { onAddEventClick(it) }
            imFabEvent.setOnClickListener { onAddTaskClick(it) }

            tabFirstView.setOnClickListener { onFirstViewClick(it) }
            tabSecondView.setOnClickListener { onSecondViewClick(it) }
            tabThirdView.setOnClickListener { onThirdViewClick(it) }
            tabFourthView.setOnClickListener { onFourthViewClick(it) }
            tabFifthView.setOnClickListener { onFifthViewClick(it) }
            btnBottom.setOnClickListener { onBottomButtonClick(it) }

            imToday.setOnClickListener { onTodayClick(this@MainActivity, it) }
            btnSearch.setOnClickListener { onSearchClick(this@MainActivity, it) }
            btnMenu.setOnClickListener { onMenuClick(this@MainActivity, it) }
            imSearch.setOnClickListener { onSearchIconClick(this@MainActivity, it) }
            imgWeather.setOnClickListener { onWeatherIconClick(this@MainActivity, it) }
            btnProBanner.setOnClickListener { onProBannerClick(this@MainActivity, it) }
            imCloseIapAnim.setOnClickListener { onCloseIapClick(this@MainActivity, it) }
        }
    }

    /**
     * Both a network connection and a successful token task are needed. The first time, the token
     * is registered and RegTokenListener receives the location; after that, a known location is
     * stored directly. A null location, as from onCreate, ends here.
     */
    private fun onRegTokenComplete(location: Location?, task: Task<String>) {
        if (isNetworkAvailable() && task.isSuccessful) {
            if (!config.isTokenInserted()) {
                ApiWrapper.getInstance(this).insertToken(task.result, "1.0", "Android", RegTokenListener(this, location))
            } else if (location != null) {
                try {
                    updateLocation(location)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Opens the manager tab with -1 as its time argument.
     */
    private fun onAllEventsClick(view: View) {
        showManageView(-1L)
    }

    /**
     * Called with false, the weather icon gets a(); called with true, its state follows the search
     * mode through f(!isOptionViewVisible).
     */
    fun setWeatherLoaded(isLoaded: Boolean) {
        isWeatherLoaded = isLoaded
        if (!isLoaded) {
            binding.imgWeather.a()
        } else {
            binding.imgWeather.f(!isOptionViewVisible)
        }
    }

    /**
     * Prepares the main screen in onCreate: swaps the add buttons during the Christmas period,
     * opens the default calendar view, picks today's icon, may offer the Christmas theme and sets
     * up the purchase animation and its close icon colour.
     */
    private fun applyThemeUi() {
        binding.apply {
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

            // Opening the default view here fills the fragments list, which later click handlers
            // read with first() and last().
            setCalendarView(config.getDefaultView())
            // DAY_OF_MONTH runs from 1 to 31 and is used directly as the index, so iconIds[0] is
            // never used and entry 31 must exist.
            imToday.setImageResource(iconIds[Calendar.getInstance().get(Calendar.DAY_OF_MONTH)])

            // The dialog is offered only when it has not been shown before, the date is in the
            // Christmas period and the theme is not already applied.
            if (!config.wasChristmasThemeShown() && config.isChristmasPeriod() && !config.isChristmasThemeApplied()) {
                ThemeChristmasDialog(this@MainActivity, object : ThemeChristmasDialog.ApplyChristmasThemeListener {
                    override fun onApply() {
                        downloadChristmasTheme()
                    }
                }).show()
            }

            if (!isPremium()) {
                // Non-premium users: the animation frame gets b() with whether the shown count has
                // reached its limit; premium users get a() instead.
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

    /**
     * shareIntent is cleared right after launch, so the email dialog in onAddResult for result
     * 1412 appears only if the editor set shareIntent again.
     */
    private fun onAddEventClick(view: View) {
        logEvent("MAIN_ADD_EVENT_OR_TASK")

        settingsLauncher.launch(Intent(this, CreateEventOrTaskActivity::class.java))
        shareIntent = null
    }

    private fun runRefreshCurrentFragment() {
        refreshCurrentFragment()
    }

    /**
     * Does the same as onAddEventClick; the editor screen serves both events and tasks.
     */
    private fun onAddTaskClick(view: View) {
        logEvent("MAIN_ADD_EVENT_OR_TASK")

        settingsLauncher.launch(Intent(this, CreateEventOrTaskActivity::class.java))
        shareIntent = null
    }

    private fun onCompleteUpdateClick(dialog: DialogInterface, which: Int) {
        inAppUpdateManager.completeUpdate()
    }

    /**
     * The five view tabs map to views 0 to 4 and pass isClickView = true, so each switch is
     * logged.
     */
    private fun onFirstViewClick(view: View) = setCalendarView(0, true)

    // The filter is shown when there is more than one event type or nothing is filtered yet
    private fun onEventTypesLoaded(eventTypes: ArrayList<EventType>) {
        val showFilter = eventTypes.size > 1 || config.displayEventTypes.isEmpty()
        if (showFilter != isEventTypeFilterVisible) {
            isEventTypeFilterVisible = showFilter
        }
    }

    private fun onSecondViewClick(view: View) = setCalendarView(1, true)

    /**
     * Runs on a background thread from onResume when no calendar is synced any more: removes each
     * synced calendar's CalDAV events and their rows, checks the default event type again and
     * posts a UI refresh.
     */
    private fun removeSyncedCalendars() {
        config.getSyncedCalendarIds().forEach {
            calDAVHelper.deleteCalDAVCalendarEvents(it)
        }
        eventsDb.deleteEventsWithCalendarIds(config.getSyncedCalendarIds())
        scheduleEventTypeLoad()
        refreshUi()
    }

    private fun onThirdViewClick(view: View) = setCalendarView(2, true)

    /**
     * Reconciles a new calendar selection. Each CalDAV calendar whose lower-cased full title
     * matches no existing event type title gets a new event type, then the calendars are
     * refreshed. Calendars that were known but are no longer selected lose their events and their
     * event type. Example: known [3, 5], new [5, 7] removes calendar 3.
     */
    private fun onCalendarsSelected(newCalendarIds: ArrayList<Int>) {
        if (newCalendarIds.isNotEmpty()) {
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
                    // The title is added at once, so a second calendar with the same lower-cased
                    // full title in this pass does not create a second event type.
                    existingTitles.add(fullTitle.lowercase(Locale.getDefault()))
                    eventsHelper.insertOrUpdateEventType(this, eventType)
                }
            }
            // The refresh waits for awaitCalendarSync before it starts.
            awaitCalendarSync { refreshCalDAVCalendars() }
        }

        val removedCalendarIds = calendarIds.filter { !newCalendarIds.contains(it) }
        removedCalendarIds.forEach {
            calDAVHelper.deleteCalDAVCalendarEvents(it)
            val eventType = eventsHelper.getEventTypeWithCalDAVCalendarId(it)
            if (eventType != null) {
                eventsHelper.deleteEventTypes(arrayListOf(eventType), true)
            }
        }
        // Removed ids are deleted from the events table in one call, after the per-calendar
        // cleanup.
        eventsDb.deleteEventsWithCalendarIds(removedCalendarIds)
        scheduleEventTypeLoad()
        // Becomes the baseline for the next comparison in onResume.
        calendarIds = newCalendarIds
    }

    private fun onFourthViewClick(view: View) = setCalendarView(3, true)

    private fun refreshCalDAVCalendars() {
        // Both flags are true here; the completion callback shows a message and refreshes the UI.
        calDAVHelper.refreshCalendars(true, true) { onCalendarsRefreshed() }
    }

    private fun onFifthViewClick(view: View) = setCalendarView(4, true)

    private fun onCalendarsRefreshed() {
        a0(R.string.calendars_synced)
        refreshUi()
    }

    private fun onBottomButtonClick(view: View) {
        showSettingView()
    }


    /**
     * timestamp is in milliseconds and is divided by 1000 for the day code, e.g. 86 400 000
     * becomes 86 400 seconds. The stored view is not changed, so the day opens in whatever view is
     * current.
     */
    private fun showDayAt(timestamp: Long) {
        val day = Formatter.getLocalDayCode(timestamp / 1000)
        binding.d.e()
        config.lastSelectedTab = 0
        currentDayCode = day
        openFragmentForDay(day)
    }

    // region Search
    private fun setupSearchView() {
        // Search field and back button colours follow config.isDarkTheme: R.color.G when dark,
        // R.color.M when light.
        binding.searchView.requestFocus()
        binding.imgBackSearch.background.a(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) {
                    R.color.G
                } else {
                    R.color.M
                }
            )
        )
        binding.searchView.background.a(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) {
                    R.color.G
                } else {
                    R.color.M
                }
            )
        )
        binding.Z.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.Q))
        binding.a0.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.Q))
        // Get the SearchView and set the searchable configuration
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        binding.apply {
            // Assumes current activity is the searchable activity
            searchView.setIconifiedByDefault(false); // Do not iconify the widget; expand it by default

            searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
            searchView.isSubmitButtonEnabled = false
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                // isSearchActive is set only at the end of this setup, so text changes fired while
                // the widget is being configured do not start a search.
                override fun onQueryTextChange(newText: String): Boolean {
                    if (isSearchActive) {
                        searchEvents(newText)
                    }
                    return true
                }
            })
            // search_src_text is the id of AppCompat's SearchView text field; !! throws if the
            // layout has no such child.
            val searchAutoComplete = searchView
                .findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)!!

            this@MainActivity.g0(searchAutoComplete)
            searchAutoComplete.setTextColor(ContextCompat.getColor(this@MainActivity, if (config.isDarkTheme) R.color.C else R.color.b))
            searchAutoComplete
                .setHintTextColor(ContextCompat.getColor(this@MainActivity, if (config.isDarkTheme) R.color.C else R.color.b))
            searchAutoComplete.isCursorVisible = true
            searchAutoComplete.requestFocus()
            searchAutoComplete.e()
        }


        binding.searchView.findViewById<View>(androidx.appcompat.R.id.search_button)!!.a()
        val v = binding.searchView.findViewById<View>(androidx.appcompat.R.id.search_edit_frame)!!
        v.e()

        binding.searchView.requestFocus()

        logEvent("MAIN_SEARCH")

        binding.linearTopTitle.a() // hide top title
        binding.searchView.e() // show search view
        binding.imgBackSearch.e() // show back button

        // Set after the listener is attached, and it is not cleared when leaving search.
        isSearchActive = true
        binding.searchHolder.e() // show search holder
        binding.imgGoToday.a() // hide go-to-today button
        binding.imgWeather.a() // hide weather button

        binding.d.a() // hide action button

        binding.y.a()
        binding.x.a()

        binding.B.a()

        // An empty query resets lastFilterText and runs the short-query branch, so no old results
        // are shown.
        searchEvents("")
    }
    // endregion

    // region Click Handlers
    private fun onTodayClick(activity: MainActivity, view: View) {
        // fragments[0] is the calendar holder. Day view compares the selected date at midnight
        // with today at midnight; month view compares only the month number, so the same month of
        // another year also counts as today.
        val isViewToday = if (activity.fragments[0] is DayFragmentHolder) {
            val d = ((activity.fragments[0] as DayFragmentHolder).getSelectedDateTime())
                ?.withTime(0, 0, 0, 0)

            (d?.millis == DateTime().withTime(0, 0, 0, 0).millis)
        } else if (activity.fragments[0] is MonthFragmentsHolder) {
            ((activity.fragments[0] as MonthFragmentsHolder).getCurrentDateTime())?.monthOfYear == DateTime().monthOfYear
        } else {
            false
        }

        if (isViewToday.not()) {
            goToToday()
            return
        }

        goToToday()
    }

    private fun onSearchClick(activity: MainActivity, view: View) {
        activity.setupSearchView()
    }

    private fun onMenuClick(activity: MainActivity, view: View) {
        activity.toggleTopView()
    }

    private fun onHomeClick(activity: MainActivity, view: View) {
        activity.refreshCurrentFragment()
    }

    /**
     * imSearch ends search mode, while btnSearch opens it.
     */
    private fun onSearchIconClick(activity: MainActivity, view: View) {
        activity.resetSearchViews()
    }


    private fun onWeatherIconClick(activity: MainActivity, view: View) {
        activity.logEvent("MAIN_OPEN_WEATHER_BY_ICON")
        activity.openWeather(0)
    }



    private fun onProBannerClick(activity: MainActivity, view: View) {
        activity.logEvent("MAIN_OPEN_IAP_BY_ANIM")
        val intent = Intent(activity, ProActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Each close increments iapAnimCounter; showCalendarTab passes whether it has reached
     * iapAnimThreshold to b() on the animation frame.
     */
    private fun onCloseIapClick(activity: MainActivity, view: View) {
        val config = activity.config
        config.iapAnimCounter = config.iapAnimCounter + 1
        activity.logEvent("MAIN_CLOSE_IAP_ANIM")
        activity.binding.flAnimIap.a()
    }
    // endregion

    // region showViews
    private fun showCalendarTab() {
        // Going back to the calendar tab: the purchase animation is handled for non-pro users,
        // both side panels are hidden, the calendar tab is highlighted, and the fragment is
        // reopened only when a relevant setting changed.
        if (isProUser().not()) {
            binding.flAnimIap.b(
                config.iapAnimCounter >= config.iapAnimThreshold
            )

        } else {
            binding.flAnimIap.a()
        }

        applyToolbarColors()
        showOrHideSettingView(false)
        animateOptionView(false)

        logEvent("MAIN_VIEW_CALENDAR")

        binding.imgBottomCalendar.a(ContextCompat.getColor(this, R.color.c))
        binding.txtBottomCalendar.setTextColor(ContextCompat.getColor(this, R.color.c))


        // openFragmentForDay takes fresh snapshots of view type and refresh setting, so a changed
        // setting reopens the fragment once. If only the animation setting changed, the weather is
        // reloaded and that snapshot taken here instead.
        if (currentViewType != config.storedViewType || canRefresh != config.canRefresh) {

            openFragmentForDay()
        } else if (isAnimationEnabled != config.isAnimationEnabled) {
            runOnUiSettingsUpdate()
            isAnimationEnabled = config.isAnimationEnabled
        }
    }

    // region Meeting
    private fun showMeetingTab() {
        binding.apply {
            binding.flAnimIap.a()
            showOrHideSettingView(isShow = false)
            frameOptionViewHolder.e()

            // first() throws NoSuchElementException on an empty list; it relies on
            // openFragmentForDay having filled it.
            if (fragments.first() is EventListFragment) {
                (fragments.first() as EventListFragment).onViewHidden()
            }

            logEvent("MAIN_VIEW_MEETING")

            applyToolbarColors()
            animateOptionView(true)

            g0.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.c))
            s.a(ContextCompat.getColor(this@MainActivity, R.color.c))

            // The meeting fragment already on top is refreshed instead of being replaced.
            if (fragments.last() is MeetingFragment) {
                (fragments.last() as MeetingFragment).refresh()
                return
            }
            // At most one entry of each overlay type is removed from the top, in this order.
            // Example: [holder, MoodHolderFragment] becomes [holder, MeetingFragment]; a
            // ManagerFragment on top is not removed.
            if (fragments.last() is SettingFragment) {
                fragments.removeAt(fragments.size - 1)
            }
            if (fragments.last() is ThemeFragment) {
                fragments.removeAt(fragments.size - 1)
            }
            if (fragments.last() is MoodHolderFragment) {
                fragments.removeAt(fragments.size - 1)
            }

            val frag = MeetingFragment()
            fragments.add(frag)

            val transaction = supportFragmentManager.beginTransaction()
            // Custom animations apply only to fragment operations added after this call, so this
            // must come before the replace call.
            transaction.setCustomAnimations(
                com.daldania.businesscalendars.calendar.R.anim.c,
                com.daldania.businesscalendars.calendar.R.anim.b

            )

            // replace swaps whatever is in the option frame, so only the fragments list needs the
            // manual cleanup above.
            transaction.replace(frameOptionViewHolder.id, frag)
                .commit()
        }
    }



    /**
     * Mood tab: same steps as the meeting tab, except that a mood fragment already on top is left
     * as it is instead of being refreshed.
     */
    private fun showMoodView() {
        binding.flAnimIap.a()
        showOrHideSettingView(false)
        binding.frameOptionViewHolder.e()
        if (fragments.first() is EventListFragment) {
            (fragments.first() as EventListFragment).onViewHidden()
        }
        logEvent("MAIN_VIEW_MOOD")
        applyToolbarColors()
        animateOptionView(true)

        binding.imgBottomSpecial.a(ContextCompat.getColor(this, R.color.c))
        binding.tvBottomSpecial.setTextColor(ContextCompat.getColor(this, R.color.c))
        if (fragments.last() is MoodHolderFragment) {
            return
        } else {
            // Setting, theme and meeting entries are dropped from the top; a ManagerFragment stays
            // in the list.
            if (fragments.last() is SettingFragment) {
                fragments.removeAt(fragments.size - 1)
            }

            if (fragments.last() is ThemeFragment) {
                fragments.removeAt(fragments.size - 1)
            }

            if (fragments.last() is MeetingFragment) {
                fragments.removeAt(fragments.size - 1)
            }

            val meetingViewFrg = MoodHolderFragment()
            fragments.add(meetingViewFrg)
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.c, R.anim.b)
                .replace(binding.frameOptionViewHolder.id, meetingViewFrg).commit()
        }
    }

    /**
     * The setting panel lives in frameSettingHolder on its own and is not tracked in fragments. It
     * is created and added once; later calls show it again, hide the theme fragment and reapply
     * its colours.
     */
    private fun showSettingView() {
        binding.flAnimIap.a()
        logEvent("MAIN_VIEW_SETTING")
        binding.frameOptionViewHolder.a()

        if (settingFragment == null) {
            settingFragment = SettingFragment().also {
                it.setSettingListener(object : SettingFragment.SettingListener {
                    // Back from the panel just slides it out.
                    override fun onBackRequested() {
                        showOrHideSettingView(false)
                    }

                    // Picking a view in the panel slides it out and switches the calendar, without
                    // a click log.
                    override fun onSettingSelected(viewId: Int) {
                        showOrHideSettingView(false)
                        setCalendarView(viewId)
                    }
                })
            }

            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.a, R.anim.b)
                .add(binding.frameSettingHolder.id, settingFragment!!)
                .commit()
        } else {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.show(settingFragment!!)
            if (themeFragment != null) {
                transaction.hide(themeFragment!!)
            }
            transaction.commit()
            settingFragment!!.applyThemeColors()
        }
        // The slide-in runs on every call, whether the fragment was just added or only shown
        // again.
        showOrHideSettingView(true)
    }

    /**
     * The timeMillis argument plays no part in this body; only a ThemeFragment on top is removed
     * before the manager fragment is added.
     */
    private fun showManageView(timeMillis: Long) {
        binding.flAnimIap.a()
        if (fragments.first() is EventListFragment) {
            (fragments.first() as EventListFragment).onViewHidden()
        }
        logEvent("MAIN_VIEW_MANAGE")
        applyToolbarColors()
        animateOptionView(true)

        binding.imgBottomManager.a(ContextCompat.getColor(this, R.color.c))
        binding.tvBottomManager.setTextColor(ContextCompat.getColor(this, R.color.c))
        // An existing manager fragment on top is kept and not recreated.
        if (fragments.last() is ManagerFragment) {
            return
        } else {
            if (fragments.last() is ThemeFragment) {
                fragments.removeAt(fragments.size - 1)
            }

            val managerFrg = ManagerFragment()
            fragments.add(managerFrg)
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.c, R.anim.b)
                .replace(binding.frameOptionViewHolder.id, managerFrg)
                .commit()
        }
    }

    /**
     * Applies the current theme to the bars, backgrounds and buttons. It also takes a new
     * lastSyncTime snapshot, so the show and hide panel methods do not call it again until
     * config.lastSyncTime changes.
     */
    private fun applyTheme() {

        updateColorsExcludingIds(binding.linearTopBar, arrayOf(binding.topBarExcludedView.id))
        setThemedBackground(binding.flAds)
        binding.linearTopBar.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.G else R.color.C
            )
        )
        C()
        lastSyncTime = config.lastSyncTime

        // A stored image path replaces the solid colour. The top bar's background alpha becomes
        // (255 × 0.5).roundToInt() = 128.
        if (config.topBackgroundPath != "") {
            Glide.with(this)
                .asBitmap()
                .load(File(config.topBackgroundPath))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgTopBackground)
            binding.linearTopBar.background.setAlpha((255 * 0.5).roundToInt())
        } else {
            binding.imgTopBackground.setImageDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        this,
                        if (config.isDarkTheme) R.color.E else R.color.M
                    )
                )
            )
            binding.linearTopBar.background.setAlpha(1)
        }

        // This branch also sets the alpha of linearTopBar's background, and it runs last, so the
        // bottom image path decides the final top bar alpha.
        if (config.bottomBackgroundPath != "") {
            Glide.with(this)
                .asBitmap()
                .load(File(config.bottomBackgroundPath))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgBottomBackground)
            binding.linearTopBar.background.setAlpha((255 * 0.5).roundToInt())
        } else {
            binding.imgBottomBackground.setImageDrawable(
                ColorDrawable(
                    ContextCompat.getColor(this, if (config.isDarkTheme) R.color.E else R.color.M)
                )
            )
            binding.linearTopBar.background.setAlpha(1)
        }

        binding.fabCreate.setBackgroundTintList(
            ContextCompat.getColorStateList(
                this,
                if (config.isDarkTheme) R.color.G else R.color.C
            )
        )
        binding.layoutContent.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.G
                else R.color.C
            )
        )

        binding.bottomBarView.background.a(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.G
                else R.color.C
            )
        )

        binding.layoutBottomSpecial.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.E
                else R.color.C
            )
        )

        binding.tvTitle.setTextColor(config.textColor)
        binding.tvSubtitle.setTextColor(config.textColor)

        binding.imCloseIapAnim.a(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) AdsR.color.d
                else R.color.b
            )
        )
    }

    /**
     * Uses the dialog prepared in onCreate when there is one. If showing it throws, the activity
     * is finished, so back still leaves the screen.
     */
    private fun showExitAdsDialog() {
        try {
            if (exitAdsDialog != null) {
                exitAdsDialog!!.showIfEnabled()
            } else {
                MyExitAdsUtilsDialog(this).showIfEnabled()
            }
        } catch (e: Exception) {
            finish()
        }
    }


    /**
     * Completion step of reloadData's sync: refreshes the visible fragment, then stops the
     * pull-to-refresh spinner on the UI thread.
     */
    private fun refreshContent() {
        refreshUi()
        runOnUiThread { binding.swipeRefreshLayout.isRefreshing = false }
    }

    /**
     * Runs the full sync: updates calendarIds first, then waits for awaitCalendarSync before the
     * forced syncAll, whose completion refreshes the content.
     */
    private fun reloadData() {
        hasPendingAction = false
        // The sync brings the stored calendars in, so a later selection is compared against them.
        calendarIds = config.getSyncedCalendarIds()
        // syncAll only starts inside the callback of requestCalendarSync, and the spinner is stopped
        // only once it finishes.
        awaitCalendarSync {
            syncManager.syncAll(forced = true, offerRestore = true) { refreshContent() }
        }
    }


    /**
     * Logs the mode being left, flips it and switches between day view (0) and month view (2)
     * without a click log.
     */
    private fun toggleTopView() {
        logEvent(if (isDailyTopView) "MAIN_TOP_DAILY" else "MAIN_TOP_MONTHLY")
        isDailyTopView = !isDailyTopView
        binding.imgTopToggle.setImageResource(if (isDailyTopView) R.drawable.H1 else R.drawable.M0)
        val viewValue = if (isDailyTopView) 0 else 2
        setCalendarView(viewValue, false)
    }

    /**
     * A successful import reopens the calendar fragment on the UI thread; a failed one changes
     * nothing.
     */
    private fun showImportDialog(path: String) {
        ImportEventsDialog(this, path) {
            refreshAfterCheck(it)
        }
    }


    // CalDav update for calendar event (ex Google Calendar event)
    private fun updateCalDavSync() {
        // The CalDAV job is scheduled only when caldavSync is on and it is not already scheduled,
        // and cancelled otherwise; all of this only when q() holds. onCreate calls it only when
        // there is no saved state.
        if (com.simplemobiletools.commons.helpers.q()) {
            val updateMgr = CalDAVUpdateListener()
            if (config.caldavSync) {
                if (!updateMgr.isScheduled(applicationContext))
                    updateMgr.scheduleJob(applicationContext)
            } else {
                updateMgr.cancelJob(applicationContext)
            }
        }
    }

    /**
     * Import results may arrive off the main thread, so the reopen is posted with runOnUiThread.
     */
    private fun refreshAfterCheck(success: Boolean) {
        if (success) {
            runOnUiThread { refreshMainViews() }
        }
    }

    private fun showEventFromIntent() {
        // From API 33 the typed overload is used; older versions cast with as?, so an extra of
        // another type gives null and no dialog.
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

    /**
     * Cached weather younger than six hours (21 600 000 ms) is kept only while its first daily
     * forecast is for today. Parse errors and an empty forecast list, whose [0] throws, also clear
     * it. A cache of six hours or older is left as it is by this method.
     */
    fun clearStaleWeatherCache() {
        val rawJson = config.weatherJson
        val elapsed = System.currentTimeMillis() - config.lastWeatherUpdate
        // the cached weather is checked only while it is younger than six hours
        if (elapsed >= 21600000L || rawJson == "") return
        try {
            val cached = Gson().fromJson(
                config.weatherJson, ItemWeatherDay::class.java
            )
            if (cached?.data?.dailyForecasts != null) {
                val cachedDate = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ")
                    .parseDateTime(cached.data.dailyForecasts[0].date)
                if (Formatter.getDayCode(cachedDate) != Formatter.getCurrentDayCode()) {
                    config.weatherJson = ""
                }
            }
        } catch (e: Exception) {
            config.weatherJson = ""
        }
    }

    /**
     * Refreshes the overlay on top when it is a calendar holder, otherwise the holder at index 0.
     * An empty list makes last() throw, which the catch absorbs.
     */
    fun refreshCurrentFragment() {
        if (isDestroyed) return
        try {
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


        // Hiding the panel reapplies the theme when a sync happened since the last snapshot.
        if (!isShow && lastSyncTime != config.lastSyncTime) {
            applyTheme()
        }

        // Shown means translationX 0; hidden means pushed right by the view's own width. Before
        // layout the width is 0, so hiding has no visible offset.
        binding.optionView.animate()
            .translationX(if (isShow) 0f else binding.optionView.width.toFloat())
            .setDuration(300)
            .setListener(OptionViewAnimatorListener(isShow, this))
    }


    /**
     * Handles launcher shortcuts, then day_code with view_to_open, then task_id, then event_id
     * with event_occurrence_ts, stopping at the first that applies. Only the day_code case returns
     * true.
     */
    private fun handleIntentExtras(): Boolean {
        // The launcher shortcuts reach this screen through FirstActivity with their action.
        val shortcutEditor = when (intent.action) {
            "shortcut_new_event" -> EventActivity::class.java
            "shortcut_new_task" -> TaskActivity::class.java
            else -> null
        }
        if (shortcutEditor != null) {
            // The action is cleared before launching, so the same intent handled again does not
            // open a second editor.
            intent.action = null
            eventLauncher.launch(Intent(this, shortcutEditor).apply {
                putExtra("new_event_start_ts", getNewEventStartTs(currentDayCode, true))
                putExtra("new_event_set_hour_duration", true)
            })
            return false
        }

        // Both extras are read and then removed, so they are acted on once. view_to_open 6 keeps
        // the current view, and a missing value defaults to 0, the day view.
        val dayCodeToOpen = intent.getStringExtra("day_code") ?: ""
        val viewToOpen = intent.getIntExtra("view_to_open", 0)

        intent.removeExtra("view_to_open")
        intent.removeExtra("day_code")

        if (dayCodeToOpen.length > 0) {
            binding.fab.e()
            if (viewToOpen != 6) {
                config.storedView = viewToOpen
            }
            currentDayCode = dayCodeToOpen
            openFragmentForDay(dayCodeToOpen)
            return true
        }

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

        // An event opens only when both the id and the occurrence timestamp are non-zero.
        if (todayEventId != 0L && todayEventTimestamp != 0L) {
            O()
            startActivity(Intent(this, EventActivity::class.java).apply {
                putExtra("event_id", todayEventId)
                putExtra("event_occurrence_ts", todayEventTimestamp)
            })
        }
        return false
    }

    /**
     * Marks the weather as loaded, then hands the list to the overlay on top if it is a calendar
     * holder, or else to the holder at index 0; exceptions such as an empty list are only printed.
     */
    fun updateWeatherInFragment(weatherList: ArrayList<DataDailyWeather>) {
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

    /**
     * ACTION_VIEW intents: calendar-provider URIs open an event (/events) or a day (/time, or the
     * DETAIL_VIEW extra); any other URI is treated as a file to import.
     */
    private fun handleCalendarUri() {

        if (intent?.action == Intent.ACTION_VIEW && intent.data != null) {
            val uri = intent.data!!
            val isCalendarUri = uri.authority == "com.android.calendar" ||
                    uri.authority?.substringAfter("@") == "com.android.calendar"

            if (isCalendarUri) {
                when {
                    // uri.path!! throws when the URI has no path.
                    uri.path!!.contains("/events") -> b { openEventFromUri(uri) }
                    uri.path!!.contains("/time") || intent.extras?.getBoolean("DETAIL_VIEW", false) == true -> {
                        val timestamp = uri.pathSegments.last()
                        // showDayAt runs only when the last path segment is all digits.
                        if (timestamp.areDigitsOnly()) {
                            showDayAt(timestamp.toLong())
                        }
                    }
                }
            } else {
                importFileFromUri(uri)
            }
        }
    }


    /**
     * When the sync dialog closes, a missing location permission leads to the location dialog;
     * onSyncDialogDismissed is passed to the dialog as a second callback.
     */
    private fun showSyncDialog() {
        SyncCalendarDialog(
            this,
            object : SyncCalendarDialog.dismissListener {
                override fun onDismiss() {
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
                            SyncDismissListener(this@MainActivity)
                        ).show()
                    }
                }
            },
            ::onSyncDialogDismissed
        ).show()
    }

    private fun openEventFromUri(uri: Uri) {
        // The import id is matched with a LIKE pattern ending in "-" plus the URI's last segment.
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

    /**
     * Returns at once on a destroyed activity; with cached weather it skips the network call.
     */
    fun refreshWeatherPager() {
        if (isDestroyed) return
        if (weatherData.size == 0) {
            ApiWrapper.getInstance(this).getWeather5Day(WeatherPagerListener(this))
        } else {
            updateWeatherInFragment(weatherData)
        }
    }

    /**
     * No selected calendars and sync already off means nothing to do. Otherwise caldavSync follows
     * the selection, a0 is called with the syncing string when calendars are selected, and the
     * selection is applied inside b { }.
     */
    private fun onSyncDialogDismissed() {
        val selectedIds = config.selectedCalendarIds
        if (selectedIds.isEmpty() && !config.caldavSync) return

        config.caldavSync = selectedIds.isNotEmpty()
        if (selectedIds.isEmpty()) {
            b { deleteSelectedCalendars() }
        } else {
            a0(R.string.syncing)
        }
        b { applyCalendarSelection(selectedIds) }
    }

    /**
     * Shortcuts are rebuilt only when the app icon colour differs from the last one stored and p()
     * holds; the task shortcut is added only with tasks enabled. If setting them throws,
     * lastShortcutColor stays old, so the next onResume tries again.
     */
    @SuppressLint("NewApi")
    private fun updateAppShortcuts() {
        val newColor = config.appIconColor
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


    /**
     * Deletes the events of every id in config.selectedCalendarIds, reports those ids as removed,
     * checks the default event type again and refreshes the UI.
     */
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
        // Same pattern as onCalendarsSelected, but it compares displayTitle() values, reads
        // getSyncedCalDAVCalendars and reports finishing through onSyncFinished.
        if (newCalendarIds.isNotEmpty()) {
            val existingTypes = eventsHelper.getEventTypes()
                .map { it.displayTitle().lowercase(Locale.getDefault()) }
                .toMutableList()
            val calendars = getSyncedCalDAVCalendars()

            for (cal in calendars) {
                val fullTitle = cal.fullTitle.lowercase(Locale.getDefault())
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

        calendarIds = newCalendarIds
        // Dropped calendar ids are reported after calendarIds has been replaced.
        syncedCalendarsHelper.onCalendarsRemoved(
            calendarsToDelete as ArrayList<Int>
        )
    }

    /**
     * Loads every event from timestamp 0 up to 23:59:59 today, so overdue and today's tasks are
     * both checked. The first-launch flag is taken before loading.
     */
    private fun loadTodayEvents() {
        val isInitialLoad = config.launchCount == 0
        val eventsHelper = EventsHelper(this)
        val endOfDay = DateTime().withTime(23, 59, 59, 0)
        val endOfDayEpoch = endOfDay.toEpochSeconds()
        eventsHelper.getEvents(
            fromTS = 0L,
            toTS = endOfDayEpoch
        ) { events -> processLoadedEvents(isInitialLoad, events) }
    }

    /**
     * Only a granted READ_PHONE_STATE matters: without overlay permission the overlay dialog is
     * shown, otherwise Calldorado.k runs. The loop stops at that entry.
     */
    private fun onCalldoradoPermissionResult(perms: Map<String, Boolean>) {
        if (perms.isEmpty()) return
        for ((permission, granted) in perms) {
            if (permission == Manifest.permission.READ_PHONE_STATE && granted) {
                if (!Settings.canDrawOverlays(this)) {
                    RequestOverlayDialog(this, OverlayPermissionListener(this)).show()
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

    /**
     * Unfinished tasks open TaskNotCompleteDialog; with none, the purchase dialog is offered
     * except on the first launch. Both paths are posted with runOnUiThread.
     */
    private fun processLoadedEvents(isInitialLoad: Boolean, events: ArrayList<Event>) {
        val incompleteTasks = ArrayList<Event>()
        for (event in events) {
            if (event.isTask() && !event.isTaskCompleted()) {
                incompleteTasks.add(event)
            }
        }
        if (incompleteTasks.isNotEmpty()) {
            runOnUiThread { showTaskNotCompleteDialog(incompleteTasks, isInitialLoad) }
        } else {
            runOnUiThread { handleTaskDialogResult(isInitialLoad) }
        }
    }

    /**
     * With permission the cached last location is used; without it both location permissions are
     * requested and the launcher result continues the flow.
     */
    @SuppressLint("MissingPermission")
    fun requestLastLocation() {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        if (hasLocationPermission()) {
            locationClient?.lastLocation?.addOnSuccessListener { location -> handleLocationUpdate(location) }
        } else {
            locationPermissionLauncher.launch(permissions)
        }
    }


    /**
     * Shown once per install: the config flag is written at once, so later launches skip the
     * tooltip even if it was never dismissed.
     */
    private fun showCreateEventTooltip() {
        if (!config.isCreateEventTooltipShown) {
            config.isCreateEventTooltipShown = true
            isCreateEventTooltipVisible = true

            binding.frameParentTooltipCreateEvent.e()
            binding.frameParentTooltipCreateEvent.setOnClickListener { hideCreateEventTooltip(it) }
            binding.tooltipCreateEvent.setOnClickListener { dismissCreateEventTooltip(it) }
        }
    }

    fun getAdManager(): AdManager? {
        return adManager
    }

    /**
     * Reapplies the theme and updates the theme fragment if it is on top. With isShowRate, results
     * alternate: when isActive is true the purchase dialog is offered; otherwise the rate dialog
     * may show, and isActive is set.
     */
    fun refreshThemeAndRate(isShowRate: Boolean) {
        applyTheme()
        if (fragments.last() is ThemeFragment) {
            (fragments.last() as ThemeFragment).updateColors()
            (fragments.last() as ThemeFragment).refreshModeFragments()
        }
        if (isShowRate) {
            if (isActive) {
                showIapDialog()
            } else {
                // rateShowLimit 0 turns the prompt off, -1 means no limit, and any other value
                // needs rateShowCount below it and no rating yet. Example: limit 3, count 2 shows
                // the prompt; count 3 does not.
                if (config.rateShowLimit != 0) {
                    if (config.rateShowLimit != -1) {
                        if (config.rateShowCount < config.rateShowLimit && !config.isRated) {
                            RateNewDialog(this).show()
                        }
                    } else {
                        RateNewDialog(this).show()
                    }
                }
                isActive = true
            }
        }
    }


    /**
     * An empty title leaves both title and subtitle unchanged. Otherwise only the first character
     * is upper-cased with Locale.ROOT, e.g. "monday" becomes "Monday", and an empty subtitle calls
     * a() on the subtitle view.
     */
    fun setToolbarTitle(title: String, subTitle: String) {
        if (title.isEmpty()) return
        val capitalized = title.first().toString().uppercase(Locale.ROOT)
        binding.txtTitle.text = title.replaceRange(0, 1, capitalized)
        if (subTitle == "") {
            binding.txtSubTitle.a()
        } else {
            binding.txtSubTitle.e()
            binding.txtSubTitle.text = subTitle
        }
    }

    fun getResultLauncher(): ActivityResultLauncher<Intent> {
        return settingsLauncher
    }

    /** Opens the event list on currentDayCode. */
    fun openDayEventList() = setCalendarView(4)

    /**
     * Marks the unfinished tasks up to today as completed: the one with [taskId], or all of them
     * for -1, as TaskNotCompleteDialog confirms.
     */
    fun confirmTaskNotCompleteAll(taskId: Long) {
        // Reads events up to the end of today. A task id that appears more than once is updated
        // only once because of distinctBy.
        eventsHelper.getEvents(toTS = DateTime().withTime(23, 59, 59, 0).toEpochSeconds()) { events ->
            events.filter { it.isTask() && !it.isTaskCompleted() && (taskId == -1L || it.id == taskId) }
                .distinctBy { it.id }
                .forEach {
                    it.flags = it.flags or FLAG_TASK_COMPLETED
                    eventsHelper.updateEvent(it, showToasts = false)
                }
        }
    }

    /** Light or dark status-bar icons for the theme being applied. */
    fun applyDarkStatusBar(dark: Boolean) {
        // Light status-bar appearance means dark icons, so a dark theme switches it off.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !dark
    }

    /**
     * Writes the flag that updateRefreshState uses to gate pull-to-refresh.
     */
    fun setShouldRefresh(shouldRefresh: Boolean) {
        isFirstLoad = shouldRefresh
    }


    /**
     * Opens the calendar holder for config.storedView on dayCode. It takes fresh setting
     * snapshots, slides the option panel away and highlights the calendar tab. It clears the
     * fragments list, so overlay entries are forgotten even though their fragments stay attached
     * to the option frame.
     */
    fun openFragmentForDay(dayCode: String? = currentDayCode) {
        currentViewType = config.currentViewType
        lastSyncTime = config.lastSyncTime
        canRefresh = config.canRefresh
        applyToolbarColors()
        animateOptionView(false)
        binding.imgBottomCalendar.a(ContextCompat.getColor(this, R.color.c))
        binding.txtBottomCalendar.setTextColor(ContextCompat.getColor(this, R.color.c))

        val fragment = createFragmentHolder()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.c, R.anim.b)

        fragments.clear()
        fragments.add(fragment)

        val bundle = Bundle()
        val code = convertDayCode(dayCode)
        // Each view reads its own argument key. Example: week view turns a day code into the
        // week's first day under week_start_date_time. A null code falls back to today, except in
        // year view, which gets null. The event list (4) gets an empty bundle.
        when (config.storedView) {
            0 -> bundle.putString(
                "day_code", code ?: Formatter.getCurrentDayCode()
            )

            1 -> bundle.putString(
                "week_start_date_time", code ?: formatDateTime(DateTime())
            )

            2 -> bundle.putString(
                "day_code", code ?: Formatter.getCurrentDayCode()
            )

            3 -> bundle.putString("year_to_open", code)

            5 -> bundle.putString(
                "day_code", code ?: Formatter.getCurrentDayCode()
            )
        }
        fragment.arguments = bundle

        // Every opening adds a back-stack entry; onBackPressed never calls super, so back presses
        // do not pop these entries.
        transaction.replace(R.id.r2, fragment).addToBackStack(fragment.javaClass.name).commit()
        colorIds.add(config.storedView)
        // Same rule as in onCreate: pull-to-refresh is possible only outside the day and week
        // views.
        isFirstLoad = config.storedView != 0 && config.storedView != 1
    }

    /**
     * Switches to the day view on currentDayCode and highlights its tab; both branches do the same
     * work.
     */
    fun showTodayView() {
        config.storedView = 0
        isDailyTopView = true
        binding.imgViewType.setImageResource(R.drawable.M0)
        if (adManager != null) {
            openFragmentForDay(currentDayCode)
            highlightSelectedView(0)
        } else {
            openFragmentForDay(currentDayCode)
            highlightSelectedView(0)
        }
    }

    fun resetToDefaultView() {
        config.storedView = 0
        isDailyTopView = true
        binding.imgViewType.setImageResource(R.drawable.M0)
        openFragmentForDay(currentDayCode)
        highlightSelectedView(0)

        openFragmentForDay(currentDayCode)
        highlightSelectedView(0)
    }

    /**
     * Opens the month view on the given date and highlights the month tab.
     */
    fun openDate(dateTime: DateTime) {
        config.storedView = 2
        isDailyTopView = false
        binding.imgViewType.setImageResource(R.drawable.H1)
        openFragmentForDay(Formatter.getDayCode(dateTime))
        highlightSelectedView(2)
    }


    /**
     * status!! throws on a null status. Once the flexible update has downloaded, the dialog's
     * positive button calls completeUpdate().
     */
    override fun onUpdateStatus(status: InAppUpdateStatus?) {
        if (status!!.isDownloaded()) {
            AlertDialog.Builder(this).setTitle("InAppUpdate")
                .setMessage("An update has just been downloaded.").setPositiveButton("Complete") { dialog, which -> onCompleteUpdateClick(dialog, which) }
                .setNegativeButton("Cancel", null).show()
        }
    }

    fun openNewEvent() {
        O()
        // The second argument of getNewEventStartTs is false only when the top fragment is a day
        // holder or a month-day holder.
        val shouldParseDayCode = fragments.last() !is DayFragmentHolder && fragments.last() !is MonthDayFragmentsHolder
        Intent(this, EventActivity::class.java).apply {
            putExtra("new_event_start_ts", this@MainActivity.getNewEventStartTs(currentDayCode, shouldParseDayCode))
            putExtra("new_event_set_hour_duration", true)
            eventLauncher.launch(this)
        }
    }


    /**
     * Any update failure shows a toast and shuts the update manager down.
     */
    override fun onUpdateFailed(code: Int, error: Throwable?) {
        Toast.makeText(this, "Update failed", Toast.LENGTH_SHORT).show()
        inAppUpdateManager.onDestroy()
    }

    fun openTaskChart() {
        resultScrollLauncher.launch(Intent(this, TaskTaskChartActivity::class.java))
    }

    /**
     * Slides the setting panel in and shows the theme fragment in frameSetting with the setting
     * fragment hidden. The theme fragment is added to fragments only when it is first created.
     */
    fun showThemeSettings() {
        binding.flAnimIap.a()
        binding.frameOptionViewHolder.a()
        showOrHideSettingView(true)
        logEvent("MAIN_VIEW_THEME")
        applyToolbarColors()
        binding.txtBottomTheme.setTextColor(ContextCompat.getColor(this, R.color.c))
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.c, R.anim.b)

        // The setting fragment is hidden so the theme fragment takes the frame alone.
        settingFragment?.let {
            transaction.hide(it)
        }
        if (themeFragment == null) {
            themeFragment = ThemeFragment()
            fragments.add(themeFragment!!)
            transaction.add(binding.frameSetting.id, themeFragment!!)
        } else {
            transaction.show(themeFragment!!)
        }
        transaction.commit()
    }

    /**
     * diff goes to the weather screen as CODE_DAY_WEATHER; the toolbar icon passes 0.
     */
    fun openWeather(diff: Int) {
        logEvent("MAIN_OPEN_WEATHER")
        val intent = Intent(this, WeatherActivity::class.java)
        intent.putExtra("CODE_DAY_WEATHER", diff)
        startActivity(intent)
    }

    fun setAdShowing(showing: Boolean) {
        isAdShowing = showing
    }


    fun initContext(pContext: Context) {}

    /**
     * Clears isActive so that the next result offers rating again. The dialog appears only for
     * non-purchasers whose iapDialogShowCount is 0 or 1.
     */
    fun showIapDialog() {
        isActive = false
        if (!config.isPurchased && config.iapDialogShowCount < 2) {
            IapDialog(this).show()
        }
    }

    /**
     * Back is handled in order: leave search, close the setting panel, close an overlay tab by
     * returning to the calendar, and only then show the exit dialog. super is never called.
     */
    override fun onBackPressed() {
        if (isOptionViewVisible) {
            resetSearchViews()
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
            updateRefreshState()
            if (binding.frameSetting.h()) {
                showOrHideSettingView(false)
                if (!hasPurchased()) {
                    binding.flAnimIap.b(config.iapAnimCount >= config.iapAnimThreshold)
                } else {
                    binding.flAnimIap.a()
                }
            } else if (binding.frameOptionViewHolder.h()) {
                showCalendarTab()
            } else {
                showExitAdsDialog()
            }
        }
    }


    /**
     * Order matters: binding before any view work, the theme before the first fragment, the
     * location client before any location call, calendarIds before the permission request whose
     * result syncs, and click listeners after the views exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainNewUiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // The running package name is compared with a Base64-encoded constant, and finish() is
        // called when they differ.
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

        currentDayCode = Formatter.getDayCode(DateTime())
        currentDateLabel = Formatter.getDayCode(DateTime())

        // 101 is the request code passed to the builder; the !! throws if the builder returns
        // null. The update check runs in flexible mode.
        inAppUpdateManager = InAppUpdateManager.builder(this, 101)!!
        inAppUpdateManager.resumeUpdates(true).mode(Constants.UpdateMode.FLEXIBLE).useCustomNotification(true).checkForAppUpdate()

        this.isFirstLoad = config.viewType != 0 && config.viewType != 1

        // caldavSync is switched off unless both hasPermission(8) and hasPermission(7) hold.
        if (!hasPermission(8) || !hasPermission(7)) {
            config.caldavSync = false
        }

        calendarIds = config.getSyncedCalendarIds()

        // The permission request runs on every create; its result drives holiday import, the sync
        // dialog, the location prompt and data reload.
        requestCalendarPermissions()

        binding.swipeRefreshLayout.setOnRefreshListener {
            reloadData()
        }

        handleCalendarUri()
        handleIntentExtras()
        applyThemeUi()

        p()
        // The CalDAV job is set up only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            updateCalDavSync()
        }
        loadTodayEvents()

        // Both schedulers run once; the config flags keep later launches from scheduling again.
        if (!config.taskAlarmScheduled) {
            NotificationHelper.scheduleTaskAlarm(this)
            config.taskAlarmScheduled = true
        }

        if (!config.notificationsScheduled) {
            NotificationHelper.scheduleNextNotifications(this)
            config.notificationsScheduled = true
        }

        setupClickListeners()

        // Prepared now so that a later back press can show the exit dialog without building it
        // first.
        exitAdsDialog = MyExitAdsUtilsDialog(this)
        exitAdsDialog?.create()

        showEventFromIntent()
        requestPushToken(null)

        showCreateEventTooltip()

        config.appOpenCount++

        if (hasLocationPermission()) {
            requestLastLocation()
        }

    }

    // singleTask: later shortcut and widget taps arrive here while the screen is open.
    override fun onNewIntent(intent: Intent) {
        // setIntent is needed because handleIntentExtras reads the activity's intent, not the
        // parameter.
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntentExtras()
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a configuration change the database and CalDAV update are left alone; only a real
        // destroy releases the database instance and may start the update.
        if (!isChangingConfigurations) {
            EventsDatabase.destroyInstance()
            startCalDavUpdate()
        }
    }

    override fun onResume() {
        super.onResume()

        // The weather icon is set from the first hourly entry; an empty response or an error
        // leaves it unchanged.
        ApiWrapper.getInstance(this)
            .getWeather12Hours(object : ApiResponseListener<ArrayList<DataHoursWeather>> {
                override fun onResponse(response: ArrayList<DataHoursWeather>) {
                    if (response.size > 0) {
                        binding.imgWeather.setImageResource(
                            Formatter.getWeatherIcon(response[0].weatherIcon)
                        )
                    }
                }

                override fun onError(anError: String?) {

                }
            })

        refreshFragments()

        calDAVHelper.refreshCalendars(false, false) {
            refreshUi()
        }

        updateWidgets()

        updateRefreshState()

        updateAppShortcuts()
        if (!isOptionViewVisible) {
            invalidateOptionsMenu()
        }

        // Compares the synced calendars in config with the last known set. Both lists are sorted
        // in place first, so order does not matter: [5, 3] and [3, 5] are equal and nothing is
        // done.
        val newCalendars = config.getSyncedCalendarIds()
        if (newCalendars.isEmpty() && !config.caldavSync) {
            return
        }

        calendarIds.sort()
        newCalendars.sort()
        if (calendarIds == newCalendars) {
            return
        }

        // An empty selection removes all synced calendars on a background thread; either way
        // onCalendarsSelected reconciles on another background task.
        config.caldavSync = newCalendars.isNotEmpty()
        if (newCalendars.isEmpty()) {
            ensureBackgroundThread {
                removeSyncedCalendars()
            }
        } else {
            toast(R.string.syncing)
        }
        ensureBackgroundThread {
            onCalendarsSelected(newCalendars)
        }
    }

    /**
     * Only ManagerFragment entries are refreshed; other fragments refresh through
     * refreshCurrentFragment.
     */
    fun refreshFragments() {
        for (fragment in fragments) {
            if (fragment is ManagerFragment) {
                fragment.refreshChildFragments()
            }
        }
    }

    /**
     * Posts to the UI thread, so background callers such as the calendar cleanup can use it.
     */
    fun refreshUi() {
        runOnUiThread {
            refreshCurrentFragment()
        }
    }

    /**
     * Callback from the search adapter: runs the same search again and refreshes the calendar.
     */
    override fun refreshItems() {
        searchEvents(lastFilterText)
        refreshUi()
    }

    fun showOrHideSettingView(isShow: Boolean) {
        if (!isShow && lastSyncTime != config.lastSyncTime) {
            applyTheme()
        }

        // The setting panel slides in from the left: shown is 0, hidden is minus its own width,
        // the mirror of the option panel.
        binding.settingView.animate()
            .translationX(if (isShow) 0f else -1f * binding.settingView.width.toFloat())
            .setDuration(300L)
            .setListener(SettingViewAnimatorListener(isShow, this))
    }

    /**
     * Despite the name this only reloads the weather, posted to the UI thread.
     */
    fun runOnUiSettingsUpdate() {
        runOnUiThread {
            refreshWeatherPager()
        }
    }

    /**
     * Switches pull-to-refresh on only when caldavSync, the pullToRefresh setting and isFirstLoad
     * are all true. Example: day view makes isFirstLoad false, so pulling is disabled even with
     * sync on.
     */
    fun updateRefreshState() {
        // Nothing is changed while a refresh is running.
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isEnabled = config.caldavSync && config.pullToRefresh && isFirstLoad
            if (!binding.swipeRefreshLayout.isEnabled && !binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Result handlers live here and take the activity as a parameter, because the launcher lambdas
     * pass this into them.
     */
    companion object{

        private fun invokeCallback(callback: (Any?) -> Unit, result: Any?) {
            callback.invoke(result)
        }

        private fun onOverlayPermissionResult(context: MainActivity, result: ActivityResult) {
            if (Settings.canDrawOverlays(context)) {
                Calldorado.k(context)
            }
        }

        /**
         * Result code 1412 offers the email dialog only while shareIntent is set. Other
         * non-cancelled codes run the rate or purchase alternation, using rateShownCount and
         * isAppRated. The ADD_MOOD_DATA extra is checked for every result, cancelled ones
         * included.
         */
        private fun onAddResult(context: MainActivity, result: ActivityResult?) {
            if (result != null) {
                if (result.resultCode != Activity.RESULT_CANCELED) {
                    if (result.resultCode == 1412) {
                        if (shareIntent != null) {
                            SendEmailToPeopleDialog(context, EmailSentListener(context)).show()
                        }
                    } else {
                        if (context.isActive) context.showIapDialog() else {
                            if (config(context).rateShowLimit != 0) {
                                if (config(context).rateShowLimit != -1) {
                                    if (config(context).rateShownCount < config(context).rateShowLimit && !config(context)
                                            .isAppRated
                                    ) {
                                        RateNewDialog(context).show()
                                    }
                                } else RateNewDialog(context).show()
                            }
                            context.isActive = true
                        }
                    }
                }
                val intentData = result.data
                if (intentData != null) {
                    if (intentData.getBooleanExtra("ADD_MOOD_DATA", false)) {
                        context.showMoodView()
                    }
                }
            }
        }

        /**
         * Nothing happens without result data. A non-cancelled result runs the rate or purchase
         * alternation, then the day or week view scrolls to the returned time by an offset from
         * its current position.
         */
        private fun onScrollResult(context: MainActivity, result: ActivityResult?) {
            if (result != null) {
                val intentData = result.data
                if (intentData != null) {
                    if (result.resultCode != Activity.RESULT_CANCELED) {
                        if (context.isActive) {
                            context.showIapDialog()
                        } else {
                            if (config(context).rateShowLimit != 0) {
                                if (config(context).rateShowLimit != -1) {
                                    if (config(context).rateShownCount < config(context).rateShowLimit && !config(context).isAppRated) {
                                        RateNewDialog(context).show()
                                    }
                                } else RateNewDialog(context).show()
                            }
                            context.isActive = true
                        }
                    }
                    val timeScroll = intentData.getStringExtra("TIME_EVENT_TO_SCROLL")
                    val dayResult = intentData.getIntExtra("DATE_EVENT_TO_SCROLL", -1)
                    val weekResult = intentData.getIntExtra("WEEK_EVENT_TO_SCROLL", -1)
                    if (context.fragments.last() is DayFragmentHolder) {
                        if (dayResult != -1) {
                            try {
                                // The offset is the returned day of year minus the selected one,
                                // e.g. 45 minus 40 scrolls five days ahead. A missing
                                // TIME_EVENT_TO_SCROLL makes timeScroll!! throw, which the catch
                                // absorbs.
                                val day =
                                    dayResult - (context.fragments.last() as DayFragmentHolder).getSelectedDateTime()!!.dayOfYear
                                (context.fragments.last() as DayFragmentHolder).scrollToTime(
                                    day,
                                    timeScroll!!
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else if (context.fragments.last() is WeekFragmentsHolder) {
                        if (dayResult != -1) {
                            try {
                                // Same idea with week numbers: weekResult minus the shown week's
                                // weekOfWeekyear.
                                val week =
                                    weekResult - (context.fragments.last() as WeekFragmentsHolder).getWeekStartDateTime()!!.weekOfWeekyear
                                (context.fragments.last() as WeekFragmentsHolder).scrollToHour(
                                    week,
                                    timeScroll!!
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }

        /**
         * Opens the manager tab only when the chart returned a CHART_TIME_DATA value other than
         * -1.
         */
        private fun onChartTimeResult(context: MainActivity, result: ActivityResult?) {
            if (result != null) {
                val intentData = result.data
                if (intentData != null) {
                    val chartTime = intentData.getLongExtra("CHART_TIME_DATA", -1L)
                    if (chartTime != -1L) {
                        context.showManageView(chartTime)
                    }
                }
            }
        }

    }
}
