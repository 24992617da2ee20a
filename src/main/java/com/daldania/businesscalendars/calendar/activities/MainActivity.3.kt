package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.core.adslib.sdk.AdManager
import com.google.firebase.messaging.FirebaseMessaging
import com.simplemobiletools.commons.R
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.b
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.extensions.f
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener
import com.daldania.businesscalendars.calendar.R as CalendarR
import com.daldania.businesscalendars.calendar.adapters.EventListAdapter
import com.daldania.businesscalendars.calendar.api.ApiListener
import com.daldania.businesscalendars.calendar.api.ApiWrapper
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.databinding.ActivityMainNewUiBinding
import com.daldania.businesscalendars.calendar.extensions.canSendPushToken
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.getEventListItems
import com.daldania.businesscalendars.calendar.extensions.logNewEventAppsFlyer
import com.daldania.businesscalendars.calendar.extensions.showBannerAds
import com.daldania.businesscalendars.calendar.extensions.updateUserLocationIfNeed
import com.daldania.businesscalendars.calendar.fragments.EventListFragment
import com.daldania.businesscalendars.calendar.fragments.MyFragmentHolder
import com.daldania.businesscalendars.calendar.fragments.ThemeFragment
import com.daldania.businesscalendars.calendar.helpers.getActivityClass
import com.daldania.businesscalendars.calendar.inappupdate.InAppUpdateManager
import com.daldania.businesscalendars.calendar.models.ListEvent
import java.util.Locale
import kotlin.math.roundToInt

class MainActivity : SimpleActivity(), RefreshRecyclerViewListener, InAppUpdateManager.InAppUpdateHandler {
    private lateinit var binding: ActivityMainNewUiBinding
    private lateinit var permissions: Array<String>
    private lateinit var requiredPermissions: Array<String>
    @SuppressLint("MissingPermission")
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private var isDailyTopView = false
    private var weatherData = ArrayList<DataDailyWeather>()
    private var currentDate = ""
    private var currentDateLabel = ""
    private var lastFilterText = ""
    private var fragments = ArrayList<Fragment>()
    private var colorIds = ArrayList<Int>()
    private var themeFragment: ThemeFragment? = null
    private var adManager: AdManager? = null

    /**
     * view uses the same codes as setCalendarView; any value outside 0 to 3 highlights the event
     * list item.
     */
    private fun highlightSelectedView(view: Int) {
        val mImageViews = arrayOf(
            binding.imgViewDaily,
            binding.imgViewWeekly,
            binding.imgViewMonthly,
            binding.imgViewYearly,
            binding.imgViewEvent,
        )

        // Every item is reset first so that exactly one item ends up highlighted.
        for (mImageView in mImageViews) {
            mImageView.a(ContextCompat.getColor(this, R.color.a))
        }

        val mTextViews = arrayOf(
            binding.tvDaily,
            binding.tvWeekly,
            binding.tvMonthly,
            binding.tvYearly,
            binding.tvEvent,
        )

        for (mTextView in mTextViews) {
            mTextView.setTextColor(ContextCompat.getColor(this, R.color.a))
        }

        when (view) {
            0 -> {
                binding.tvDaily.setTextColor(ContextCompat.getColor(this, CalendarR.color.c))
                binding.imgViewDaily.a(ContextCompat.getColor(this, CalendarR.color.c))
            }
            1 -> {
                binding.tvWeekly.setTextColor(ContextCompat.getColor(this, CalendarR.color.c))
                binding.imgViewWeekly.a(ContextCompat.getColor(this, CalendarR.color.c))
            }
            2 -> {
                binding.tvMonthly.setTextColor(ContextCompat.getColor(this, CalendarR.color.c))
                binding.imgViewMonthly.a(ContextCompat.getColor(this, CalendarR.color.c))
            }
            3 -> {
                binding.tvYearly.setTextColor(ContextCompat.getColor(this, CalendarR.color.c))
                binding.imgViewYearly.a(ContextCompat.getColor(this, CalendarR.color.c))
            }
            else -> {
                binding.tvEvent.setTextColor(ContextCompat.getColor(this, CalendarR.color.c))
                binding.imgViewEvent.a(ContextCompat.getColor(this, CalendarR.color.c))
            }
        }
    }

