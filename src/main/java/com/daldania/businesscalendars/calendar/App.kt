/*
 * Sets up the application process. On creation it stores itself in a static field, then
 * initializes Firebase, the app-open ad manager, Calldorado, remote config, stored preferences and
 * Qonversion. It also supplies a default WorkManager configuration. The companion exposes the
 * stored instance as app and context, and most steps read it through context!!, so they depend on
 * onCreate having set it first. Remote config values arrive asynchronously, and applyRemoteConfig
 * copies them into prefs when the fetch completes.
 */
package com.daldania.businesscalendars.calendar

import android.content.Context
import android.os.Bundle
import androidx.multidex.MultiDex
import androidx.work.Configuration
import com.calldorado.Calldorado
import com.calldorado.ui.OverlayGuideActivity
import com.calldorado.ui.aftercall.CallerIdActivity
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.AppOpenManager
import com.core.adslib.sdk.openbeta.BaseOpenApplication
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QLaunchMode
import com.daldania.businesscalendars.calendar.activities.AlarmActivity
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.activities.SplashActivity
import com.daldania.businesscalendars.calendar.api.ApiWrapper
import com.daldania.businesscalendars.calendar.extensions.prefs
import com.daldania.businesscalendars.calendar.iap.BillingClientLifecycle
import com.daldania.businesscalendars.calendar.privacy.PermissionActivity
import com.daldania.businesscalendars.calendar.views.AftercallCustomView
import org.joda.time.DateTime

class App : BaseOpenApplication(), Configuration.Provider {

