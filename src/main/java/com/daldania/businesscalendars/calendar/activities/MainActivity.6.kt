package com.daldania.businesscalendars.calendar.activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.location.FusedLocationProviderClient
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.databinding.ActivityMainNewUiBinding
import com.daldania.businesscalendars.calendar.dialogs.ImportEventsDialog
import com.daldania.businesscalendars.calendar.dialogs.MyExitAdsUtilsDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.saveViewState
import com.daldania.businesscalendars.calendar.extensions.syncManager
import com.daldania.businesscalendars.calendar.fragments.EventListFragment
import com.daldania.businesscalendars.calendar.fragments.MeetingFragment
import com.daldania.businesscalendars.calendar.fragments.SettingFragment
import com.daldania.businesscalendars.calendar.fragments.ThemeFragment
import com.daldania.businesscalendars.calendar.fragments.manager.ManagerFragment
import com.daldania.businesscalendars.calendar.fragments.mood.MoodHolderFragment
import com.daldania.businesscalendars.calendar.inappupdate.InAppUpdateManager
import com.google.android.adslib.R as AdsR
import com.daldania.businesscalendars.calendar.R
import java.io.File
import kotlin.math.roundToInt

/**
 * Hosts the main calendar screen and swaps option views (mood, manager, setting, theme, meeting)
 * through the fragments list, whose last entry is the option view currently shown.
 */
class MainActivity : SimpleActivity(), RefreshRecyclerViewListener, InAppUpdateManager.InAppUpdateHandler {
    private var fragments = ArrayList<Fragment>()

    private var exitAdsDialog: MyExitAdsUtilsDialog? = null
    private var isActive = false

    private var settingFragment: SettingFragment? = null
    private var themeFragment: ThemeFragment? = null

    private var isDailyTopView = false
    /**
     * -1 until applyTheme copies the stored value from config.
     */
    private var lastSyncTime = -1L
    private var canRefresh = true

    private var weatherData = ArrayList<DataDailyWeather>()
    
    private lateinit var binding: ActivityMainNewUiBinding

    private var locationClient: FusedLocationProviderClient? = null
    private var hasPendingRefresh = false
    private var hasPendingAction = false

    private var currentText = ""
    private var viewIds = ArrayList<Int>()
    private val activityResultLauncher: ActivityResultLauncher<Intent>