    private fun searchEvents(text: String) {
        // Recorded before the length check so that shortening the query below two characters also
        // makes any pending longer search stale and its results ignored.
        lastFilterText = text
        // Queries shorter than two characters are not searched; the result views are reset
        // instead.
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

                    // A new adapter is built for each result set that is not stale.
                    val eventListAdapter = EventListAdapter(
                        activity = this,
                        listItems = listItems,
                        allowLongClick = true,
                        listener = null,
                        refreshRecyclerViewListener = this,
                        recyclerView = binding.searchResultsList,
                        itemClick = {
                            if (it is ListEvent) {
                                // The screen to open depends on whether the item is a task.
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

    private fun updateLocation(location: Location) {
        try {
            val geocoder = Geocoder(this, Locale.getDefault())
            // Asks for up to five candidate addresses. The result may be null or empty, and the
            // call can throw when geocoding is unavailable.
            val addresses: List<Address>? = geocoder.getFromLocation(
                location.latitude,
                location.longitude,
                5
            )

            if (addresses != null && addresses.isNotEmpty()) {
                var nearestAddress: Address = addresses[0]
                var minDist = -1.0
                for (fromLocation in addresses) {
                    // A missing coordinate counts as zero difference on that axis, so an address
                    // without coordinates scores as close as possible.
                    val latitudeDiff = if (fromLocation.hasLatitude()) Math.abs(
                        fromLocation.latitude - location.latitude,

                        ) else 0.0
                    val longitudeDiff = if (fromLocation.hasLongitude()) Math.abs(
                        fromLocation.longitude - location.longitude)
                    else 0.0
                    // Straight-line distance in raw degrees, used only to rank the candidates
                    // against each other. For example, differences of 0.03 and 0.04 give 0.05.
                    val curDist = Math.sqrt(
                        latitudeDiff * latitudeDiff + longitudeDiff * longitudeDiff)
                    // -1.0 marks "no distance yet", since real distances are never negative. The
                    // strict comparison keeps the earlier address on ties.
                    if (minDist == -1.0 || minDist > curDist) {
                        nearestAddress = fromLocation
                        minDist = curDist
                    }
                }

                // subAdminArea may be null for the chosen address.
                config.locationName = nearestAddress.subAdminArea
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        val locationOld = Location("")
        locationOld.latitude = config.userLatitude.toDouble()
        locationOld.longitude = config.userLongitude.toDouble()

        // Rounds to two decimal places. For example, 10.7634 becomes 1076.34, then 1076, then
        // 10.76f.
        val longitude = (location.longitude * 100).roundToInt()
        val latitude = (location.latitude * 100).roundToInt()

        val longitudeFloat = longitude / 100f
        val latitudeFloat = latitude / 100f

        // The decision uses the unrounded new location against the previously stored coordinates.
        val needUpdateLocation = updateUserLocationIfNeed(location, locationOld)
        if (needUpdateLocation) {
            // Stored before the request completes; onFail leaves these values as they are.
            config.userLatitude = latitudeFloat
            config.userLongitude = longitudeFloat
            val apiWrapper = ApiWrapper.getInstance(this)
            apiWrapper.updateUserPosition(latitudeFloat.toString(), longitudeFloat.toString(), object : ApiListener {
                override fun onSuccess(response: String) {
                    // Settings are refreshed only after the server accepts the new position.
                    runOnUiSettingsUpdate()
                }

                override fun onFail(error: String) {
                }
            })
        }
    }

    private fun setCalendarView(view: Int, isClickView: Boolean = false) {
        // The list fragment is told it is being left before a new fragment is opened for the
        // chosen view.
        if (fragments.size > 0 && fragments.first() is EventListFragment) {
            (fragments.first() as EventListFragment).onLeaveView()
        }

        if (isClickView) {
            // View codes: 0 daily, 1 weekly, 2 monthly, 3 yearly; any other value means the event
            // list.
            val logEvent = when (view) {
                0 -> "MAIN_SELECT_VIEW_DAILY"
                1 -> "MAIN_SELECT_VIEW_WEEKLY"
                2 -> "MAIN_SELECT_VIEW_MONTHLY"
                3 -> "MAIN_SELECT_VIEW_YEARLY"
                else -> "MAIN_SELECT_VIEW_LIST_EVENT"
            }
            logNewEventAppsFlyer(logEvent)
        }

        // Only daily and monthly change the top mode flag and icon; the other views keep the
        // previous state.
        if (view == 0) {
            isDailyTopView = true
            binding.imgViewTopMode.setImageResource(CalendarR.drawable.M0)
        }

        if (view == 2) {
            isDailyTopView = false
            binding.imgViewTopMode.setImageResource(CalendarR.drawable.H1)
        }

        binding.fab.e()
        config.storedView = view
        // Opens on currentDate, so a date set by goToToday carries over to the next view switch.
        openFragmentForDay(currentDate)
        updateRefreshState()
        highlightSelectedView(view)
    }

    private fun goToToday() {
        logNewEventAppsFlyer("MAIN_GO_TODAY")
        // Resets the tracked date to today's label so later view switches also open on today.
        currentDate = currentDateLabel
        fragments.forEach {
            // Only fragments that are MyFragmentHolder can jump to today; others are skipped.
            if (it is MyFragmentHolder) {
                it.goToToday()
            }
        }
    }

    private fun setupAds() {
        val manager = AdManager(this, lifecycle, "MainActivity")
        adManager = manager
        showBannerAds(manager, binding.viewBannerHome, binding.flAds, config.homeBannerAdId)
    }

    private fun requestPushToken(location: Location) {
        // The token is requested only when canSendPushToken allows it; the location is passed
        // through to the result handler.
        if (canSendPushToken()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                handleTokenResult(this, location, task)
            }
        }
    }
}
