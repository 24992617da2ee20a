package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.core.adslib.sdk.AdManager
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.b
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.extensions.g0
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.databinding.ActivityMainNewUiBinding
import com.daldania.businesscalendars.calendar.dialogs.MyExitAdsUtilsDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.isProUser
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.fragments.DayFragmentHolder
import com.daldania.businesscalendars.calendar.fragments.EventListFragment
import com.daldania.businesscalendars.calendar.fragments.MeetingFragment
import com.daldania.businesscalendars.calendar.fragments.MonthFragmentsHolder
import com.daldania.businesscalendars.calendar.fragments.SettingFragment
import com.daldania.businesscalendars.calendar.fragments.ThemeFragment
import com.daldania.businesscalendars.calendar.fragments.mood.MoodHolderFragment
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.inappupdate.InAppUpdateManager
import org.joda.time.DateTime

class MainActivity : SimpleActivity(), RefreshRecyclerViewListener,
    InAppUpdateManager.InAppUpdateHandler {

    private var isLoaded = false
    private var isSearchActive = false
    private lateinit var binding: ActivityMainNewUiBinding
    private var isStarted = false
    private var isReady = false
    private var fragments = ArrayList<Fragment>()
    private var currentDate: String = ""
    private var currentDateLabel: String = ""
    private var lastFilterText: String = ""
    private var lastSyncTime: Long = -1L
    private var currentViewType: Int = -1
    private var isAnimationEnabled = true
    private var canRefresh = true
    private var weatherData = ArrayList<DataDailyWeather>()



    // region Activity Launchers
    private lateinit var settingsResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var eventUpdateResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>



    @SuppressLint("MissingPermission")
    private lateinit var locationPermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var permissions: Array<String>

    @RequiresApi
    private lateinit var requiredPermissions: Array<String>
    // endregion

    private var adManager: AdManager? = null
    private lateinit var inAppUpdateManager: InAppUpdateManager


    private var exitAdsDialog: MyExitAdsUtilsDialog? = null

    private fun showDayAt(timestamp: Long) {
        // The timestamp is divided by 1000 before the day code is built. For example,
        // 1_700_000_000_000 is passed to getLocalDayCode as 1_700_000_000.
        val day = Formatter.getLocalDayCode(timestamp / 1000)
        binding.d.e()
        // The stored tab is reset to 0 before the day fragment is opened.
        config.lastSelectedTab = 0
        openFragmentForDay(day)
    }

    // region Search
    private fun setupSearchView() {
        binding.c0.requestFocus()
        binding.p.background.a(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) {
                    R.color.G
                } else {
                    R.color.M
                }
            )
        )
        binding.c0.background.a(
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
            c0.setIconifiedByDefault(false); // Do not iconify the widget; expand it by default

            c0.setSearchableInfo(searchManager.getSearchableInfo(componentName))
            c0.isSubmitButtonEnabled = false
            c0.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Returning false lets SearchView carry out its default submit handling.
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // The listener is registered before isSearchActive is set, so text changes
                    // made while the view is being set up do not start a search.
                    if (isSearchActive) {
                        searchEvents(newText)
                    }
                    return true
                }
            })
            val searchAutoComplete = c0
                .findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.J)!!

            this@MainActivity.g0(searchAutoComplete)
            searchAutoComplete.setTextColor(ContextCompat.getColor(this@MainActivity, if (config.isDarkTheme) R.color.C else R.color.b))
            searchAutoComplete
                .setHintTextColor(ContextCompat.getColor(this@MainActivity, if (config.isDarkTheme) R.color.C else R.color.b))
            searchAutoComplete.isCursorVisible = true
            searchAutoComplete.requestFocus()
            searchAutoComplete.e()
        }


        binding.c0.findViewById<View>(androidx.appcompat.R.id.D).a()
        val v = binding.c0.findViewById<View>(androidx.appcompat.R.id.F)
        v.e()

        binding.c0.requestFocus()

        logEvent("MAIN_SEARCH")

        binding.V.a() // hide top title
        binding.c0.e() // show search view
        binding.p.e() // show back button

        isSearchActive = true
        binding.Y.e() // show search holder
        binding.v.a() // hide go-to-today button
        binding.H.a() // hide weather button

        binding.d.a() // hide action button

        binding.y.a()
        binding.x.a()

        binding.B.a()

        // An empty query is run once on opening, so results show before anything is typed.
        searchEvents("")
    }
    // endregion

    // region Click Handlers
    private fun onTodayClick(activity: MainActivity, view: View) {
        // fragments must not be empty here, because index 0 is read without a check.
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

    private fun onCloseIapClick(activity: MainActivity, view: View) {
        val config = activity.config
        // Each close raises the counter by one, which feeds the threshold check in
        // showCalendarTab.
        config.iapAnimCounter = config.iapAnimCounter + 1
        activity.logEvent("MAIN_CLOSE_IAP_ANIM")
        activity.binding.g.a()
    }
    // endregion

    // region showViews
    private fun showCalendarTab() {
        if (isProUser().not()) {
            // Only users who are not pro reach this. The flag is true once the close count reaches
            // the threshold. For example, a counter of 3 with a threshold of 3 passes true.
            binding.g.b(
                config.iapAnimCounter >= config.iapAnimThreshold
            )

        } else {
            binding.g.a()
        }

        applyToolbarColors()
        showOrHideSettingView(false)
        animateOptionView(false)

        logEvent("MAIN_VIEW_CALENDAR")

        binding.q.a(ContextCompat.getColor(this, R.color.c))
        binding.e0.setTextColor(ContextCompat.getColor(this, R.color.c))


        // The fragment is rebuilt when the stored view type or the refresh flag differs from the
        // copy held here. Otherwise a change in the animation setting only triggers
        // runOnUiSettingsUpdate, and the local copy is synced afterwards.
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
            binding.g.a()
            showOrHideSettingView(isShow = false)
            i.e()

            // first() and last() throw on an empty list, so fragments must hold at least one entry
            // before this tab is shown.
            if (fragments.first() is EventListFragment) {
                (fragments.first() as EventListFragment).onTabHidden()
            }

            logEvent("MAIN_VIEW_MEETING")

            applyToolbarColors()
            animateOptionView(true)

            g0.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.c))
            s.a(ContextCompat.getColor(this@MainActivity, R.color.c))

            // When a MeetingFragment is already last, it is refreshed and no transaction is run,
            // so a second instance is never added on top.
            if (fragments.last() is MeetingFragment) {
                (fragments.last() as MeetingFragment).refresh()
                return
            }
            // Each check looks at the new last element, so only a trailing run in the order Mood,
            // Theme, Setting is removed. For example, [list, Mood, Theme, Setting] drops all
            // three, but [list, Setting, Mood] drops only Mood and keeps Setting.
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
            // must come before the u call.
            transaction.setCustomAnimations(
                com.daldania.businesscalendars.calendar.R.anim.c,
                com.daldania.businesscalendars.calendar.R.anim.b

            )

            transaction.u(i.id, frag)
                .k()
        }
    }

}