    private fun showMoodView() {
        binding.flAnimIap.a()
        showOrHideSettingView(false)
        binding.frameOptionViewHolder.e()
        // first() throws on an empty list, so fragments must hold at least one entry before any
        // option view is shown.
        if (fragments.first() is EventListFragment) {
            (fragments.first() as EventListFragment).onViewHidden()
        }
        saveViewState("MAIN_VIEW_MOOD")
        applyToolbarColors()
        animateOptionView(true)

        binding.imgBottomSpecial.a(ContextCompat.getColor(this, R.color.c))
        binding.tvBottomSpecial.setTextColor(ContextCompat.getColor(this, R.color.c))
        // Already showing mood, so no second fragment is stacked or swapped in.
        if (fragments.last() is MoodHolderFragment) {
            return
        } else {
            // These checks run in sequence on the current last entry, so a trailing Setting, then
            // Theme, then Meeting entry is popped in that order before the mood fragment is
            // pushed.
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
            // The list and the container change together, so fragments.last() keeps matching what
            // is on screen.
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.c, R.anim.b)
                .u(binding.frameOptionViewHolder.id, meetingViewFrg).l()
        }
    }

    private fun showSettingView() {
        binding.flAnimIap.a()
        saveViewState("MAIN_VIEW_SETTING")
        binding.frameOptionViewHolder.a()

        // The first call builds the fragment and attaches the listener before the transaction, so
        // back and selection callbacks always return here; later calls reuse the same instance.
        if (settingFragment == null) {
            settingFragment = SettingFragment().also {
                it.setSettingListener(object : SettingFragment.SettingListener {
                    override fun onBackRequested() {
                        showOrHideSettingView(false)
                    }

                    // Closes the setting panel before switching the calendar view.
                    override fun onSettingSelected(viewId: Int) {
                        showOrHideSettingView(false)
                        setCalendarView(viewId)
                    }
                })
            }

            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.a, R.anim.b)
                .b(binding.frameSettingHolder.id, settingFragment!!)
                .m()
        } else {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.E(settingFragment!!)
            if (themeFragment != null) {
                transaction.r(themeFragment!!)
            }
            transaction.m()
            // Reapplies colours because the theme may have changed while the reused fragment was
            // hidden.
            settingFragment!!.applyThemeColors()
        }
        showOrHideSettingView(true)
    }

    private fun showManageView(timeMillis: Long) {
        binding.flAnimIap.a()
        if (fragments.first() is EventListFragment) {
            (fragments.first() as EventListFragment).onViewHidden()
        }
        saveViewState("MAIN_VIEW_MANAGE")
        applyToolbarColors()
        animateOptionView(true)

        binding.imgBottomManager.a(ContextCompat.getColor(this, R.color.c))
        binding.tvBottomManager.setTextColor(ContextCompat.getColor(this, R.color.c))
        // Already on the manager view, so nothing is pushed.
        if (fragments.last() is ManagerFragment) {
            return
        } else {
            // Only a trailing ThemeFragment is dropped here; other entries stay in the list.
            if (fragments.last() is ThemeFragment) {
                fragments.removeAt(fragments.size - 1)
            }

            val managerFrg = ManagerFragment()
            fragments.add(managerFrg)
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.c, R.anim.b)
                .u(binding.frameOptionViewHolder.id, managerFrg)
                .l()
        }
    }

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

        // An empty path means no custom image, so a solid colour matching the theme fills the top
        // instead.
        if (config.topBackgroundPath != "") {
            Glide.with(this)
                .asBitmap()
                .load(File(config.topBackgroundPath))
                .diskCacheStrategy(DiskCacheStrategy.a)
                .into(binding.imgTopBackground)
            // 255 * 0.5 = 127.5, which roundToInt makes 128, about half opacity, so the image
            // shows through the bar.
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

        if (config.bottomBackgroundPath != "") {
            Glide.with(this)
                .asBitmap()
                .load(File(config.bottomBackgroundPath))
                .diskCacheStrategy(DiskCacheStrategy.a)
                .into(binding.imgBottomBackground)
            // This branch also sets the alpha of linearTopBar, so whichever of the two background
            // blocks runs last decides that bar's alpha.
            binding.linearTopBar.background.setAlpha((255 * 0.5).roundToInt())
        } else {
            binding.imgBottomBackground.setImageDrawable(
                ColorDrawable(
                    ContextCompat.getColor(this, if (config.isDarkTheme) R.color.E else R.color.M)
                )
            )
            binding.linearTopBar.background.setAlpha(1)
        }

        binding.fabCreate.setBackgroundTint(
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

    private fun showExitAdsDialog() {
        // Any exception while showing the dialog closes the activity, so back still leaves the
        // screen.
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


    private fun refreshContent() {
        refreshUi()
        // Posted to the UI thread, so the spinner stops whichever thread the sync callback runs
        // on.
        runOnUiThread { binding.swipeRefresh.isRefreshing = false }
    }

    private fun reloadData() {
        // Cleared before the sync starts, so the flag stays off while the sync is running.
        hasPendingAction = false
        // syncAll only starts inside the callback of awaitCalendarSync, and the spinner is stopped
        // only once it finishes.
        awaitCalendarSync(this) {
            syncManager.syncAll(forced = true, offerRestore = true) { refreshContent() }
        }
    }


    private fun toggleTopView() {
        // The state is saved with the mode in effect before the flip.
        saveViewState(if (isDailyTopView) "MAIN_TOP_DAILY" else "MAIN_TOP_MONTHLY")
        isDailyTopView = !isDailyTopView
        binding.imgTopToggle.setImageResource(if (isDailyTopView) R.drawable.H1 else R.drawable.M0)
        // Daily top view maps to calendar view 0 and monthly to 2.
        val viewValue = if (isDailyTopView) 0 else 2
        setCalendarView(viewValue, false)
    }

    private fun showImportDialog(path: String) {
        ImportEventsDialog(this, path) {
            // The dialog result is passed on to decide whether the screen refreshes.
            refreshAfterCheck(it)
        }
    }
}
