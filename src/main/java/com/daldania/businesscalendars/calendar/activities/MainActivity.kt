package com.daldania.businesscalendars.calendar.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.core.adslib.sdk.AdManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.simplemobiletools.commons.R
import com.simplemobiletools.commons.extensions.W
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.a0
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.extensions.f
import com.simplemobiletools.commons.helpers.q
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener
import com.daldania.businesscalendars.calendar.api.ApiWrapper
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.databinding.ActivityMainNewUiBinding
import com.daldania.businesscalendars.calendar.dialogs.MyExitAdsUtilsDialog
import com.daldania.businesscalendars.calendar.dialogs.RequestLocationDialog
import com.daldania.businesscalendars.calendar.dialogs.TaskNotCompleteDialog
import com.daldania.businesscalendars.calendar.extensions.hasLocationAccess
import com.daldania.businesscalendars.calendar.extensions.prefs
import com.daldania.businesscalendars.calendar.extensions.prepareEventsFile
import com.daldania.businesscalendars.calendar.fragments.SettingFragment
import com.daldania.businesscalendars.calendar.fragments.ThemeFragment
import com.daldania.businesscalendars.calendar.inappupdate.InAppUpdateManager
import com.daldania.businesscalendars.calendar.jobs.CalDAVUpdateListener
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

