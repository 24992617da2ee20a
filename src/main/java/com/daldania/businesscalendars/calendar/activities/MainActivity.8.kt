package com.daldania.businesscalendars.calendar.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.core.adslib.sdk.AdManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.simplemobiletools.commons.extensions.O
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.b
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.extensions.h
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ActivityMainNewUiBinding
import com.daldania.businesscalendars.calendar.dialogs.IapDialog
import com.daldania.businesscalendars.calendar.dialogs.RateNewDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.formatDateTime
import com.daldania.businesscalendars.calendar.extensions.getNewEventStartTs
import com.daldania.businesscalendars.calendar.extensions.hasLocationPermission
import com.daldania.businesscalendars.calendar.extensions.hasPurchased
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.fragments.DayFragmentHolder
import com.daldania.businesscalendars.calendar.fragments.MonthDayFragmentsHolder
import com.daldania.businesscalendars.calendar.fragments.MyFragmentHolder
import com.daldania.businesscalendars.calendar.fragments.SettingFragment
import com.daldania.businesscalendars.calendar.fragments.ThemeFragment
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.inappupdate.InAppUpdateManager
import com.daldania.businesscalendars.calendar.inappupdate.InAppUpdateStatus
import java.util.Locale
import org.joda.time.DateTime

class MainActivity : SimpleActivity(), RefreshRecyclerViewListener, InAppUpdateManager.InAppUpdateHandler {
    private var isOptionViewVisible = false

    private var locationClient: FusedLocationProviderClient? = null
    private var adManager: AdManager? = null
    private lateinit var inAppUpdateManager: InAppUpdateManager
    private var isAdShowing = false
    private var settingFragment: SettingFragment? = null
    private var themeFragment: ThemeFragment? = null
    private var isDailyTopView = false
    private lateinit var binding: ActivityMainNewUiBinding
    private var isCreateEventTooltipVisible = false // To track if the tooltip is currently shown
    private var fragments = ArrayList<Fragment>()
    private var isFirstLoad = true
    var currentDayCode = ""
    private var lastSyncTime = -1L
    private var currentViewType = -1
    private var canRefresh = true
    private var colorIds = ArrayList<Int>()
    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    private lateinit var resultScrollLauncher: ActivityResultLauncher<Intent>
    private lateinit var eventLauncher: ActivityResultLauncher<Intent>

    @SuppressLint("MissingPermission")
    private lateinit var locationPermissionLauncher: ActivityResultLauncher<Array<String>>

    // Alternates between offering the rate dialog and the IAP dialog
    private var isActive = false

    @SuppressLint("MissingPermission")
    private fun requestLastLocation() {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        // With permission granted, nothing happens while locationClient is null. Without it, both
        // coarse and fine location are requested together.
        if (hasLocationPermission()) {
            locationClient?.lastLocation?.addOnSuccessListener { location -> handleLocationUpdate(location) }
        } else {
            locationPermissionLauncher.launch(permissions)
        }
    }


