package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import android.graphics.drawable.LayerDrawable
import android.location.Location
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calldorado.Calldorado
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.convertToBitmap
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.api.theme.ThemeItem
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.databases.themedatabase.ThemeData
import com.daldania.businesscalendars.calendar.dialogs.ApplyThemeDialog
import com.daldania.businesscalendars.calendar.dialogs.RateNewDialog
import com.daldania.businesscalendars.calendar.dialogs.SendEmailToPeopleDialog
import com.daldania.businesscalendars.calendar.download.DownloadFile
import com.daldania.businesscalendars.calendar.download.UnzipFile
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventTypesDB
import com.daldania.businesscalendars.calendar.extensions.getFirstDayOfWeek
import com.daldania.businesscalendars.calendar.extensions.isNetworkAvailable
import com.daldania.businesscalendars.calendar.extensions.themeDataHelper
import com.daldania.businesscalendars.calendar.fragments.DayFragmentHolder
import com.daldania.businesscalendars.calendar.fragments.EventListFragment
import com.daldania.businesscalendars.calendar.fragments.MonthFragmentsHolder
import com.daldania.businesscalendars.calendar.fragments.MyFragmentHolder
import com.daldania.businesscalendars.calendar.fragments.WeekFragmentsHolder
import com.daldania.businesscalendars.calendar.fragments.YearFragmentsHolder
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.helpers.getShareIntent
import com.daldania.businesscalendars.calendar.inappupdate.InAppUpdateManager
import java.io.File
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener

class MainActivity : SimpleActivity(), RefreshRecyclerViewListener,
    InAppUpdateManager.InAppUpdateHandler {
    private var locationClient: FusedLocationProviderClient? = null
    private var fragments: ArrayList<Fragment> = arrayListOf()

    private var weatherData: ArrayList<DataDailyWeather> = arrayListOf()

    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    private lateinit var resultScrollLauncher: ActivityResultLauncher<Intent>
    private lateinit var eventLauncher: ActivityResultLauncher<Intent>
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    @SuppressLint("MissingPermission")
    private lateinit var locationPermissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Set after the first handled result, so later results switch from the rate dialog to the
     * purchase dialog.
     */
    private var isActive = false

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
            // The check runs before any file is touched, so an offline device gets only the toast.
            if (!isNetworkAvailable(this)) {
                Toast.makeText(this, getString(R.string.q), Toast.LENGTH_SHORT).show()
                return
            }
            val folder = filesDir.absolutePath + File.separator
            // The archive keeps its remote relative path under filesDir. The theme and background
            // paths below are built from the same folder.
            val zipFile = folder + itemTheme.zip
            val downloadTask = DownloadFile(zipFile, this, true, object : DownloadFile.PostDownload {
                override fun onDownloaded(fd: File?) {
                    // The archive is unpacked next to the downloaded file. The theme is recorded
                    // only after unzipping completes.
                    UnzipFile(this@MainActivity, fd, fd?.parentFile?.absolutePath, "Christmas", object : UnzipFile.UnzipListener{
                        override fun onUnzipComplete() {
                            downloadDone(this@MainActivity, itemTheme, folder)
                        }

                    }).unzip()
                }

                // Both a failed download and an IllegalStateException fall back to the theme
                // settings screen.
                override fun onError() {
                    showThemeSettings()
                }

                private fun downloadDone(context: MainActivity, item: ThemeItem, folder: String) {
                    // The theme is stored before the apply dialog opens, so it exists even if the
                    // user closes the dialog.
                    themeDataHelper(context).insertOrUpdate(
                        ThemeData(item.id, folder + item.theme, folder + item.background, true), context
                    ) {
                        onThemeSaved(it)
                    }
                    ApplyThemeDialog(
                        context,
                        "https://themes.example/" + item.demo,
                        ApplyThemeListener(context, folder, item)
                    ).show()
                }
                private fun onThemeSaved(id: Long?) {

                }

            })
            downloadTask.execute("https://themes.example/" + itemTheme.zip)
        } catch (e: IllegalStateException) {
            showThemeSettings()
        }
    }

    private fun scheduleEventTypeLoad() {
        // -1 means no default event type. The lookup runs off the main thread because it hits the
        // database.
        if (config(this).defaultEventTypeId != -1L) {
            ensureBackgroundThread {
                val eventType = eventTypesDB(this).getEventTypeWithId(config(this).defaultEventTypeId)
                if (eventType != null) {
                    config(this).defaultEventTypeColor = eventType.color
                } else {
                    config(this).defaultEventTypeId = -1L
                    // The id was just reset to -1, so this call returns at once and the check
                    // cannot loop.
                    scheduleEventTypeLoad()
                }
            }
        }
    }

    private fun convertDayCode(d: String?): String? {
        // An 8-character day code is turned into the code of the first day of its week in week
        // view, or into its year in year view. Any other view or code is returned unchanged.
        return if (config(this).storedView == 1 && d != null && d.length == 8) {
            val dateTime = Formatter.getDateTimeFromCode(d)
            getFirstDayOfWeek(this, dateTime)
        } else if (config(this).storedView == 3 && d != null && d.length == 8) {
            Formatter.getYear(d)
        } else {
            d
        }
    }

    // Stored view type: 0 day, 1 week, 2 month, 3 year, 4 event list
    private fun createFragmentHolder(): MyFragmentHolder {
        // Unknown stored values fall back to the month view.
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
     * ShortcutInfo needs API 25, so callers must check the version first.
     */
    @SuppressLint("NewApi")
    private fun createNewEventShortcut(iconColor: Int): ShortcutInfo {
        val newEvent = getString(R.string.E0)
        // The drawable must be a LayerDrawable; only the background layer is tinted with the given
        // color.
        val drawable =
            ContextCompat.getDrawable(this, R.drawable.Z1) as LayerDrawable
        val background = drawable.findDrawableByLayerId(R.id.Yb)
        background.applyColorFilter(iconColor)
        val bmp = drawable.convertToBitmap()

        val intent = Intent(this, FirstActivity::class.java)
        // FirstActivity tells the shortcuts apart by this action. The "new_event" id is what the
        // system uses to identify the shortcut.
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

   private class ApplyThemeListener(
        private val activity: MainActivity,
        private val pathCover: String,
        private val itemTheme: ThemeItem
    ) :
        ApplyThemeDialog.ApplyThemeListener {
        /**
         * Applying writes the same theme record again. Every path out of this listener, including
         * a failure, ends with the purchase dialog.
         */
        override fun onApplyThemeDone() {
            try {
                themeDataHelper(activity).insertOrUpdate(
                    ThemeData(
                        itemTheme.id,
                        pathCover + itemTheme.theme,
                        pathCover + itemTheme.background,
                        true
                    ), activity
                ) { id -> }
                activity.showIapDialog()
            } catch (e: Exception) {
                activity.showIapDialog()
            }
        }

        override fun onClosed() {
            activity.showIapDialog()
        }
    }

    companion object{
        private fun handleLocation(context: MainActivity, location: Location?) {
            // With no last known location, updates are requested on the main looper. The callback
            // then supplies a position.
            if (location == null) {
                context.locationClient?.requestLocationUpdates(
                    LocationRequest.create(), LocationUpdateCallback(context), Looper.getMainLooper()
                )
            } else {
                // The first location ever seen requests a push token. Later ones only update the
                // saved location.
                if (!config(context).hasSavedLocation) {
                    context.requestPushToken(location)
                } else {
                    context.updateLocation(location)
                }
            }
        }

        private fun invokeCallback(callback: (Any?) -> Unit, result: Any?) {
            callback.invoke(result)
        }

        private fun onOverlayPermissionResult(context: MainActivity, result: ActivityResult) {
            // The overlay feature starts only if the user actually granted the permission. The
            // result code is not used.
            if (Settings.canDrawOverlays(context)) {
                Calldorado.k(context)
            }
        }

        private fun onAddResult(context: MainActivity, result: ActivityResult?) {
            if (result != null) {
                if (result.resultCode != Activity.RESULT_CANCELED) {
                    // Result code 1412 opens the email dialog, and only when a share intent
                    // exists. It skips the rate and purchase dialogs.
                    if (result.resultCode == 1412) {
                        if (getShareIntent() != null) {
                            SendEmailToPeopleDialog(context, EmailSentListener(context)).show()
                        }
                    } else {
                        // The first non-canceled result in this activity may show the rate dialog.
                        // Every later one shows the purchase dialog instead, because isActive is
                        // set even when no rate dialog appeared.
                        if (context.isActive) context.showIapDialog() else {
                            // A rateShowLimit of 0 never shows the rate dialog and -1 always shows
                            // it. Any other value shows it while the shown count is below the
                            // limit and the app is not rated.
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
                // The mood extra is read for every non-null result, canceled ones included.
                val intentData = result.data
                if (intentData != null) {
                    if (intentData.getBooleanExtra("ADD_MOOD_DATA", false)) {
                        context.showMoodView()
                    }
                }
            }
        }

        private fun onScrollResult(context: MainActivity, result: ActivityResult?) {
            if (result != null) {
                val intentData = result.data
                if (intentData != null) {
                    // Only the dialogs depend on the result code. A canceled result that still
                    // carries data will scroll.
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
                    // The last fragment is the one on screen, and only the day and week holders
                    // can scroll. Other views ignore the scroll extras.
                    if (context.fragments.last() is DayFragmentHolder) {
                        if (dayResult != -1) {
                            try {
                                // Offset in days between the target day and the day now shown,
                                // e.g. target day-of-year 45 with day 40 on screen gives 5. A null
                                // selected date or scroll time throws here and is caught below, so
                                // no scroll happens.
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

        private fun onChartTimeResult(context: MainActivity, result: ActivityResult?) {
            if (result != null) {
                val intentData = result.data
                if (intentData != null) {
                    // -1 marks a result without a chart time, and nothing is opened then.
                    val chartTime = intentData.getLongExtra("CHART_TIME_DATA", -1L)
                    if (chartTime != -1L) {
                        context.showManageView(chartTime)
                    }
                }
            }
        }

    }
}