class MainActivity : SimpleActivity(), RefreshRecyclerViewListener,
    InAppUpdateManager.InAppUpdateHandler {

    private var hasPendingAction = false
    private var hasPendingRefresh = false
    private var isOptionViewVisible = false
    private var locationClient: FusedLocationProviderClient? = null
    private var adManager: AdManager? = null
    private lateinit var inAppUpdateManager: InAppUpdateManager

    private var exitAdsDialog: MyExitAdsUtilsDialog? = null
    private var isAdShowing = false

    private var settingFragment: SettingFragment? = null
    private var themeFragment: ThemeFragment? = null
    private var isDailyTopView = false

    private lateinit var binding: ActivityMainNewUiBinding
    private var isCreateEventTooltipVisible = false
    private var isWeatherLoaded: Boolean = false
    private var fragments = ArrayList<Fragment>()
    private var isFirstLoad = true
    private var currentDate = ""
    private var currentDateLabel = ""
    private var calendarIds: ArrayList<Int> = ArrayList()
    private var lastFilterText = ""
    private var lastSyncTime = -1L
    private var currentViewType = -1
    private var isAnimationEnabled = true
    private var canRefresh = true
    private var colorIds: ArrayList<Int> = ArrayList()
    private var weatherData: ArrayList<DataDailyWeather> = arrayListOf()

    private fun hideCreateEventTooltip(view: View) {
        binding.frameParentTooltipCreateEvent.a()
        isCreateEventTooltipVisible = false

    }

    private fun dismissCreateEventTooltip(view: View) {
        binding.frameParentTooltipCreateEvent.a()
        isCreateEventTooltipVisible = false
    }

    /**
     * Result launchers are registered as properties so that registration happens during
     * construction, before the activity is started, as the Activity Result API requires.
     */
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAddResult(result)
        }

    private var resultScrollLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onChartTimeResult(result)
        }
    private var eventLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onScrollResult(result)
        }
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onOverlayPermissionResult(result)
        }
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onCalldoradoPermissionResult(result)
        }

    @SuppressLint("MissingPermission")
    private var locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onLocationPermissionResult(permissions)
        }

    private var isActive: Boolean = true

    private val permissions = arrayOf(
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR
    )

    /**
     * POST_NOTIFICATIONS exists only from API 33, so this array must only be used behind a version
     * check.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private val requiredPermissions =
        arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.POST_NOTIFICATIONS
        )

    @SuppressLint("MissingPermission")
    private val calendarPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onCalendarPermissionsResult(permissions)
        }

    /**
     * The flag z is handed to the confirm callback unchanged, so the caller decides how a
     * confirmation is treated.
     */
    private fun showTaskNotCompleteDialog(listTaskNotComplete: ArrayList<*>, z: Boolean) {
        TaskNotCompleteDialog(
            this, listTaskNotComplete, TaskNotCompleteConfirmCallback(this, z)
        ).show()
    }

    /**
     * A null location means no cached fix is available, so live updates are requested on the main
     * looper instead.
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
            // Only a non-null location reaches this point, and prefs().shouldRequestPushToken()
            // picks which of the two handlers receives it.
            if (!prefs().shouldRequestPushToken()) {
                requestPushToken(result)
            } else {
                updateLocation(result)
            }
        }
    }

    /**
     * The in-app purchase dialog is shown only when the user did not choose to ignore the task
     * dialog.
     */
    private fun handleTaskDialogResult(ignoreNow: Boolean) {
        if (!ignoreNow) {
            this.showIapDialog()
        }
    }

    private fun invokeSuccessCallback(callback: (Any?) -> Unit, o: Any?) {
        callback(o)
    }

    private fun resetSearchViews() {
        binding.linearTopTitle.e()
        binding.searchView.a()
        binding.imgBackSearch.a()
        // The flag is cleared before isVisible is computed, so isVisible is always true here and
        // every toolbar icon is shown again.
        this.isOptionViewVisible = false
        val isVisible = !isOptionViewVisible
        binding.searchHolder.a()
        binding.imgGoToday.f(isVisible)
        // The weather icon also needs weather data to be loaded, otherwise it stays hidden even
        // when the toolbar is visible.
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
     * Every path ends with the pending-permission flag cleared, either just before the early
     * return or at the end.
     */
    private fun onCalendarPermissionsResult(permissions: Map<String, Boolean>) {
            when {
                permissions.isNotEmpty() && permissions.any { it.value } -> {
                    // If the permission was already recorded as granted, only holidays are
                    // imported and the sync dialog is shown. The early return also skips the
                    // location prompt.
                    if (prefs().isCalendarPermissionGranted) {
                        if (!prefs().isHolidaysImported) ApiWrapper.getInstance(this)
                            .getLocal(ImportHolidaysCallback(this))
                        showSyncDialog()
                        prefs().setPermissionPending(false)
                        return
                    }
                    // Local data is fetched only once; isLocalLoaded guards against importing it
                    // again on later grants.
                    if (!prefs().isLocalLoaded) ApiWrapper.getInstance(this)
                        .getLocal(ImportLocalDataCallback(this))

                    val hasFineLocation = ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

                    val hasCoarseLocation = ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

                    // The location dialog appears unless both fine and coarse location are held,
                    // so a coarse-only grant still prompts.
                    if (!hasFineLocation || !hasCoarseLocation) {
                        RequestLocationDialog(
                            this, LocationDecisionCallback(this)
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
                            this, LocationDecisionFallbackCallback(this)
                        ).show()
                    }
                }
            }
            prefs().setPermissionPending(false)
    }

    private fun startCalDavUpdate() {
        // The CalDAV job starts only when q() returns true and the sync has not already been
        // recorded in prefs.
        if (q() && !prefs().isCalDavSynced()) {
            CalDAVUpdateListener().start(applicationContext)
        }
    }

    /**
     * All four icons and five labels get the same color; the fifth item has a label but no icon.
     */
    private fun applyToolbarColors() {
        arrayOf(
            binding.imgItemFirst, binding.imgItemFourth, binding.imgItemThird, binding.imgItemSecond
        ).forEach { it.a(ContextCompat.getColor(this, R.color.a)) }

        arrayOf(
            binding.tvItemFirst,
            binding.tvItemFourth,
            binding.tvItemFifth,
            binding.tvItemThird,
            binding.tvItemSecond
        ).forEach { it.setTextColor(ContextCompat.getColor(this, R.color.a)) }
    }

    /**
     * Access is re-checked through hasLocationAccess() instead of reading grantResults, so the
     * outcome depends only on the current permission state.
     */
    private fun onLocationPermissionResult(grantResults: Map<String, Boolean>) {

        when {
            hasLocationAccess() -> {
                locationClient?.lastLocation?.addOnSuccessListener { location ->
                    handleLocation(location)
                }
            }
        }
    }

    /**
     * A file URI already has a usable path. A content URI has none, so its bytes are copied into a
     * local file first.
     */
    private fun importFileFromUri(uri: Uri) {
        when (uri.scheme) {
            "file" -> showImportDialog(uri.path!!)
            "content" -> {
                val tempFile = prepareEventsFile()
                // A null temp file stops the import before the content stream is opened.
                if (tempFile == null) {
                    a0(R.string.f0)
                    return
                }

                // Any failure while opening or copying the stream is passed to W and ends the
                // import without showing the dialog.
                try {
                    val inputStream = contentResolver.openInputStream(uri)
                    val out = FileOutputStream(tempFile)
                    inputStream!!.copyTo(out)
                    inputStream.close()
                    showImportDialog(tempFile.absolutePath)
                } catch (e: Exception) {
                    W(e)
                }
            }

            else -> a0(R.string.y)
        }
    }
}