    private fun showCreateEventTooltip() {
        // The flag is saved before the tooltip is shown, so it appears at most once across
        // launches.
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

    fun refreshThemeAndRate(isShowRate: Boolean) {
        applyTheme()
        // Requires at least one tracked fragment, since last() throws on an empty list.
        if (fragments.last() is ThemeFragment) {
            (fragments.last() as ThemeFragment).updateColors()
            (fragments.last() as ThemeFragment).refreshModeFragments()
        }
        // Rate and IAP offers alternate between calls: a rate turn sets isActive and showIapDialog
        // clears it. rateShowLimit 0 never shows the rate dialog, -1 shows it every turn, and any
        // other value shows it only while rateShowCount is below the limit and the app is not
        // rated.
        if (isShowRate) {
            if (isActive) {
                showIapDialog()
            } else {
                if (config.rateShowLimit != 0) {
                    if (config.rateShowLimit != -1) {
                        if (config.rateShowCount < config.rateShowLimit && !config.isRated) {
                            RateNewDialog(this).show()
                        }
                    } else {
                        RateNewDialog(this).show()
                    }
                }
                // Set even when no rate dialog was shown, so the next call always gets the IAP
                // turn.
                isActive = true
            }
        }
    }


    fun setToolbarTitle(title: String, subTitle: String) {
        // An empty title returns early, leaving both the previous title and subtitle unchanged.
        if (title.isEmpty()) return
        // Only the first character is uppercased, with Locale.ROOT so the result does not depend
        // on the device language: "march" becomes "March".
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

    fun setShouldRefresh(shouldRefresh: Boolean) {
        isFirstLoad = shouldRefresh
    }


    fun openFragmentForDay(dayCode: String?) {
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

        // The new holder becomes the only tracked fragment, so fragments.last() refers to it
        // afterwards.
        fragments.clear()
        fragments.add(fragment)

        val bundle = Bundle()
        val code = convertDayCode(dayCode)
        // storedView 0, 2 and 5 read "day_code" and 1 reads "week_start_date_time", each falling
        // back to today when the code is null. View 3 passes the code as is, even null, and any
        // other value leaves the bundle empty.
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

        transaction.replace(R.id.r2, fragment).addToBackStack(fragment.javaClass.name).commit()
        // Grows by one entry on every call and is never cleared here.
        colorIds.add(config.storedView)
        // Only views 0 and 1 leave isFirstLoad false after opening.
        isFirstLoad = config.storedView != 0 && config.storedView != 1
    }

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

    fun openDate(dateTime: DateTime) {
        // Switches to stored view 2 on the given day, using that day's code instead of
        // currentDayCode.
        config.storedView = 2
        isDailyTopView = false
        binding.imgViewType.setImageResource(R.drawable.H1)
        openFragmentForDay(Formatter.getDayCode(dateTime))
        highlightSelectedView(2)
    }


    override fun onUpdateStatus(status: InAppUpdateStatus?) {
        // A null status throws here; only a finished download prompts the user to complete the
        // update.
        if (status!!.isDownloaded()) {
            AlertDialog.Builder(this).setTitle("InAppUpdate")
                .setMessage("An update has just been downloaded.").setPositiveButton("Complete") { _, _ -> onUpdateConfirmed() }
                .setNegativeButton("Cancel", null).show()
        }
    }

    fun openNewEvent() {
        O()
        // Day and month-day holders keep currentDayCode as is; every other view asks
        // getNewEventStartTs to parse it.
        val shouldParseDayCode = fragments.last() !is DayFragmentHolder && fragments.last() !is MonthDayFragmentsHolder
        Intent(this, EventActivity::class.java).apply {
            putExtra("new_event_start_ts", this@MainActivity.getNewEventStartTs(currentDayCode, shouldParseDayCode))
            putExtra("new_event_set_hour_duration", true)
            eventLauncher.launch(this)
        }
    }


    override fun onUpdateFailed(code: Int, error: Throwable?) {
        Toast.makeText(this, "Update failed", Toast.LENGTH_SHORT).show()
        // The update manager is torn down after any failure.
        inAppUpdateManager.onDestroy()
    }

    fun openTaskChart() {
        resultScrollLauncher.launch(Intent(this, TaskTaskChartActivity::class.java))
    }

    fun showThemeSettings() {
        binding.flAnimIap.a()
        binding.frameOptionViewHolder.a()
        showOrHideSettingView(true)
        logEvent("MAIN_VIEW_THEME")
        applyToolbarColors()
        binding.txtBottomTheme.setTextColor(ContextCompat.getColor(this, R.color.c))
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.c, R.anim.b)

        // The setting fragment is removed so the theme fragment takes the frame alone.
        settingFragment?.let {
            transaction.remove(it)
        }
        // The theme fragment is created and tracked only once; later calls just show the existing
        // instance.
        if (themeFragment == null) {
            themeFragment = ThemeFragment()
            fragments.add(themeFragment!!)
            transaction.add(binding.frameSetting.id, themeFragment!!)
        } else {
            transaction.show(themeFragment!!)
        }
        transaction.commit()
    }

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

    fun refreshCurrentFragment() {
        if (fragments.last() is MyFragmentHolder) {
            (fragments.last() as MyFragmentHolder).refreshEvents()
        }
    }


    fun showIapDialog() {
        // Cleared before the checks, so the next refreshThemeAndRate call offers the rate dialog
        // even if no IAP dialog appears here.
        isActive = false
        // Shown only to non-buyers, and only while iapDialogShowCount is 0 or 1.
        if (!config.isPurchased && config.iapDialogShowCount < 2) {
            IapDialog(this).show()
        }
    }

    override fun onBackPressed() {
        // Back closes one layer at a time: the option view first, then the settings frame, then
        // the option holder, and only then the exit dialog.
        if (isOptionViewVisible) {
            resetSearchViews()
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
            updateRefreshState()
            if (binding.frameSetting.h()) {
                showOrHideSettingView(false)
                if (!hasPurchased()) {
                    // The flag passed is whether iapAnimCount has reached iapAnimThreshold.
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

}