    companion object {

        var sessionFlag = false

        /**
         * Assigned at the start of onCreate. Before that, app and context return null, and every
         * context!! in this class would throw NullPointerException.
         */
        private var instance: App? = null
        val app: App?
            get() = instance
        val context: Context?
            get() = app

        /**
         * Delegates to the static accessor on BaseOpenApplication.
         */
        fun getOpenManager(): AppOpenManager {
            return BaseOpenApplication.getAppOpenManager()
        }

        /**
         * Copies flags and counts into prefs only when the fetch-and-activate task succeeded; on
         * failure prefs keep their previous values. Long values are narrowed with toInt. An
         * exception midway is printed and swallowed, so keys written before it stay updated and
         * later ones stay unchanged.
         */
        private fun applyRemoteConfig(firebaseRemoteConfig: FirebaseRemoteConfig, task: Task<Boolean>) {
            if (task.isSuccessful) {
                try {
                    context!!.prefs.buttonSaveAtBottom = firebaseRemoteConfig.getBoolean("buttom_save_at_bottom")
                    context!!.prefs.showBottomBannerMain = firebaseRemoteConfig.getBoolean("show_bottom_banner_main")
                    context!!.prefs.maxCountRateDialog = firebaseRemoteConfig.getLong("max_count_rate_dialog").toInt()
                    context!!.prefs.isUseFabWithEvent = firebaseRemoteConfig.getBoolean("is_use_fab_with_event")
                    context!!.prefs.isUseFabWithEvent = firebaseRemoteConfig.getBoolean("is_use_fab_with_event")
                    context!!.prefs.showChristmasTheme = firebaseRemoteConfig.getBoolean("config_show_christmas_theme")
                    context!!.prefs.showBannerCollapsible = firebaseRemoteConfig.getBoolean("config_show_banner_collapsible")
                    context!!.prefs.showBannerCollapsibleOther = firebaseRemoteConfig.getBoolean("config_show_banner_collapsible_other")
                    context!!.prefs.replaceNativeByCollapsible = firebaseRemoteConfig.getBoolean("config_replace_native_by_collapsible")
                    context!!.prefs.countShowIapAnim = firebaseRemoteConfig.getLong("config_count_show_iap_anim").toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Resets the counter when the day of year differs from the stored one. For example, stored 45
     * and today 46 sets dailyCounter to 0 and stores 46, and later launches on day 46 leave the
     * count alone.
     */
    private fun resetDailyCounterIfNeeded() {
        val currentDay = DateTime().dayOfYear
        if (currentDay != context!!.prefs.savedDayOfYear) {
            context!!.prefs.dailyCounter = 0
            context!!.prefs.savedDayOfYear = currentDay
        }
    }

    /**
     * Marks remote config not ready, then fetches and activates. With a minimum interval of 3600
     * seconds, calls within an hour of a successful fetch use cached values instead of the
     * network. The listener runs when the task completes, after onCreate has moved on.
     */
    private fun fetchRemoteConfig() {
        context!!.prefs.remoteConfigReady = false
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            applyRemoteConfig(firebaseRemoteConfig, task)
        }
    }

    /**
     * Reads the purchase state once at startup and chains it onto the app-open manager, together
     * with the splash and main activity classes and a list of excluded activities.
     */
    private fun configureAdsManager() {
        val isIap = AdsTestUtils.isInAppPurchase(this)
        getOpenManager()
            .setSplashActivityName(SplashActivity::class.java)
            .setMainActivityName(MainActivity::class.java)
            .setIap(isIap)
            .setListActivityNotShowAds(
                AdActivity::class.java,
                PermissionActivity::class.java,
                CallerIdActivity::class.java,
                AlarmActivity::class.java,
                OverlayGuideActivity::class.java
            )
    }

    /**
     * Installs AftercallCustomView first, then registers a callback with Calldorado.l. When the
     * callback's a is invoked, it passes the application context, a bundle with logLevelString set
     * to inapp, and true to Calldorado.h.
     */
    private fun initCalldorado() {
        Calldorado.setAftercallCustomView(this, AftercallCustomView(this))
        Calldorado.l(this, object : Calldorado.FullCallback {
            override fun a(mayUseCallerID: Boolean, permissionNames: Array<String?>, permissionResponse: IntArray) {
                val bundle = Bundle().apply {
                    putString("logLevelString", "inapp")
                }
                Calldorado.h(applicationContext, bundle, true)
            }
        })
    }

    /**
     * Builds the config in Analytics launch mode and initializes the SDK before reading
     * Qonversion.shared to sync historical data.
     */
    private fun initQonversion() {
        var config = QonversionConfig.Builder(
            this,
            "YOUR_QONVERSION_PROJECT_KEY",
            QLaunchMode.Analytics
        ).build()
        Qonversion.initialize(config)
        Qonversion.shared.syncHistoricalData()
    }

    // WorkManager starts on first use with this configuration (library manifests, and with them its startup provider, are not merged here).
    override fun getWorkManagerConfiguration() = Configuration.Builder().build()

    /**
     * Has no backing field; each read calls BillingClientLifecycle.getInstance with this
     * application.
     */
    val billingLifecycle: BillingClientLifecycle
        get() = BillingClientLifecycle.getInstance(this)
    override fun onCreate() {
        super.onCreate()
        // Must come before every step below that reads context!!, including the remote-config
        // listener.
        instance = this
        MultiDex.install(this)
        AdsTestUtils.setIsAdsTest(false)
        // Firebase is initialized before fetchRemoteConfig calls FirebaseRemoteConfig.getInstance.
        FirebaseApp.initializeApp(this)
        initAppsFlyerInApplicatonBeforeAppOpen()
        initOnlyAppOpenAfterApplyer()
        configureAdsManager()
        initCalldorado()
        fetchRemoteConfig()
        // The fetch has only been started at this point, so this false holds until the listener of
        // a successful fetch writes the remote value.
        context!!.prefs.buttonSaveAtBottom = false
        context!!.prefs.savedToken = null
        context!!.prefs.lastLaunchTime = System.currentTimeMillis()
        resetDailyCounterIfNeeded()
        initQonversion()
        // Called for its effect; the returned instance is not kept.
        ApiWrapper.getInstance(this)
    }
}
